package drowning.zebra.world;

/**
 * A corner of a Square, a texture coordinate (z 0) or a node of a Lava grid.
 */
public class Punto {
	public float x,y,z;

	public Punto(float x,float y,float z){
		this.x=x;
		this.y=y;
		this.z=z;
	}
	public float getX(){
		return x;
	}
	public float getY(){
		return y;
	}
	public float getZ(){
		return z;
	}
}
