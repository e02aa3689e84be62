package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.SharedPreferences;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on the cover opens the map; the first run gets the starting gifts. */
@RunWith(RobolectricTestRunner.class)
public class PortadaMapaTest extends PruebaDeMenu {

	@Test
	public void primerToqueAbreElMapaConRegalos() {
		d = new Dispositivo().arrancar();
		assertEquals(4, Menu.nummenu);
		alMapa();
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
		// doRegalos: 2500 silver, 2x10 red, 10 green, 10 stops, level 1 the only one open
		assertEquals(2500, Menu.plata);
		assertEquals(2500, Bricks.mMenu.getPla());
		int[] cantidades = { 0, 20, 10, 0, 0, 10 };
		for (int i = 0; i < cantidades.length; i++)
			assertEquals(cantidades[i], Menu.items.shopArray[i].getCantidad());
		assertEquals(1, Bricks.mMenu.getLevelMax());
		// testPremio: a first game counts, stamps the day, and gives no reward yet
		SharedPreferences prefs = Bricks.activity.getSharedPreferences("DataGame", 0);
		assertEquals(1, prefs.getInt("vecesjugado", 0));
		assertNotEquals(0, prefs.getLong("timestamp", 0));
		assertFalse(Menu.showmsg);
	}
}
