package drowning.zebra.bricks;

import android.graphics.Bitmap;

/**
 * A menu texture that keeps where its image came from, so Menu's cache can make it again after
 * the GL context is lost (onPause, onResume).
 */
public class Atlasmenu extends Atlas {
	public String nombre, dir;
	public boolean cifrar;
	public boolean cargadadesdecache;

	public Atlasmenu(String dir, String nombre, boolean cifrar) {
		super(dir, nombre, cifrar);
		this.dir = dir;
		this.nombre = nombre;
		this.cifrar = cifrar;
	}

	/**
	 * Reads the image from disk again into a new texture.
	 */
	public void refreshTexture() {
		cargaTextura(dir, nombre, cifrar);
	}

	/**
	 * Makes the texture from the bitmap Menu.cargarCache kept; null (no file) leaves no image.
	 */
	public void refreshTexture(Bitmap b) {
		if (b != null)
			cargaTextura(b);
		cargadadesdecache = true;
	}
}
