package drowning.zebra.bricks;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import drowning.zebra.menu.Menu;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * One GL texture made on the GL thread from an image in the assets or, failing that, in Hybris/
 * on external storage. A name that no file answers leaves texture[0] at 0, with no image.
 */
public class Atlas {
	public int[] texture = new int[1];
	public ArrayList<ATexture> textures = new ArrayList<ATexture>();
	int ancho, alto;
	boolean necesitablend;

	public Atlas(String dir, String name, boolean cifrar) {
		cargaTextura(dir, name, cifrar);
	}

	public Atlas(String name, Bitmap bitmap) {
		cargaTextura(bitmap);
	}

	void cargaTextura(String dir, String name, boolean cifrar) {
		Bitmap b = Menu.ReadFileFromAssets(dir, name, cifrar);
		if (b == null)
			b = Menu.ReadFileFromSD(dir, name, cifrar);
		if (b != null)
			cargaTextura(b);
	}

	void cargaTextura(Bitmap b) {
		ancho = b.getWidth();
		alto = b.getHeight();
		necesitablend = b.hasAlpha();

		Bricks.glmain.glGenTextures(1, texture, 0);
		Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		Bricks.glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		Bricks.glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, b, 0);
		b.recycle();
	}

	public int getAncho() {
		return ancho;
	}

	public int getAlto() {
		return alto;
	}

	public boolean isNecesitablend() {
		return necesitablend;
	}
}
