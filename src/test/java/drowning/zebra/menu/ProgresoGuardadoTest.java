/*
 * Drives a started game to the map, turns music off, starts level 1, lowers the hero's life and
 * presses Back, then records silver, life and the first six shop counts. After the activity is
 * destroyed it checks the saved preferences. It then overwrites the static Menu fields and builds
 * a new Menu, proving each value comes back from storage and not from the old statics.
 */
package drowning.zebra.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Dispositivo;
import drowning.zebra.items.Items;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgresoGuardadoTest extends PruebaDeMenu {

	@Test
	public void elProgresoSobreviveAUnReinicio() {
		d = new Dispositivo().arrancar();
		alMapa();
		// Options, music off, close.
		d.tocar(750, 445);
		d.esperar(30);
		d.tocar(246, 210);
		d.esperar(30);
		d.atras();
		// Level 1 is played, Jack gets hurt, Back saves the paused game.
		d.tocar(81, 78);
		d.esperar(120);
		assertFalse(Bricks.inmenu);
		// Life 60 pushes vida below 100, which the check below needs, so a life that was never
		// saved would show up.
		Bricks.warrior.setLife(60);
		d.atras();
		d.esperar(5);
		int plata = Menu.plata, vida = Menu.vida;
		int[] ladrillos = new int[6];
		for (int i = 0; i < 6; i++)
			ladrillos[i] = Menu.items.shopArray[i].getCantidad();
		assertTrue(vida < 100);
		assertEquals(2500, plata);
		assertEquals(20, ladrillos[1]);
		// The process ends.
		d.controlador.pause().stop().destroy();
		SharedPreferences datos = d.bricks.getSharedPreferences("DataGame", 0);
		assertFalse(datos.getBoolean("music", true));
		assertEquals(vida, datos.getInt("vida", -1));
		// A new start reads what was saved.
		Menu.plata = Menu.vida = Menu.nivelmasaltoabierto = -1;
		Menu.musica = true;
		Items anterior = Menu.items;
		Bricks.mMenu = new Menu();
		// A fresh Items shows the brick counts come from the saved inventory, not the old object.
		assertTrue(Menu.items != anterior);
		assertEquals(plata, Menu.plata);
		assertEquals(vida, Menu.vida);
		assertEquals(1, Menu.nivelmasaltoabierto);
		assertFalse(Menu.musica);
		for (int i = 0; i < 6; i++)
			assertEquals(ladrillos[i], Menu.items.shopArray[i].getCantidad());
	}
}
