// Start launcher: plays the device's part under Robolectric (no game logic).
package drowning.zebra.bricks;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import drowning.zebra.menu.Menu;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start command: plays the device's part (Dispositivo) and reads lines from standard input:
 * tap X Y, drag X1 Y1 X2 Y2, back, home, wait N, quit. After each line it prints what the screen
 * shows, and the toasts, dialogs and activities that the game showed or started since.
 * -Dbricks.dispositivo (target/dispositivo) is the folder that keeps the device's storage between
 * starts: shared_prefs/ (the game's saved data) and sdcard/ (external storage, with Hybris/).
 * -Dbricks.servidor gives the texture server's base address (Menu.servidorTexturas).
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Lanzador.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void jugar() throws Exception {
		ShadowLog.stream = System.out;
		File carpeta = new File(System.getProperty("bricks.dispositivo", "target/dispositivo"));
		File sd = new File(carpeta, "sdcard"), prefs = new File(carpeta, "shared_prefs");
		sd.mkdirs();
		prefs.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(sd.getAbsoluteFile().toPath());
		// The saved data is written in place, so that it stays also when the game calls System.exit
		Path enlace = RuntimeEnvironment.getApplication().getDataDir().toPath().resolve("shared_prefs");
		Files.deleteIfExists(enlace);
		Files.createSymbolicLink(enlace, prefs.getAbsoluteFile().toPath());
		Menu.servidorTexturas = System.getProperty("bricks.servidor", Menu.servidorTexturas);
		Dispositivo d = new Dispositivo().arrancar();
		System.out.println(d.estado());
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));
		String linea, tostada = null;
		int dialogos = 0;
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
			else if (p[0].equals("home"))
				d.fueraYVuelta();
			else if (p[0].equals("wait"))
				d.esperar(Integer.parseInt(p[1]));
			if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(tostada))
				System.out.println("toast: " + (tostada = ShadowToast.getTextOfLatestToast()));
			List<Dialog> vistos = ShadowDialog.getShownDialogs();
			for (; dialogos < vistos.size(); dialogos++)
				if (vistos.get(dialogos) instanceof AlertDialog)
					System.out.println("dialog: " + shadowOf((AlertDialog) vistos.get(dialogos)).getTitle() + ": "
							+ shadowOf((AlertDialog) vistos.get(dialogos)).getMessage());
			for (Intent i; (i = shadowOf(d.bricks).getNextStartedActivity()) != null;)
				System.out.println("opens: " + i.getAction() + " " + i.getDataString());
			System.out.println(d.estado());
		}
	}
}
