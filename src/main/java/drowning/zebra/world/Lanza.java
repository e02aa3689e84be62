package drowning.zebra.world;

/**
 * A spear at (x, y, z) that stays down (frame 143, harmless) 60 ticks and then rises through
 * frames 144 to 146 for 30.
 */
public class Lanza {
	public Square lanza1,lanza2;
	int cont=0;

	public Lanza(float x,float y,float z){
		int xx=(int)x,yy=(int)y,zz=(int)z;
		lanza1=new Square(xx-4,yy,zz,xx+4,yy,zz,xx-4,yy+48,zz,xx+4,yy+48,zz);
		lanza2=new Square(xx-8,yy+48,zz,xx+8,yy+48,zz,xx-8,yy+64,zz,xx+8,yy+64,zz);
	}
	public void refresh(){
		cont++;
		if (cont>=90) cont=0;
	}
	public int dibujoActual(){
		if (cont<60) return 143;
		return 144+(cont-60)/10;
	}
}
