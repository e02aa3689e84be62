package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.items.Item;
import drowning.zebra.items.Items;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop catalogue and counts, and the saved silver and inventory, on a Bricks that is not
 * started: Menu reads its preferences and the catalogue as a start does.
 */
@RunWith(RobolectricTestRunner.class)
public class TiendaReglasTest {

	SharedPreferences datos;

	@Before
	public void preparar() {
		Bricks.activity = Robolectric.buildActivity(Bricks.class).get();
		datos = Bricks.activity.getSharedPreferences("DataGame", 0);
		reiniciar();
	}

	void reiniciar() {
		Bricks.mMenu = new Menu();
	}

	@Test
	public void leeElCatalogo() {
		Item[] tienda = Menu.items.shopArray;
		// The '#' header line is skipped, the eight items read in order, all on the shop's tab.
		assertEquals(8, tienda.length);
		assertEquals(8, Menu.items.getShopArrayTab(0).length);
		assertEquals(3, tienda[3].getId());
		assertEquals("BLUE BRICKS", tienda[3].getDscaCorta());
		assertEquals(120, tienda[3].getPrecio());
		assertEquals(1, tienda[3].getTipo());
		assertEquals(900, tienda[7].getPrecio());
		assertEquals(2, tienda[7].getTipo());
		assertEquals(1, Menu.items.invArray.length);
	}

	@Test
	public void comprarYVenderCuentan() {
		Items items = Menu.items;
		items.comprar(items.shopArray[1]);
		items.comprar(items.shopArray[1]);
		assertEquals(20, items.shopArray[1].getCantidad());
		items.comprar(items.shopArray[5]);
		items.comprar(items.shopArray[5]);
		assertEquals(2, items.shopArray[5].getCantidad());
		items.vender(5);
		assertEquals(1, items.shopArray[5].getCantidad());
		items.vender(5);
		assertFalse(items.itemEnInventario(5));
		items.vender(3);
		assertEquals(2, items.invArray.length);
		// A shop purchase goes by the tab's index and saves the inventory.
		items.getShopArrayTab(0);
		items.comprar(2);
		assertTrue(datos.getString("inv", "").endsWith(",2,2,2,2,2,2,2,2,2,2"));
		// Level items open levels from their first purchase on.
		Bricks.mMenu.setLevelMax(3);
		items.comprar(items.shopArray[6]);
		assertEquals(4, Bricks.mMenu.getLevelMax());
		items.comprar(items.shopArray[6]);
		assertEquals(5, Bricks.mMenu.getLevelMax());
		items.comprar(items.shopArray[7]);
		assertEquals(24, Bricks.mMenu.getLevelMax());
	}

	@Test
	public void plataConTresCampos() {
		Bricks.mMenu.setPla(1234);
		reiniciar();
		assertEquals(1234, Menu.plata);
		for (String campo : new String[] { "pla1", "pla2", "pla3" }) {
			Bricks.mMenu.setPla(1234);
			datos.edit().putInt(campo, datos.getInt(campo, 0) + 100).commit();
			assertEquals(0, Bricks.mMenu.getPla());
		}
	}

	@Test
	public void inventarioConMd5() {
		Menu.items.comprar(Menu.items.shopArray[1]);
		Bricks.mMenu.invtoString();
		reiniciar();
		assertEquals(10, Menu.items.shopArray[1].getCantidad());
		// One more red brick written without its checksum: the saved inventory is ignored.
		datos.edit().putString("inv", datos.getString("inv", "") + ",1").commit();
		reiniciar();
		assertFalse(Menu.items.itemEnInventario(1));
		assertEquals(0, Menu.items.shopArray[1].getCantidad());
	}
}
