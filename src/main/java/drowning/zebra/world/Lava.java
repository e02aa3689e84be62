package drowning.zebra.world;

/**
 * A level grid of 5 by 5 nodes, ww along x from x and hh back along z from z. Bricks raises the
 * inner nodes by Level.lavamovement; the borders stay level, as no side is flagged.
 */
public class Lava {
	int xtam=5,ytam=5;
	public Punto[][] suelo;
	boolean izquierda,derecha,arriba,debajo;

	public Lava(float x,float y,float z,float ww,float hh){
		suelo=new Punto[xtam][ytam];
		for (int i=0;i<xtam;i++){
			for (int j=0;j<ytam;j++){
				suelo[i][j]=new Punto(x+(ww*i)/(xtam-1),y,z-(hh*j)/(ytam-1));
			}
		}
	}
	public int getXtam(){
		return xtam;
	}
	public int getYtam(){
		return ytam;
	}
	public boolean isIzquierda(){
		return izquierda;
	}
	public boolean isDerecha(){
		return derecha;
	}
	public boolean isArriba(){
		return arriba;
	}
	public boolean isDebajo(){
		return debajo;
	}
}
