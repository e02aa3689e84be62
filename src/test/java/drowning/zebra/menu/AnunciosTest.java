package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;
import drowning.zebra.bricks.R;
import drowning.zebra.vending.ResponseHandler;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The interstitial at a start after the first play; banners that rotate between networks
 * while messages 20, 12 and 1 show, also after a level; after a coin purchase the offer wall's
 * banner alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AnunciosTest extends PruebaDeMenu {

	int ranura() {
		return Bricks.activity.findViewById(R.id.viewlay).getVisibility();
	}

	/** The networks the rotation is at over ms of real time, or until it has been at each one awaited. */
	Set<Integer> redes(long ms, Integer... esperadas) {
		Set<Integer> vistas = new HashSet<Integer>();
		hasta(() -> {
			vistas.add(Anuncios.ruletaBanner);
			return esperadas.length > 0 && vistas.containsAll(Set.of(esperadas));
		}, ms);
		return vistas;
	}

	void mensajeConBanner(int mensaje) {
		assertTrue(Menu.showmsg);
		assertEquals(mensaje, Menu.nummsg);
		assertEquals(View.VISIBLE, ranura());
		assertEquals(Set.of(0, 2), redes(8000, 0, 2));
	}

	@Test
	public void intersticialBannersYSinPublicidadTrasComprar() {
		// Third game, the last reward over a day ago
		RuntimeEnvironment.getApplication().getSharedPreferences("DataGame", 0).edit()
				.putInt("vecesjugado", 3).putLong("timestamp", 1).commit();
		d = new Dispositivo().arrancar();
		assertEquals(1, ShadowLog.getLogsForTag("Pontiflex").size());
		// The reward (message 20): 1000 silver, doubled under 1500
		pulsar(400, 240);
		mensajeConBanner(Menu.MSG_PREMIO);
		assertEquals(2000, Menu.plata);
		pulsar(400, 240);
		assertFalse(Menu.showmsg);
		assertEquals(View.GONE, ranura());
		// Shop: the red bricks, BUY ITEM, Yes with no gold: message 12
		pulsar(400, 445);
		assertEquals(Menu.MENU_SHOP, Menu.nummenu);
		d.tocar(186, 103);
		pulsar(592, 380);
		pulsar(300, 350);
		mensajeConBanner(Menu.MSG_NOMONEY);
		pulsar(400, 240);
		assertEquals(View.GONE, ranura());
		// A level played (no banners there) and left for the shop
		pulsar(400, 445);
		pulsar(81, 78);
		hasta(() -> !Bricks.inmenu, 15000);
		d.esperar(10);
		assertFalse(d.estado(), Bricks.inmenu);
		d.atras();
		assertEquals(Menu.MENU_SHOP, Menu.nummenu);
		// GET COINS (message 1): the banner shown, hidden, shown again rotates anew
		pulsar(592, 320);
		assertEquals(View.VISIBLE, ranura());
		d.atras();
		pulsar(592, 320);
		mensajeConBanner(Menu.MSG_COINS);
		// A coin pack bought: the store's paid answer
		ResponseHandler.purchaseResponse(Bricks.activity.getString(R.string.golden_coins_1k),
				ResponseHandler.COMPRADO);
		d.esperar(1);
		assertFalse(Bricks.mMenu.isMostrarPublicidad());
		redes(5000, 0);
		assertEquals(Set.of(0), redes(3000));
	}
}
