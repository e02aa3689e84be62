package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import drowning.zebra.bricks.Atlasmenu;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;
import drowning.zebra.bricks.Warrior;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving during a level pauses it; coming back reloads the menu textures, cached first. */
@RunWith(RobolectricTestRunner.class)
public class VolverTest extends PruebaDeMenu {

	void nivelEnMarcha() {
		hasta(() -> !Bricks.inmenu, 10000);
		d.esperar(10);
		assertFalse(Bricks.inmenu);
	}

	@Test
	public void salirYVolverPausaElNivelYRecargaTexturas() {
		d = new Dispositivo().arrancar();
		alMapa();
		pulsar(81, 78);
		nivelEnMarcha();
		Warrior jack = Bricks.warrior;
		float x = jack.getX();
		assertTrue(x > 192);
		int[] nombres = new int[Menu.texturasmenu.size()];
		int i = 0;
		for (Atlasmenu a : Menu.texturasmenu)
			nombres[i++] = a.texture[0];
		// Away (onPause, onStop) and back (onRestart, onStart, onResume) with a new GL surface
		d.controlador.pause().stop();
		assertTrue(Menu.enpausa);
		d.controlador.restart().start().resume();
		d.bricks.onSurfaceCreated(d.gl, null);
		d.bricks.onSurfaceChanged(d.gl, 800, 480);
		assertTrue(Bricks.inmenu);
		boolean desdeCache = false;
		for (int n = 0; n < 10 && Bricks.init_menu; n++) {
			d.esperar(1);
			for (Atlasmenu a : Menu.texturasmenu)
				desdeCache |= a.cargadadesdecache;
		}
		assertTrue(desdeCache);
		i = 0;
		for (Atlasmenu a : Menu.texturasmenu) {
			assertFalse(a.cargadadesdecache);
			if (nombres[i] != 0)
				assertNotEquals(a.nombre, nombres[i], a.texture[0]);
			i++;
		}
		// The map's tile of the paused level goes on with the same Jack
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
		pulsar(81, 78);
		nivelEnMarcha();
		assertSame(jack, Bricks.warrior);
		assertTrue(Bricks.warrior.getX() >= x);
	}
}
