// Start launcher: plays the device's part under Robolectric (no game logic).
package drowning.zebra.bricks;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start command: plays the device's part (Dispositivo) and reads lines from standard input:
 * tap X Y, drag X1 Y1 X2 Y2, back, wait N, quit. After each line it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Lanzador.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void jugar() throws Exception {
		ShadowLog.stream = System.out;
		Dispositivo d = new Dispositivo().arrancar();
		System.out.println(d.estado());
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));
		String linea, tostada = null;
		while ((linea = entrada.readLine()) != null) {
			String[] p = linea.trim().split("\\s+");
			if (p[0].equals("quit"))
				break;
			else if (p[0].equals("tap"))
				d.tocar(Float.parseFloat(p[1]), Float.parseFloat(p[2]));
			else if (p[0].equals("drag"))
				d.arrastrar(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]), Float.parseFloat(p[4]));
			else if (p[0].equals("back"))
				d.atras();
			else if (p[0].equals("wait"))
				d.esperar(Integer.parseInt(p[1]));
			if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(tostada))
				System.out.println("toast: " + (tostada = ShadowToast.getTextOfLatestToast()));
			System.out.println(d.estado());
		}
	}
}
