package drowning.zebra.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import drowning.zebra.bricks.Atlas;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15: a level whose texture is neither in the assets nor on external storage asks (message 4)
 * and downloads it from the texture server (Menu.servidorTexturas), here one on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DescargaNivelTest extends PruebaDeMenu {

	@Rule
	public TemporaryFolder temporal = new TemporaryFolder();

	/** Each file the server was asked for, with the message shown while it was asked. */
	List<String> pedidos = new CopyOnWriteArrayList<String>();


	HttpServer servidor(File carpeta) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			pedidos.add(x.getRequestURI().getPath() + " " + Menu.nummsg);
			File f = new File(carpeta, x.getRequestURI().getPath());
			byte[] b = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
			x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
			if (b != null)
				x.getResponseBody().write(b);
			x.close();
		});
		s.start();
		Menu.servidorTexturas = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
		return s;
	}

	void nivelEnMarcha() {
		hasta(() -> !Bricks.inmenu && Bricks.worldtextures.size() > 600, 15000);
		assertFalse(Bricks.inmenu);
	}

	@SuppressWarnings("deprecation")
	@Test
	public void nivelConTexturaQueFaltaLaDescarga() throws Exception {
		d = new Dispositivo().arrancar();
		for (int n = 1; n <= 24; n++)
			assertFalse("level " + n, Menu.needDownloadLevel(n));
		// Level 1 of the tests alone, laid over the shipped one, names text600.png
		File apk = temporal.newFile("nivel.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/levels/nivel1"));
			zip.write(getClass().getResourceAsStream("nivel1").readAllBytes());
		}
		Bricks.activity.getAssets().addAssetPath(apk.getPath());
		assertNull(Menu.ReadFileFromAssets("", "text600.png", false));
		byte[] imagen = Bricks.activity.getAssets().open("text1.png").readAllBytes();
		File carpeta = temporal.newFolder();
		Files.write(new File(carpeta, "text600.png").toPath(), imagen);
		File guardada = new File(Environment.getExternalStorageDirectory(), "Hybris/text600.png");
		// The server stopped: Yes ends in message 2
		servidor(carpeta).stop(0);
		pulsar(400, 240);
		pulsar(81, 78);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		pulsar(300, 350);
		hasta(() -> Menu.nummsg == Menu.MSG_ERROR, 5000);
		assertEquals(Menu.MSG_ERROR, Menu.nummsg);
		assertFalse(guardada.exists());
		pulsar(400, 240);
		// Yes with the server up: message 5, the file under Hybris/, the level with it from there
		HttpServer s = servidor(carpeta);
		pulsar(81, 78);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		pulsar(300, 350);
		nivelEnMarcha();
		assertEquals(List.of("/text600.png 5"), pedidos);
		assertArrayEquals(imagen, Files.readAllBytes(guardada.toPath()));
		Atlas textura = Bricks.worldtextures.get(600);
		assertNotEquals(0, textura.texture[0]);
		assertEquals(16, textura.getAncho());
		// Leave the level (Back, Back, Back, Yes), lose the file: DOWNLOAD ALL, message 22
		d.atras();
		d.atras();
		d.atras();
		pulsar(300, 350);
		assertFalse(Menu.enpausa);
		guardada.delete();
		pedidos.clear();
		pulsar(81, 78);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		pulsar(400, 120);
		nivelEnMarcha();
		assertEquals(List.of("/text600.png 22"), pedidos);
		assertEquals(48, Menu.leveldown);
		assertArrayEquals(imagen, Files.readAllBytes(guardada.toPath()));
		s.stop(0);
	}
}
