/*
 * Pauses a running level with Back. Jack must stay still in the shop menu, the same Warrior must
 * resume from level 1's tile, and leaving the paused game from the map must ask first and clear
 * enpausa.
 */
package drowning.zebra.bricks;

import static drowning.zebra.bricks.JugarTest.hasta;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import drowning.zebra.menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PausaTest {

	@Test
	public void atrasPausaYElMismoNivelSigue() {
		Dispositivo d = new Dispositivo().arrancar();
		Warrior jack = JugarTest.nivel1(d);
		d.esperar(20);
		d.atras();
		assertTrue(Bricks.inmenu);
		assertTrue(Menu.enpausa);
		assertEquals(Menu.MENU_SHOP, Menu.nummenu);
		float x = jack.getX();
		d.esperar(10);
		// Zero tolerance: no tick may move him while paused.
		assertEquals(x, jack.getX(), 0);
		// Back to the map, the same tile resumes him where he was
		d.atras();
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
		d.tocar(81, 78);
		hasta(d, () -> !Bricks.inmenu, 500);
		assertSame(jack, Bricks.warrior);
		// Four pixels of tolerance allow for ticks that run before inmenu is seen cleared.
		assertEquals(x, jack.getX(), 4);
		// Paused again, Back on the map asks, Yes leaves the paused game
		d.atras();
		d.atras();
		d.atras();
		// The first Back pauses into the shop, the second returns to the map, and the third asks
		// with message MSG_EXIT_PAUSE.
		assertTrue(Menu.showmsg);
		assertEquals(Menu.MSG_EXIT_PAUSE, Menu.nummsg);
		d.tocar(300, 350);
		hasta(d, () -> !Menu.showmsg, 500);
		assertFalse(Menu.enpausa);
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
	}
}
