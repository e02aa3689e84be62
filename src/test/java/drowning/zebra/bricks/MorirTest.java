/*
 * Starts level 2 from a saved game and lets Jack walk into its first hole. It then checks each
 * step from his death to the death message, and that the game is left unpaused.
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MorirTest {

	@Test
	public void caidaEnElHuecoMuestraElMensaje15() {
		// A saved game that has opened level 2, whose first hole is at x 384
		RuntimeEnvironment.getApplication().getSharedPreferences("DataGame", 0).edit()
				.putInt("vecesjugado", 1).putInt("levelmax", 2).commit();
		// The preferences are committed before the device starts, so the saved levelmax already
		// opens level 2's tile.
		Dispositivo d = new Dispositivo().arrancar();
		mapa(d);
		d.tocar(209, 78);
		hasta(d, () -> !Bricks.inmenu && Bricks.texturas_cargadas, 2000);
		assertEquals(2, Bricks.nivel);
		Warrior jack = Bricks.warrior;
		hasta(d, () -> jack.muerto, 200);
		// He must be below y -256 when marked dead, so the death comes from the fall.
		assertTrue(jack.getY() < -256);
		hasta(d, () -> d.bricks.fading, 40);
		hasta(d, () -> Menu.showmsg && Menu.nummsg == Menu.MSG_DEADLEVEL, 30);
		assertTrue(Bricks.inmenu);
		assertFalse(Menu.enpausa);
	}
}
