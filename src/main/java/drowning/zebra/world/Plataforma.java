package drowning.zebra.world;

/**
 * One brick centred on x, its top at y, 32 deep around z. It lasts 300 ticks when white (ps 0)
 * and 150 more for each colour up to yellow (ps 4).
 */
public class Plataforma {
	public Square suelo,borde,bordeizq,bordedch;
	public float x,y;
	public int contvida;
	int dirbalsa=1,contbalsa=0;

	/**
	 * alto 0 gives a brick 16 high.
	 */
	public Plataforma(float x,float y,float z,int ancho,int alto,int ps){
		this.x=x;
		this.y=y;
		if (alto==0) alto=16;
		int xi=(int)x-ancho/2,xf=(int)x+ancho/2;
		int ya=(int)y,yb=(int)y-alto;
		int zd=(int)z+16,zt=(int)z-16;
		suelo=new Square(xi,ya,zd,xf,ya,zd,xi,ya,zt,xf,ya,zt);
		borde=new Square(xi,yb,zd,xf,yb,zd,xi,ya,zd,xf,ya,zd);
		bordeizq=new Square(xi,yb,zt,xi,yb,zd,xi,ya,zt,xi,ya,zd);
		bordedch=new Square(xf,yb,zd,xf,yb,zt,xf,ya,zd,xf,ya,zt);
		contvida=300+ps*150;
	}
	public void refresh(int bloque,int j){
		contvida--;
	}
	/**
	 * A raft moves one unit a tick along x and turns back every 256 units.
	 */
	public void refreshBalsa(){
		Square[] partes={suelo,borde,bordeizq,bordedch};
		for (Square s:partes){
			s.p1.x+=dirbalsa;
			s.p2.x+=dirbalsa;
			s.p3.x+=dirbalsa;
			s.p4.x+=dirbalsa;
		}
		x+=dirbalsa;
		contbalsa++;
		if (contbalsa>=256){
			contbalsa=0;
			dirbalsa=-dirbalsa;
		}
	}
}
