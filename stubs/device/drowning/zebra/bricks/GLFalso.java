// Stand-in for the device's OpenGL ES driver: it draws nothing.
package drowning.zebra.bricks;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Stand-in for the device's OpenGL ES 1 driver: it draws nothing. It names a hardware renderer,
 * hands out texture names and answers every other call with zero.
 */
public class GLFalso {

	static int ultimaTextura = 0;

	public static GL10 crear() {
		return (GL10) Proxy.newProxyInstance(GLFalso.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class }, (proxy, metodo, args) -> {
					String nombre = metodo.getName();
					if (nombre.equals("glGetString"))
						return ((Integer) args[0]) == GL10.GL_RENDERER ? "Stand-in GPU" : "GL_OES_draw_texture";
					if (nombre.equals("glGenTextures")) {
						int[] texturas = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							texturas[(Integer) args[2] + i] = ++ultimaTextura;
					}
					if (nombre.equals("glGetIntegerv") && args[1] instanceof int[])
						((int[]) args[1])[(Integer) args[2]] = 2048;
					Class<?> tipo = metodo.getReturnType();
					if (tipo == boolean.class)
						return false;
					if (tipo == int.class)
						return 0;
					if (tipo == String.class)
						return "";
					return null;
				});
	}
}
