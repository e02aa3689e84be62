/*
 * Plays level 1 to its exit, laying bricks with taps, then checks the payout and that level 2
 * opens.
 */
package drowning.zebra.bricks;

import static drowning.zebra.bricks.JugarTest.hasta;
import static drowning.zebra.bricks.JugarTest.ladrillo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import drowning.zebra.menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TerminarNivelTest {

	@Test
	public void salidaPagaPlataYAbreElNivel2() {
		Dispositivo d = new Dispositivo().arrancar();
		Warrior jack = JugarTest.nivel1(d);
		// Up block 3's step on two bricks, then over block 5's hole on four more
		ladrillo(d, 336, 16);
		// A tap in the button row picks the colour of the next brick laid.
		d.tocar(198, 430);
		ladrillo(d, 368, 32);
		hasta(d, () -> jack.getX() > 560, 250);
		ladrillo(d, 656, 32);
		d.tocar(330, 430);
		ladrillo(d, 688, 32);
		d.tocar(66, 430);
		ladrillo(d, 720, 32);
		d.esperar(20);
		d.tocar(198, 430);
		ladrillo(d, 752, 32);
		// On the exit block he stops, the exit effect and the fade play
		hasta(d, () -> jack.parado, 250);
		assertTrue(jack.getX() >= 896 && jack.getX() < 1024);
		assertEquals(1, Bricks.level.nrayomagos);
		hasta(d, () -> d.bricks.fading, 60);
		hasta(d, () -> Menu.showmsg && Menu.nummsg == Menu.MSG_ENDLEVEL, 30);
		assertTrue(Bricks.inmenu);
		assertFalse(Menu.enpausa);
		// First run: 2500 starting silver plus 11 per point of remaining life, the highest-level
		// rate that FinNivelTest also checks.
		assertEquals(2500 + jack.getLife() * 11, Menu.plata);
		assertEquals(Menu.plata, Bricks.mMenu.getPla());
		assertEquals(2, Bricks.mMenu.getLevelMax());
		assertEquals(2, Menu.nivelmasaltoabierto);
	}
}
