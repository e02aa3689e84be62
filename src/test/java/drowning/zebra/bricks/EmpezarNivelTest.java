/*
 * Drives the game through a simulated device. From the map, a tap on a locked tile must leave the
 * map idle. A tap on level 1's tile must show message 3, then start level 1 with Jack moving.
 */
package drowning.zebra.bricks;

import static drowning.zebra.bricks.JugarTest.hasta;
import static drowning.zebra.bricks.JugarTest.mapa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import drowning.zebra.menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmpezarNivelTest {

	@Test
	public void casillaAbiertaCargaYEmpiezaElNivel() {
		Dispositivo d = new Dispositivo().arrancar();
		mapa(d);
		// Level 2 is locked on the first run: its tile does nothing
		d.tocar(209, 78);
		d.esperar(30);
		assertTrue(Bricks.inmenu);
		assertFalse(Menu.showmsg);
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
		// Level 1's tile loads (message 3), then the level runs
		d.tocar(81, 78);
		hasta(d, () -> Menu.showmsg && Menu.nummsg == 3, 500);
		hasta(d, () -> !Bricks.inmenu && Bricks.texturas_cargadas, 2000);
		assertEquals(1, Bricks.nivel);
		assertFalse(Menu.showmsg);
		d.esperar(10);
		// After ten more ticks his x must exceed 192, so the running level has moved him right.
		assertTrue(Bricks.warrior.getX() > 192);
	}
}
