// Stand-in for the device and its GL thread under Robolectric (no game logic).
package drowning.zebra.bricks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import drowning.zebra.menu.Menu;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Stand-in for the device under Robolectric: it launches Bricks as the manifest does, plays the
 * GL thread with GLFalso (about 30 frames a second), idles the main looper so posted work runs,
 * and turns taps, drags and Back into the events a screen and a key would give. No game logic.
 */
public class Dispositivo {

	public ActivityController<Bricks> controlador;
	public Bricks bricks;
	public GL10 gl = GLFalso.crear();

	public Dispositivo arrancar() {
		lanzar().controlador.resume().visible();
		return alJuego();
	}

	/** Creates and starts Bricks as the manifest does: the logo shows. */
	public Dispositivo lanzar() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controlador = Robolectric.buildActivity(Bricks.class).create().start();
		bricks = controlador.get();
		return this;
	}

	/** The ticks until go() has run, and the GL surface created. */
	public Dispositivo alJuego() {
		// After the logo's second, the toast shows and go() follows a second later.
		while (Bricks.activity != bricks || Bricks.screen == null)
			esperar(1);
		bricks.onSurfaceCreated(gl, null);
		bricks.onSurfaceChanged(gl, 800, 480);
		return this;
	}

	/**
	 * n ticks of the game's 30 a second: the clock moves 33 ms, posted work runs, and a frame is
	 * drawn once the logic thread has asked for one, as a surface in RENDERMODE_WHEN_DIRTY does.
	 */
	public void esperar(int n) {
		for (int i = 0; i < n; i++) {
			long inicio = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			// The logic thread paces itself by SystemClock: while it is awaited, the clock
			// keeps up with the real time it sleeps.
			for (int t = 0; t < 200 && Bricks.procesado && !Bricks.pulso; t++) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
				}
				ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			}
			if (bricks != null && Bricks.screen != null && Bricks.glmain != null)
				bricks.onDrawFrame(gl);
			// A tick lasts 33 ms of real time too, as the game's threads sleep in real time.
			try {
				Thread.sleep(Math.max(0, inicio + 33 - System.currentTimeMillis()));
			} catch (InterruptedException e) {
			}
		}
	}

	void tocar(int accion, float x, float y) {
		long t = SystemClock.uptimeMillis();
		Bricks.screen.dispatchTouchEvent(MotionEvent.obtain(t, t, accion, x, y, 0));
	}

	public void tocar(float x, float y) {
		tocar(MotionEvent.ACTION_DOWN, x, y);
		tocar(MotionEvent.ACTION_UP, x, y);
		esperar(1);
	}

	public void arrastrar(float x1, float y1, float x2, float y2) {
		tocar(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			tocar(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			esperar(1);
		}
		tocar(MotionEvent.ACTION_UP, x2, y2);
		esperar(1);
	}

	public void atras() {
		bricks.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		bricks.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		esperar(1);
	}

	/** Home and back: paused and stopped, then restarted, with the GL surface created again. */
	public void fueraYVuelta() {
		controlador.pause().stop();
		esperar(1);
		controlador.restart().start().resume();
		bricks.onSurfaceCreated(gl, null);
		bricks.onSurfaceChanged(gl, 800, 480);
		esperar(1);
	}

	/** One line of what the screen shows. */
	public String estado() {
		String pantalla;
		if (!Bricks.inmenu && Bricks.warrior != null)
			pantalla = "level " + Bricks.nivel + " jack x " + (int) Bricks.warrior.getX() + " y "
					+ (int) Bricks.warrior.getY() + " life " + Bricks.warrior.getLife() + " silver "
					+ Bricks.warrior.getSilver() + " gold " + Bricks.warrior.getGold();
		else {
			String[] nombres = { "map", "menu 1", "shop", "menu 3", "cover", "help" };
			pantalla = (Menu.nummenu >= 0 && Menu.nummenu < nombres.length ? nombres[Menu.nummenu] : "menu " + Menu.nummenu)
					+ " silver " + Menu.plata + " gold " + Menu.oro;
		}
		pantalla += " message " + (Menu.showmsg || Bricks.pulso ? "" + Menu.nummsg : "none");
		if (Menu.items != null) {
			pantalla += " bricks";
			for (int i = 0; i < 5; i++)
				pantalla += " " + Menu.items.shopArray[i].getCantidad();
			pantalla += " stops " + Menu.items.shopArray[5].getCantidad();
		}
		return pantalla;
	}
}
