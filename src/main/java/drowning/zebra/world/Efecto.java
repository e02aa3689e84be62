package drowning.zebra.world;

import javax.microedition.khronos.opengles.GL10;

import drowning.zebra.bricks.Bricks;

/**
 * A beam standing at (x, y, z), drawn with efectostextures 73 and 74 in turn. When sube is set it
 * grows vel units a tick up to 256; dir 1 mirrors it.
 */
public class Efecto {
	float x,y,z,alto;
	int vel,dir,anim=0,step=0;

	public Efecto(float x,float y,float z,int vel,int dir,boolean sube){
		this.x=x;
		this.y=y;
		this.z=z;
		this.vel=vel;
		this.dir=dir;
		alto=sube?0:256;
	}
	public void refresh(){
		if (alto<256) alto+=vel;
		step++;
		if (step>=3){
			step=0;
			anim=1-anim;
		}
	}
	public void draw(){
		if (alto<=0) return;
		Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, Bricks.efectostextures.get(73+anim).texture[0]);
		Bricks.glmain.glPushMatrix();
		Bricks.glmain.glTranslatef(x, y+alto/2, z);
		Bricks.glmain.glScalef(48, alto, 1);
		Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
		Bricks.resetCoordsAtlas(dir==1);
		Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length / 3);
		Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		Bricks.glmain.glPopMatrix();
		Bricks.resetCoordsAtlas(false);
	}
}
