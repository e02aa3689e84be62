/*
 * Walks the shop's coin flow: exchanging silver for gold, buying a coin pack from a store that
 * cannot be reached, and a paid answer fed straight to ResponseHandler. Menu.oro, Menu.plata and
 * the menu's pla must stay in step, and only the paid answer credits gold and turns ads off.
 */
package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;
import drowning.zebra.bricks.R;
import drowning.zebra.vending.ResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MonedasTest extends PruebaDeMenu {

	@Test
	public void cambiaPlataYCompraMonedas() {
		d = new Dispositivo().arrancar();
		alMapa();
		pulsar(400, 445);
		// GET COINS, then EXCHANGE: 2500 silver become 250 gold.
		pulsar(592, 320);
		assertEquals(Menu.MSG_COINS, Menu.nummsg);
		// The first-run 2500 silver, exchanged at 10 to 1, gives 250 gold and leaves no silver.
		pulsar(400, 120);
		assertEquals(Menu.MSG_CHANGING, Menu.nummsg);
		assertFalse(Menu.showmsg);
		assertEquals(250, Menu.oro);
		assertEquals(0, Menu.plata);
		assertEquals(0, Bricks.mMenu.getPla());
		// The 1k coin pack: the store here answers unpaid.
		pulsar(592, 320);
		pulsar(300, 220);
		assertEquals(Menu.MSG_BUYING_GOLD, Menu.nummsg);
		assertFalse(Menu.showmsg);
		// Gold is unchanged and ads stay on: the unpaid store answer credits nothing.
		assertEquals(250, Menu.oro);
		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(d.bricks.getString(R.string.cannot_connect_title), shadowOf(aviso).getTitle().toString());
		assertTrue(Bricks.mMenu.isMostrarPublicidad());
		// A paid answer, set by this test alone: the pack's gold once and no more ads.
		ResponseHandler.purchaseResponse(d.bricks.getString(R.string.golden_coins_1k), ResponseHandler.COMPRADO);
		d.esperar(30);
		assertEquals(1250, Menu.oro);
		assertEquals(0, Menu.plata);
		assertFalse(Bricks.mMenu.isMostrarPublicidad());
		assertEquals("Thanks, Now the advertisments are disabled.", ShadowToast.getTextOfLatestToast());
	}
}
