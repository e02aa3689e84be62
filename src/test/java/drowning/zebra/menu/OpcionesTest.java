package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Options (message 6) switch and save settings; HELP scrolls; ABOUT's links open a browser. */
@RunWith(RobolectricTestRunner.class)
public class OpcionesTest extends PruebaDeMenu {

	void opciones() {
		pulsar(750, 445);
		assertTrue(Menu.showmsg);
		assertEquals(6, Menu.nummsg);
	}

	void dedo(int accion, int y) {
		long t = SystemClock.uptimeMillis();
		Bricks.screen.dispatchTouchEvent(MotionEvent.obtain(t, t, accion, 400, y, 0));
	}

	@Test
	public void opcionesAyudaYAcercaDe() {
		d = new Dispositivo().arrancar();
		alMapa();
		opciones();
		// GFX, music, sound, particles: all start on and go off
		pulsar(400, 150);
		pulsar(246, 210);
		pulsar(400, 210);
		pulsar(554, 210);
		SharedPreferences prefs = Bricks.activity.getSharedPreferences("DataGame", 0);
		for (String clave : new String[] { "gfxh", "music", "sound", "particl" })
			assertFalse(clave, prefs.getBoolean(clave, true));
		assertFalse(Menu.gfxHigh || Menu.musica || Menu.sonido || Menu.particles);
		for (String aviso : new String[] { "Music OFF", "Sound OFF", "Particles OFF" })
			assertTrue(aviso, ShadowToast.showedToast(aviso));
		// ABOUT (message 7): each of its four links opens a browser on its own address
		Set<String> direcciones = new HashSet<String>();
		for (int y = 160; y <= 310; y += 50) {
			pulsar(400, 270);
			assertEquals(7, Menu.nummsg);
			pulsar(570, y);
			assertFalse(Menu.showmsg);
			Intent intent = shadowOf(Bricks.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertTrue(intent.getDataString().startsWith("http"));
			direcciones.add(intent.getDataString());
			opciones();
		}
		assertEquals(4, direcciones.size());
		// HELP: a finger dragged 200 pixels upwards, a move a tick, moves the text on
		pulsar(400, 330);
		assertEquals(5, Menu.nummenu);
		dedo(MotionEvent.ACTION_DOWN, 400);
		for (int y = 395; y >= 200; y -= 5) {
			dedo(MotionEvent.ACTION_MOVE, y);
			d.esperar(1);
		}
		dedo(MotionEvent.ACTION_UP, 200);
		assertTrue(Menu.lineaayuda > 0);
	}
}
