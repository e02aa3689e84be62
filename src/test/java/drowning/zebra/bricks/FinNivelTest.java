/*
 * Calls Menu.checkEndGame directly on hand-built state to check the end-of-level payout and
 * unlocking. Before each test, preparar sets the shared static fields and a fresh Menu; terminar
 * then sets the level and the highest open level and runs the check. The tests read the silver in
 * three places (the menu, Menu.plata and Jack), along with the highest open level and the message
 * chosen.
 */
package drowning.zebra.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import drowning.zebra.menu.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Menu.checkEndGame as the exit fade calls it: the level was started (enpausa), Jack has 100
 * life and the player 1000 silver.
 */
@RunWith(RobolectricTestRunner.class)
public class FinNivelTest {

	Menu menu;

	@Before
	public void preparar() {
		Bricks.activity = Robolectric.buildActivity(Activity.class).create().get();
		menu = Bricks.mMenu = new Menu();
		menu.setPla(1000);
		Menu.plata = 1000;
		Menu.enpausa = true;
		Menu.showmsg = false;
		Menu.nummsg = -1;
		Bricks.warrior = new Warrior(192, 0, 30);
		Bricks.warrior.setLife(100);
	}

	/**
	 * levelMax and nivel must be set before checkEndGame runs, since it reads both.
	 */
	void terminar(int nivel, int nivelMax) {
		menu.setLevelMax(nivelMax);
		Bricks.nivel = nivel;
		Menu.checkEndGame();
	}

	@Test
	public void nivelMasAltoPagaOnceYAbreElSiguiente() {
		terminar(5, 5);
		// From 1000 silver and 100 life, finishing the highest open level pays 1100, which is 11
		// per point of life.
		assertEquals(2100, menu.getPla());
		assertEquals(2100, Menu.plata);
		assertEquals(2100, Bricks.warrior.getSilver());
		assertEquals(6, menu.getLevelMax());
		assertTrue(Menu.showmsg);
		assertEquals(Menu.MSG_ENDLEVEL, Menu.nummsg);
	}

	@Test
	public void repetirNivelPagaMenosYNoAbreNada() {
		// Levels 1 to 3: life x 4
		terminar(2, 5);
		// Replaying level 2 pays 100 x 4 = 400 on top of 1000.
		assertEquals(1400, menu.getPla());
		// Others: life x (level/5 + 5), 50 x 7 on level 12
		Bricks.warrior.setLife(50);
		terminar(12, 20);
		// The payouts add up: 1400 from the previous call plus 50 x 7 = 350 gives 1750.
		assertEquals(1750, menu.getPla());
		assertEquals(20, menu.getLevelMax());
		assertEquals(Menu.MSG_ENDLEVEL, Menu.nummsg);
	}

	@Test
	public void nivel24CierraLaVuelta() {
		terminar(24, 24);
		// Level 24 pays the highest-level rate of 1100, then ends the round: the round counter
		// becomes 2 and the highest open level falls back to 1.
		assertEquals(2100, menu.getPla());
		assertEquals(Menu.MSG_ENDGAME, Menu.nummsg);
		assertEquals(2, menu.getVueltasJuego());
		assertEquals(2, Menu.VUELTAS_JUEGO);
		assertEquals(1, menu.getLevelMax());
		// The next round starts Jack with 15 life less
		assertEquals(335, new Warrior(192, 0, 30).getLife());
	}

	@Test
	public void sinPartidaEnCursoNoPaga() {
		// With no level started, nothing is paid and nothing is opened, yet the end-of-level
		// message still shows.
		Menu.enpausa = false;
		terminar(5, 5);
		assertEquals(1000, menu.getPla());
		assertEquals(5, menu.getLevelMax());
		assertEquals(Menu.MSG_ENDLEVEL, Menu.nummsg);
	}
}
