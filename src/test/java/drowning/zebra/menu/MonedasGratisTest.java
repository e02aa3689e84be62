/*
 * Opens the shop from the map and taps FREE COINS. It checks only the toast the offer wall shows
 * when it has no offers.
 */
package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;

import drowning.zebra.bricks.Dispositivo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MonedasGratisTest extends PruebaDeMenu {

	@Test
	public void abreElMuroDeOfertas() {
		d = new Dispositivo().arrancar();
		alMapa();
		d.tocar(400, 445);
		d.esperar(30);
		// FREE COINS: the offer wall here has no offers and says so.
		d.tocar(592, 260);
		d.esperar(30);
		assertEquals("No offers available", ShadowToast.getTextOfLatestToast());
	}
}
