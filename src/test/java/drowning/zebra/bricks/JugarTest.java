package drowning.zebra.bricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import drowning.zebra.menu.Menu;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JugarTest {

	/** Ticks until the condition holds, at most max. */
	static void hasta(Dispositivo d, BooleanSupplier condicion, int max) {
		for (int i = 0; i < max && !condicion.getAsBoolean(); i++)
			d.esperar(1);
		assertTrue(condicion.getAsBoolean());
	}

	/** Taps the world so that processPlatfform lays a brick with its top centre at (x, y). */
	static void ladrillo(Dispositivo d, float x, float y) {
		d.tocar((3 * (x - Bricks.warrior.getX()) + 640) * Bricks.rx,
				(752 - 3 * (y - 4 - d.bricks.ycam + 178)) * Bricks.ry);
	}

	/** A tap on the cover, No to message 21, until the map shows and takes taps. */
	static void mapa(Dispositivo d) {
		d.tocar(400, 240);
		hasta(d, () -> Menu.nummenu == Menu.MENU_MAPA && Menu.showmsg, 500);
		d.tocar(500, 350);
		hasta(d, () -> !Menu.showmsg, 500);
	}

	/** Map, level 1's tile, until the level runs (the load takes 1.5 s). */
	static Warrior nivel1(Dispositivo d) {
		mapa(d);
		d.tocar(81, 78);
		hasta(d, () -> !Bricks.inmenu && Bricks.texturas_cargadas, 2000);
		return Bricks.warrior;
	}

	@Test
	public void jackGiraYSubePorLadrillos() {
		Dispositivo d = new Dispositivo().arrancar();
		Warrior jack = nivel1(d);
		// He walks right and turns at block 3's step, 32 high
		hasta(d, () -> jack.getDireccion() == 0, 150);
		assertTrue(jack.getX() > 360 && jack.getX() < 384);
		assertEquals(0, jack.getY(), 0);
		// A white brick, its top 32 over the floor, turns him back
		ladrillo(d, 272, 32);
		hasta(d, () -> jack.getDireccion() == 1, 60);
		assertTrue(jack.getX() > 288);
		// Colours 1 and 2 chosen in the button row lay the two steps he climbs
		d.tocar(198, 430);
		ladrillo(d, 336, 16);
		d.tocar(330, 430);
		ladrillo(d, 368, 32);
		assertEquals(19, Menu.items.shopArray[1].getCantidad());
		assertEquals(9, Menu.items.shopArray[2].getCantidad());
		assertEquals(3, Bricks.level.blocks[2].plataf[3][0].suelo.getTexture());
		hasta(d, () -> jack.getX() > 390, 80);
		assertEquals(32, jack.getY(), 0);
		// Slot 5 stops him
		int paradas = Menu.items.shopArray[5].getCantidad();
		d.tocar(730, 430);
		float x = jack.getX();
		d.esperar(10);
		assertEquals(x, jack.getX(), 0);
		assertEquals(paradas - 1, Menu.items.shopArray[5].getCantidad());
		// Standing in his block, he sees neither of its side walls
		assertEquals(List.of(), paredesDibujadas(d, (int) (x / 128)));
		// A charged attack fired on the ground lets him crouch afterwards
		jack.cont_poderoso = 31;
		d.esperar(2);
		jack.down();
		assertTrue(jack.isAgachado());
		jack.up();
	}

	/** Draws block b through a GL that keeps the x of each side wall drawn (a quad at one x). */
	static List<Float> paredesDibujadas(Dispositivo d, int b) {
		List<Float> paredes = new ArrayList<Float>();
		GL10 gl = Bricks.glmain;
		Bricks.glmain = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(p, metodo, args) -> {
					FloatBuffer v = Bricks.buffervertex2;
					if (metodo.getName().equals("glVertexPointer") && args[3] == v && v.get(0) == v.get(3)
							&& v.get(0) == v.get(6) && v.get(0) == v.get(9))
						paredes.add(v.get(0));
					return metodo.invoke(gl, args);
				});
		d.bricks.dibujaBlock(b, 0);
		Bricks.glmain = gl;
		return paredes;
	}
}
