/*
 * Reads level files through Level.creaNivel and checks what it builds: block floor and wall
 * textures, the exit and hazards, coins, particles and fog. Before each test, preparar clears
 * nivel_cargado and level_running, so the asserts show that reading a level sets them again. The
 * last test packs an extra level file into a temporary apk added as an asset path, then checks the
 * texture list that Menu.getTexturasLevel builds from it.
 */
package drowning.zebra.bricks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import drowning.zebra.items.Coin;
import drowning.zebra.menu.Menu;
import drowning.zebra.world.Block;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Level.creaNivel on the shipped level files (assets levels/nivelN).
 */
@RunWith(RobolectricTestRunner.class)
public class NivelTest {

	@Before
	public void preparar() {
		Bricks.activity = Robolectric.buildActivity(Activity.class).create().get();
		Bricks.nivel_cargado = false;
		Bricks.level_running = false;
	}

	/**
	 * Builds the Level for number n and reads its file; each read rewrites the static fog state,
	 * which cascadaYNivelLlano relies on.
	 */
	static Level leer(int n) {
		Level l = new Level(n);
		l.creaNivel();
		return l;
	}

	@Test
	public void leeBloquesSalidaPeligrosMonedasYNiebla() {
		Level l = leer(24);
		assertEquals(13, l.nblocks);
		Block b = l.blocks[6];
		assertEquals(768, b.suelo.getP1().getX(), 0);
		assertEquals(896, b.suelo.getP2().getX(), 0);
		assertEquals(0, b.suelo.getP1().getY(), 0);
		assertEquals(256, l.blocks[0].suelo.getP2().getY(), 0);
		assertEquals(529, b.suelo.getTexture());
		assertEquals(529, b.paredbaja.getTexture());
		assertEquals(3, b.paredalta.getTexture());
		assertEquals(0, l.blocks[4].suelo.getTexture());
		// The exit and each hazard stand on their own block only
		String cosas = "";
		// Builds one comma-ended field per block, so each mark's position in the string shows
		// which block it sits on; 13 blocks give 13 commas.
		for (Block k : l.blocks)
			cosas += (k.tipo_puerta == 9999 ? "P" : "") + (k.sierra != null ? "S" : "")
					+ (k.lanza != null ? "L" : "") + (k.lava != null ? "V" : "") + ",";
		assertEquals(",,,S,,L,V,,,,P,,,", cosas);
		assertEquals(3, l.ncoins);
		Coin c = l.coins[2];
		assertEquals(1216, c.getX(), 0);
		assertEquals(80, c.getY(), 0);
		assertEquals(5, c.getValor());
		assertTrue(c.isGold());
		assertFalse(l.coins[0].isGold());
		assertTrue(l.particulas);
		assertEquals(2, l.getTipoParticles());
		assertTrue(Level.niebla);
		// The fog colour is an RGBA array compared exactly, with zero tolerance.
		assertArrayEquals(new float[] { 0.5f, 0.3f, 0.3f, 1f }, Level.fogColor, 0);
		assertTrue(Bricks.nivel_cargado);
		assertTrue(Bricks.level_running);
	}

	@Test
	public void cascadaYNivelLlano() {
		assertEquals(206, leer(23).dibcascada2);
		// The next level read carries no fog, particles or coins over
		Level l = leer(1);
		assertFalse(Level.niebla);
		assertFalse(l.particulas);
		assertEquals(0, l.ncoins);
		assertEquals(0, l.dibcascada2);
		assertEquals(9999, l.blocks[7].tipo_puerta);
		assertNull(l.blocks[7].lava);
	}

	@SuppressWarnings("deprecation")
	@Test
	public void cascadaPrimeraTexturaDelNivelTraeSusFotogramas() throws Exception {
		File apk = File.createTempFile("nivel", ".apk");
		apk.deleteOnExit();
		// try-with-resources closes the zip before its path is added, so the entry is complete
		// when the assets read it.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/levels/nivel25"));
			// A single block line naming text206 first; the file never names text213, so the
			// assert below shows that getTexturasLevel adds it for that texture.
			zip.write("bloque,0,/textures/main/text206.png,/textures/main/text2.png,0,nada\n".getBytes());
		}
		// addAssetPath is deprecated, hence the warning suppression on the method.
		Bricks.activity.getAssets().addAssetPath(apk.getPath());
		List<String> texturas = Menu.getTexturasLevel(25);
		assertEquals("/textures/main/text206.png", texturas.get(0));
		assertTrue(texturas.contains("/textures/main/text213.png"));
	}
}
