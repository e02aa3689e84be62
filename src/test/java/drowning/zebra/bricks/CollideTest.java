package drowning.zebra.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import drowning.zebra.menu.Menu;
import drowning.zebra.world.Block;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Collide on level 24 as the game loads it: blocks of 128 from x 0, floors 256 | 0 0 | saw 0 |
 * hole | spear 0 | lava 0 | hole | 32 | 64 | exit 64 | 256 256.
 */
@RunWith(RobolectricTestRunner.class)
public class CollideTest {

	static final float NADA = -9999f;

	@Before
	public void preparar() {
		Bricks.activity = Robolectric.buildActivity(Activity.class).create().get();
		Bricks.mMenu = new Menu();
		Bricks.nivel = 24;
		Bricks.level = new Level(24);
		Bricks.level.creaNivel();
		Bricks.warrior = new Warrior(170, 0, 30);
	}

	void ladrillo(float x, float y) {
		assertTrue(Bricks.level.blocks[(int) x / 128].creaPlataforma(x, y, 32, 32, 0, 0, 0, 0));
	}

	@Test
	public void alturaDelSuelo() {
		assertEquals(256, Collide.calculaSuelo(100, 0, false), 0);
		assertEquals(0, Collide.calculaSuelo(200, 0, false), 0);
		assertEquals(32, Collide.calculaSuelo(1100, 0, false), 0);
		assertEquals(NADA, Collide.calculaSuelo(576, 0, false), 0);
		assertEquals(NADA, Collide.calculaSuelo(576, 0, true), 0);
		// Slopes: up from 32 to 64, then down from 64 to 32, a quarter of the way in
		Block[] b = Bricks.level.blocks;
		b[8].setSuelo(1024, 32, 64, 1152, 64, 64, 1024, 32, -64, 1152, 64, -64);
		b[9].setSuelo(1152, 64, 64, 1280, 32, 64, 1152, 64, -64, 1280, 32, -64);
		b[8].suelo.setTexture(1);
		b[9].suelo.setTexture(1);
		assertEquals(40, Collide.calculaSuelo(1056, 0, false), 0);
		assertEquals(56, Collide.calculaSuelo(1184, 0, false), 0);
	}

	@Test
	public void ladrilloSalvaLaCaida() {
		// Two bricks in the hole (x 512-640): tops 0 and 8, both spanning 544-576
		ladrillo(560, 0);
		ladrillo(560, 8);
		assertEquals(NADA, Collide.calculaSuelo(560, 0, false), 0);
		assertEquals(0, Collide.calculaSuelo(560, 3, true), 0);
		// A top up to 4 above the feet still holds him, and the highest wins
		assertEquals(8, Collide.calculaSuelo(560, 4, true), 0);
		assertEquals(NADA, Collide.calculaSuelo(580, 4, true), 0);
		// Over the lava a brick at or below the feet saves him
		Bricks.warrior.setX(832);
		ladrillo(848, 8);
		assertFalse(Collide.sueloMata(840, 8, true, true));
		assertTrue(Collide.sueloMata(840, 7, true, true));
		assertTrue(Collide.sueloMata(840, 8, false, true));
	}

	@Test
	public void paredesYEscalonesDeLadrillos() {
		// A brick one step (16) above the feet: he climbs it
		ladrillo(208, 16);
		assertEquals(NADA, Collide.calculaParedPlataforma(190, 0), 0);
		assertEquals(16, Bricks.warrior.getY(), 0);
		// A brick 24 above it on the same spot makes the edge a wall (x 192)
		Bricks.warrior.setY(0);
		ladrillo(208, 40);
		assertEquals(192, Collide.calculaParedPlataforma(190, 0), 0);
		assertEquals(0, Bricks.warrior.getY(), 0);
		// A brick too high to step on: its left edge facing right, its right edge facing left
		ladrillo(336, 40);
		assertEquals(320, Collide.calculaParedPlataforma(318, 0), 0);
		Bricks.warrior.direccion = 0;
		assertEquals(352, Collide.calculaParedPlataforma(354, 0), 0);
		assertEquals(0, Bricks.warrior.getY(), 0);
	}

	@Test
	public void suelosMortales() {
		assertFalse(Collide.sueloMata(200, 0, false, true));
		assertTrue(Collide.sueloMata(448, 0, false, true));
		assertTrue(Collide.sueloMata(832, 0, false, true));
		// Lava kills on any floor texture
		Bricks.level.blocks[2].creaLava(256, 0, 64, 128, 128);
		assertTrue(Collide.sueloMata(320, 0, false, false));
		// The spear kills only while up (after 60 ticks down), and only when spears count
		assertFalse(Collide.sueloMata(704, 0, false, true));
		for (int i = 0; i < 60; i++)
			Bricks.level.blocks[5].lanza.refresh();
		assertTrue(Collide.sueloMata(704, 0, false, true));
		assertFalse(Collide.sueloMata(704, 0, false, false));
	}
}
