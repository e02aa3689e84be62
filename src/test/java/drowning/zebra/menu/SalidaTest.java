/*
 * Checks that Back on the map raises the exit message and that tapping Yes ends the process from
 * another thread with status 0. A temporary SecurityManager records the exit's thread and status
 * and throws instead of exiting, so the test JVM survives; the finally block always removes it.
 */
package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import drowning.zebra.bricks.Dispositivo;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back on the map asks (message 0); Yes ends the process. */
@RunWith(RobolectricTestRunner.class)
public class SalidaTest extends PruebaDeMenu {

	/**
	 * Volatile because checkExit writes these on the exiting thread while the test thread polls
	 * them.
	 */
	static volatile Integer estadoSalida;
	static volatile Thread hiloSalida;


	@SuppressWarnings("removal")
	@Test
	public void atrasEnElMapaYSiTerminaElProceso() {
		d = new Dispositivo().arrancar();
		alMapa();
		assertEquals(Menu.MENU_MAPA, Menu.nummenu);
		d.atras();
		assertTrue(Menu.showmsg);
		assertEquals(Menu.MSG_EXIT, Menu.nummsg);
		// System.exit is seen, not done: the logic thread gets the SecurityException instead
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps the manager from blocking the rest of the run.
			public void checkPermission(Permission p) {
			}

			public void checkExit(int estado) {
				hiloSalida = Thread.currentThread();
				estadoSalida = estado;
				throw new SecurityException("exit " + estado);
			}
		});
		try {
			d.tocar(300, 350);
			hasta(() -> estadoSalida != null, 10000);
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(Integer.valueOf(0), estadoSalida);
		// The exit must come from a thread other than the test's.
		assertNotSame(Thread.currentThread(), hiloSalida);
		assertTrue(Menu.terminar);
	}
}
