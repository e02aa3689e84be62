package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tapjoy.TapjoyConnect;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TiendaTest extends PruebaDeMenu {

	/** Selects the shop item in slot n, then BUY. */
	void comprar(int n) {
		pulsar(100 + 86 * n, 103);
		pulsar(592, 380);
	}

	@Test
	public void tiendaCompraLadrillos() {
		d = new Dispositivo().arrancar();
		alMapa();
		pulsar(400, 445);
		assertEquals(Menu.MENU_SHOP, Menu.nummenu);
		// The points server credits 250 gold.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(250, Bricks.tapjoy);
		// The strip dragged right past its first item: its first slot is empty and selects nothing
		d.arrastrar(20, 103, 420, 103);
		d.esperar(5);
		pulsar(100, 103);
		pulsar(592, 380);
		assertEquals(Menu.MSG_NOSEL, Menu.nummsg);
		pulsar(400, 240);
		d.arrastrar(420, 103, 20, 103);
		d.esperar(5);
		comprar(1);
		assertEquals(8, Menu.nummsg);
		pulsar(300, 350);
		assertFalse(Menu.showmsg);
		assertEquals(200, Menu.oro);
		assertEquals(30, Menu.items.shopArray[1].getCantidad());
		comprar(7);
		pulsar(300, 350);
		assertEquals(Menu.MSG_NOMONEY, Menu.nummsg);
		assertEquals(200, Menu.oro);
		pulsar(400, 240);
		comprar(0);
		pulsar(300, 350);
		assertEquals(Menu.MSG_YALOTIENES, Menu.nummsg);
		pulsar(400, 240);
		Bricks.mMenu.setLevelMax(24);
		comprar(6);
		assertEquals(Menu.MSG_NOAPLIC, Menu.nummsg);
	}
}
