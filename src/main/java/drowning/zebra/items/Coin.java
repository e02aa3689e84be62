/*
 * Models a dropped coin that refresh moves by one frame, pulls toward the warrior and keeps on the
 * ground, and that draw renders as a spinning textured quad sized by its value. refresh updates
 * position, speed and animation frame, and draw reads the position and frame that refresh left.
 * tiempo only counts down here, by one per refresh.
 */
package drowning.zebra.items;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Collide;
import drowning.zebra.bricks.FastMath;

public class Coin {
	
	// Datos de juego
	float x, y, z, vx, vy;
	int valor, anim, step, tiempo;
	boolean gold;
	int dir;

	// ImgTiles
	int dib_gold_sec[] = {
		0,1,2,3,4,5,6,7
	};
	int dib_silver_sec[] = {
		8,9,10,11,12,13,14,15
	};

	public Coin() {
		x = 0; y = 0; z = 0;
		vx = 0; vy = 0;
		valor = 0; anim = 0; step = 0; tiempo = 0;
		gold = false;
	}
	
	/**
	 * Horizontal speed moves the coin first and then decays by 0.35 to a floor of 0: vx 1.0 moves
	 * 1.0, 0.65 and 0.30, then stops, about 1.95 units in all. dir 0 moves left and any other
	 * value moves right.
	 */
	public void refresh() {
		if (dir == 0) {
			desplazarX(-vx);
			vx -= 0.35f;
			if (vx < 0) {
				vx = 0;
			}
		} else {
			desplazarX(vx);
			vx -= 0.35f;
			if (vx < 0) {
				vx = 0;
			}
		}

		y += vy;
		vy -= 0.35f;
		// Gravity adds 0.35 downward per frame, and the fall speed is capped at 4.
		if (vy < -4) {
			vy = -4;
		}
		// Within 32 units of the warrior the coin steps 6.5 units straight toward him, and this
		// happens before the ground clamp below.
		if (Collide.distancia(x, y, Bricks.warrior.getX(), Bricks.warrior.getY()) < 32) {
			float ang = (float) Math.toDegrees(FastMath.atan2(Bricks.warrior.getY() - y, Bricks.warrior.getX() - x));
			x += (FastMath.cosDeg(ang) * 6.5f);
			y += (FastMath.sinDeg(ang) * 6.5f);
		}
		float sueloycentro = Collide.calculaSuelo(x,y,true);
		if (y < sueloycentro) {
			y = sueloycentro;
		}

		tiempo--;
		
		step++;
		// The frame advances every second refresh and wraps after 8, so a full spin takes 16
		// refreshes. Both sequences have 8 entries, so the wrap fits either one.
		if (step >= 2) {
			step = 0;
			anim++;
			if (anim >= dib_silver_sec.length) {
				anim = 0;
			}
		}
	}
	
	void desplazarX(float cant) {
		// The move is refused where the ground at the new x lies more than 8 units above the coin.
		float suelo = Collide.calculaSuelo(x + cant, y, false);
		if (suelo <= (y + 8)) {
			x += cant;
		}
	}
	
	int dibujoActual() {
		if (gold) {
			return(dib_gold_sec[anim]);
		} else {
			return(dib_silver_sec[anim]);
		}
	}
	
	public void draw() {
		int pos = dibujoActual();

		Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.comuntextures.get(pos).texture[0]);
		Bricks.glmain.glPushMatrix();
		// Size grows with value, e.g. valor 90 gives 15 + 4 = 19, and the quad is raised by half
		// its size.
		float tam = 15 + (valor / 22.5f);
		Bricks.glmain.glTranslatef(x, y + tam/2, z);
		Bricks.glmain.glScalef(tam, tam, 1.0f);
		Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
		Bricks.resetCoordsAtlas(false);
		Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
		Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length / 3);
		Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
		Bricks.glmain.glPopMatrix();		
		Bricks.resetCoordsAtlas(false);
	}
	
	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getZ() {
		return z;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public int getValor() {
		return valor;
	}

	public void setValor(int valor) {
		this.valor = valor;
	}

	public int getAnim() {
		return anim;
	}

	public void setAnim(int anim) {
		this.anim = anim;
	}

	public boolean isGold() {
		return gold;
	}

	public void setGold(boolean gold) {
		this.gold = gold;
	}

	public int getTiempo() {
		return tiempo;
	}

	public void setTiempo(int tiempo) {
		this.tiempo = tiempo;
	}

	public float getVx() {
		return vx;
	}

	public void setVx(float vx) {
		this.vx = vx;
	}

	public float getVy() {
		return vy;
	}

	public void setVy(float vy) {
		this.vy = vy;
	}

	public int getDir() {
		return dir;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}
	
}
