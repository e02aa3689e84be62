package drowning.zebra.particlesystem;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.bricks.Bricks;

/**
 * Particles of one kind (0 rain, 1 leaves, 2 sparks, 3 snow, 4 sand) moving in a box around the
 * warrior, 512 wide, from 128 below to 256 above him and from 96 behind to 160 in front. One that
 * leaves the box comes back at its far side. They are drawn with comuntextures 135 + tipo.
 */
public class ParticleSystem {
	static final int NUMPARTICULAS=30;
	// base speed along x and y, and size, for each kind
	static final float[] VX={-1,-1.5f,0.5f,-0.5f,-6};
	static final float[] VY={-12,-1,2,-1.5f,-0.5f};
	static final float[] TAM={10,8,4,6,3};
	int tipo;
	float[] x,y,z,vx,vy;
	Random r=new Random();

	public ParticleSystem(int tipo){
		this.tipo=tipo;
	}
	public void initSystem(){
		x=new float[NUMPARTICULAS];
		y=new float[NUMPARTICULAS];
		z=new float[NUMPARTICULAS];
		vx=new float[NUMPARTICULAS];
		vy=new float[NUMPARTICULAS];
		for (int i=0;i<NUMPARTICULAS;i++){
			vx[i]=VX[tipo]*(0.5f+r.nextFloat());
			vy[i]=VY[tipo]*(0.5f+r.nextFloat());
			x[i]=Bricks.warrior.getX()-256+r.nextInt(512);
			y[i]=Bricks.warrior.getY()-128+r.nextInt(384);
			z[i]=Bricks.warrior.getZ()-96+r.nextInt(256);
		}
	}
	public void refreshSystem(){
		float wx=Bricks.warrior.getX();
		float wy=Bricks.warrior.getY();
		for (int i=0;i<NUMPARTICULAS;i++){
			x[i]+=vx[i];
			y[i]+=vy[i];
			if (x[i]<wx-256) x[i]+=512;
			if (x[i]>wx+256) x[i]-=512;
			if (y[i]<wy-128) y[i]+=384;
			if (y[i]>wy+256) y[i]-=384;
		}
	}
	/**
	 * Draws up to n particles, those behind the warrior when detras is set, else those in front.
	 */
	public void drawSystem(boolean detras,int n){
		GL10 gl=Bricks.glmain;
		float wz=Bricks.warrior.getZ();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.comuntextures.get(135+tipo).texture[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
		for (int i=0;i<n && i<NUMPARTICULAS;i++){
			if ((z[i]<wz)==detras){
				gl.glPushMatrix();
				gl.glTranslatef(x[i], y[i], z[i]);
				gl.glScalef(TAM[tipo], TAM[tipo], 1);
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length / 3);
				gl.glPopMatrix();
			}
		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}
}
