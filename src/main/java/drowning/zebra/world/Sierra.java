package drowning.zebra.world;

/**
 * Three saw blades in a row, half sunk in the floor at (x, y, z). Each blade turns through four
 * frames, comuntextures 100-103, 104-107 and 108-111.
 */
public class Sierra {
	public Square sierra1,sierra2,sierra3;
	int anim=0,step=0;

	public Sierra(float x,float y,float z){
		int xx=(int)x,yy=(int)y,zz=(int)z;
		sierra1=new Square(xx-48,yy-16,zz,xx-16,yy-16,zz,xx-48,yy+16,zz,xx-16,yy+16,zz);
		sierra2=new Square(xx-16,yy-16,zz,xx+16,yy-16,zz,xx-16,yy+16,zz,xx+16,yy+16,zz);
		sierra3=new Square(xx+16,yy-16,zz,xx+48,yy-16,zz,xx+16,yy+16,zz,xx+48,yy+16,zz);
	}
	public void refresh(){
		step++;
		if (step>=2){
			step=0;
			anim++;
			if (anim>3) anim=0;
		}
	}
	public int dibujoActual(int parte){
		return 100+(parte-1)*4+anim;
	}
}
