package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;

import drowning.zebra.bricks.Dispositivo;

import java.util.function.BooleanSupplier;

/**
 * What the menu tests share: ticks until a condition holds, and a menu tap that waits for its
 * button to act.
 */
public abstract class PruebaDeMenu {

	protected Dispositivo d;

	/** Ticks until hecho holds, for at most ms of real time. */
	void hasta(BooleanSupplier hecho, long ms) {
		long fin = System.currentTimeMillis() + ms;
		while (!hecho.getAsBoolean() && System.currentTimeMillis() < fin)
			d.esperar(1);
	}

	/** A menu tap, and the ticks until its press animation has ended and the button acted. */
	void pulsar(int x, int y) {
		d.tocar(x, y);
		hasta(() -> Menu.botonpulsado == -1 && Menu.contbotonpulsado <= 0, 5000);
		d.esperar(2);
	}

	/** The cover's tap: levels 13 to 24 lack the server's textures, so it asks message 21; No. */
	void alMapa() {
		pulsar(400, 240);
		assertEquals(Menu.MSG_DOWNLOAD_ALL, Menu.nummsg);
		pulsar(500, 350);
	}
}
