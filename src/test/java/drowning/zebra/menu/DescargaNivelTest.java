package drowning.zebra.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import drowning.zebra.bricks.Atlas;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Levels 13 to 24 name textures that are neither in the assets nor on external storage;
 * the game asks (message 21 on leaving the cover, message 4 on the level's tile) and downloads them
 * from the texture server (Menu.servidorTexturas), here stubs/servidor served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DescargaNivelTest extends PruebaDeMenu {

	/** Each file the server was asked for, with the message shown while it was asked. */
	List<String> pedidos = new CopyOnWriteArrayList<String>();

	File carpeta = new File("stubs/servidor");

	/** A file the server does not have. */
	String falta = "";

	HttpServer servidor() throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", peticion -> {
			pedidos.add(peticion.getRequestURI().getPath() + " " + Menu.nummsg);
			File f = new File(carpeta, peticion.getRequestURI().getPath());
			byte[] b = f.isFile() && !f.getName().equals(falta) ? Files.readAllBytes(f.toPath()) : null;
			peticion.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
			if (b != null)
				peticion.getResponseBody().write(b);
			peticion.close();
		});
		s.start();
		Menu.servidorTexturas = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
		return s;
	}

	void nivelEnMarcha() {
		hasta(() -> !Bricks.inmenu && Bricks.worldtextures.size() > 600, 15000);
		assertFalse(Bricks.inmenu);
	}

	@Test
	public void nivelConTexturasDelServidorLasDescarga() throws Exception {
		d = new Dispositivo().arrancar();
		for (int n = 1; n <= 24; n++)
			assertEquals("level " + n, n > 12, Menu.needDownloadLevel(n));
		// Leaving the cover asks message 21; No closes it
		alMapa();
		assertFalse(Menu.showmsg);
		Bricks.mMenu.setLevelMax(13);
		File guardada = new File(Environment.getExternalStorageDirectory(), "Hybris/text613.png");
		byte[] imagen = Files.readAllBytes(new File(carpeta, "text613.png").toPath());
		// The server stopped: Yes on level 13's tile ends in message 2
		servidor().stop(0);
		pulsar(81, 278);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		pulsar(300, 350);
		hasta(() -> Menu.nummsg == Menu.MSG_ERROR, 5000);
		assertEquals(Menu.MSG_ERROR, Menu.nummsg);
		assertFalse(guardada.exists());
		pulsar(400, 240);
		// Yes with the server up: message 5, the file under Hybris/, the level with it from there
		HttpServer s = servidor();
		pulsar(81, 278);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		pulsar(300, 350);
		nivelEnMarcha();
		assertEquals(List.of("/text613.png 5"), pedidos);
		assertArrayEquals(imagen, Files.readAllBytes(guardada.toPath()));
		Atlas textura = Bricks.worldtextures.get(613);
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
		pulsar(81, 278);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		pulsar(400, 120);
		nivelEnMarcha();
		assertEquals(12, pedidos.size());
		assertTrue(pedidos.contains("/text624.png 22"));
		assertEquals(48, Menu.leveldown);
		assertArrayEquals(imagen, Files.readAllBytes(guardada.toPath()));
		// Level 13's file missing on the server: DOWNLOAD ALL from level 14 still fetches its file
		d.atras();
		d.atras();
		d.atras();
		pulsar(300, 350);
		guardada.delete();
		File otra = new File(guardada.getParent(), "text614.png");
		otra.delete();
		falta = "text613.png";
		Bricks.mMenu.setLevelMax(14);
		pulsar(209, 278);
		assertEquals(Menu.MSG_DOWNLOAD, Menu.nummsg);
		pulsar(400, 120);
		nivelEnMarcha();
		assertEquals(14, Bricks.nivel);
		assertTrue(otra.exists());
		s.stop(0);
	}
}
