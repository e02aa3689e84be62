package drowning.zebra.world;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bricks laid in a block (Block.creaPlataforma, as Bricks.processPlatfform calls it) and how long
 * each colour lasts.
 */
@RunWith(RobolectricTestRunner.class)
public class PlataformaTest {

	Block bloque;

	@Before
	public void preparar() {
		// Block 1 of a level: x 128 to 256, floor at 0
		bloque = new Block();
		bloque.setSuelo(128, 0, 64, 256, 0, 64, 128, 0, -64, 256, 0, -64);
	}

	boolean poner(float x, float y) {
		return bloque.creaPlataforma(x, y, 32, 32, 0, 0, 0, 0);
	}

	@Test
	public void mismoSitioRechazado() {
		assertTrue(poner(208, 16));
		assertFalse(poner(208, 16));
		// (208-128)/32 = row 2; the same x one step higher is another brick
		assertTrue(poner(208, 24));
		assertEquals(24, bloque.plataf[2][1].y, 0);
		assertNull(bloque.plataf[2][2]);
	}

	@Test
	public void filaLlenaRechazada() {
		for (int i = 1; i <= 16; i++)
			assertTrue(poner(144, i * 8));
		assertFalse(poner(144, 200));
		assertEquals(128, bloque.plataf[0][15].y, 0);
		// Another row of the same block still has room
		assertTrue(poner(176, 200));
	}

	@Test
	public void filaOrdenadaPorAltura() {
		poner(240, 40);
		poner(240, 16);
		poner(240, 64);
		poner(240, 24);
		float[] alturas = new float[4];
		for (int i = 0; i < 4; i++)
			alturas[i] = bloque.plataf[3][i].y;
		assertArrayEquals(new float[] { 16, 24, 40, 64 }, alturas, 0);
	}

	@Test
	public void duracionPorColor() {
		int[] ticks = new int[5];
		for (int color = 0; color < 5; color++) {
			Plataforma p = new Plataforma(208, 16, 32, 32, 0, color);
			while (p.contvida > 0) {
				p.refresh(1, 0);
				ticks[color]++;
			}
		}
		// White 10 s at 30 ticks a second, then 5 s more for each colour up to yellow
		assertArrayEquals(new int[] { 300, 450, 600, 750, 900 }, ticks);
	}
}
