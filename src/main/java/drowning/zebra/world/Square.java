package drowning.zebra.world;

/**
 * A quad drawn as a triangle strip in the order P1, P2, P3, P4. Texture 0 means nothing is drawn.
 */
public class Square {
	Punto p1,p2,p3,p4,u1,u2,u3,u4;
	public int texture;

	public Square(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		p1=new Punto(x1,y1,z1);
		p2=new Punto(x2,y2,z2);
		p3=new Punto(x3,y3,z3);
		p4=new Punto(x4,y4,z4);
		// The full texture until setTextureCoords
		setTextureCoords(0, 1, 1, 1, 0, 0, 1, 0);
	}
	public void setTextureCoords(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		this.u1=new Punto(u1,v1,0);
		this.u2=new Punto(u2,v2,0);
		this.u3=new Punto(u3,v3,0);
		this.u4=new Punto(u4,v4,0);
	}
	public Punto getP1(){
		return p1;
	}
	public Punto getP2(){
		return p2;
	}
	public Punto getP3(){
		return p3;
	}
	public Punto getP4(){
		return p4;
	}
	public Punto getU1(){
		return u1;
	}
	public Punto getU2(){
		return u2;
	}
	public Punto getU3(){
		return u3;
	}
	public Punto getU4(){
		return u4;
	}
	public int getTexture(){
		return texture;
	}
	public void setTexture(int texture){
		this.texture=texture;
	}
}
