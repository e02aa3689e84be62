/*
 * Launches the game under Robolectric, leaves and reopens it during the logo, then checks the
 * loading toast, menu 4 and the menu music flag.
 */
package drowning.zebra.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import drowning.zebra.menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArranqueTest {

	@Test
	public void muestraLaPortadaConMusica() {
		Dispositivo d = new Dispositivo().lanzar();
		// Home during the logo, before go() has made the menu, and back
		assertNull(Bricks.mMenu);
		// The callbacks go in the order Android sends them when the app is left and reopened.
		d.controlador.pause().stop().restart().start().resume().visible();
		d.alJuego();
		d.esperar(10);
		System.out.println(d.estado());
		assertEquals("Loading game, please wait", ShadowToast.getTextOfLatestToast());
		assertEquals(4, Menu.nummenu);
		assertTrue(Menu.initmusicmenu);
	}
}
