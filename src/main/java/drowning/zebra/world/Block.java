/*
 * Holds the geometry of one level block: textured Square surfaces for walls, floor, their far
 * copies and raised copies, optional Lava, Sierra and Lanza objects, and four rows of Plataforma
 * slots. Builders call the setParedX and setSuelo methods first, which create the Squares, then
 * setTexturas, setTexturasArriba and the setTexturaX coordinate methods, which dereference them.
 * Platforms are added by creaPlataforma into a row chosen from their x offset against the floor
 * and kept ordered by height, and removed with borrarPlataf, which shifts the rest of the row
 * down.
 */
package drowning.zebra.world;

import android.util.Log;

public class Block {
	
	public int tipo_fireball,tipo_puerta,tipo_secreto;
	public Square paredalta, paredbaja, suelo, ladoizq, ladodch, paredlejos, suelolejos, paredizqlejos, pareddchlejos,
	paredarriba, paredarribadch, paredarribaizq, paredarribalejos, adornodelante,adornofondo,techo,ladoizqlejos,ladodchlejos,ladoizqplaya,ladodchplaya;
	public Lava lava,lavadelante,lavalejos;
	public Sierra sierra,sierralejos;
	public Lanza lanza;
	public int maxplatf=64;
	public boolean playa;
	 /**
	  * Four rows of 16 slots, sized from maxplatf's initial value of 64 when the Block is built;
	  * the insert and delete code shifts entries so a row filled from index 0 stays contiguous.
	  */
	 public Plataforma [][] plataf=new Plataforma[4][maxplatf/4];
	 
	/**
	 * Removes the platform at pos in row numarray by shifting every later slot one place left and
	 * nulling the last slot; e.g. removing index 2 moves 3 to 2, 4 to 3 and so on.
	 */
	public void borrarPlataf(int numarray,int pos){
		Log.d("PLATAFORMA","A BORRAR PLAT NUM= "+pos);
		plataf[numarray][pos]=null;
		for (int z=pos;z<plataf[numarray].length-1;z++){
			plataf[numarray][z]=plataf[numarray][z+1];
		}
		plataf[numarray][plataf[numarray].length-1]=null;
	}
	/**
	 * Empties all four rows.
	 */
	public void borrarPlataf(){
		for (int z=0;z<4;z++){
			for (int k=0;k<plataf[z].length;k++){
				plataf[z][k]=null;
			}
		}
	}
	
	/**
	 * Countdown loaded to timefireball by setContFireball; nothing in this class decrements it.
	 */
	public int contfireball=0;
	final int timefireball=50;
	
	public Block(){
		
	};
	public void refresh(){
		
	}
	/**
	 * Returns false and creates nothing when the row already holds a platform at the same x and y
	 * or has no free slot; otherwise inserts and returns true. suelo must already be set.
	 */
	public boolean creaPlataforma(float x,float y,float z,int ancho,int texSuelo,int texBorde,int alto,int ps){
		//se comprueba que no exista ya una plataforma en la misma posicion
		int i,nplatf=-1;
		// Row index is the x offset from the floor's first corner in steps of 32, e.g. offset 70
		// gives row 2; offsets of 128 or more, or -32 or less, fall outside rows 0 to 3 and throw
		// ArrayIndexOutOfBoundsException.
		int numarray=(int)((x-suelo.getP1().x)/32);
		
		for (i=0;i<plataf[numarray].length;i++){
			if ((plataf[numarray][i]!=null) && ((plataf[numarray][i].x==x && plataf[numarray][i].y==y))){
				Log.d("PLATAFORMA","PLATAFORMA REPE");
				return false;
			}
		}		
		for (i=0;i<plataf[numarray].length;i++){
			if (plataf[numarray][i]==null){
				nplatf=i;
				break;
			}
		}			
		// Integer division happens before widening to float, so ancho 100 gives 3.0; this is the
		// horizontal texture repeat used for suelo and borde below.
		float tam=ancho/32;
		if (nplatf<0){
			Log.d("PLATAFORMA","NO MAS PLATAFORMAS ALLOWED "+maxplatf);
			return false;
		}
		int pos=0;
		boolean enc=false;
		// Inserts before the first platform whose y is greater, so the row stays sorted by
		// ascending y; when none is higher the new one goes into the first free slot.
		for (i=0;i<plataf[numarray].length;i++){
			if (plataf[numarray][i]!=null && plataf[numarray][i].y>y){
				pos=i;		
				enc=true;
				System.out.println("POSICION "+pos);
				break;
			}
		}		
		if (!enc) pos=nplatf;
		// Shifts entries from pos onward one place right; in a contiguous row with a free slot the
		// entry overwritten at the end is null.
		for (int k=(plataf[numarray].length-1);k>pos;k--){
			plataf[numarray][k]=plataf[numarray][k-1];
		}
		plataf[numarray][pos]=new Plataforma(x,y,z,ancho,alto,ps);
		plataf[numarray][pos].suelo.setTexture(texSuelo+0+1);
		plataf[numarray][pos].suelo.setTextureCoords(0, 1, tam, 1, 0, 0, tam, 0);		
		plataf[numarray][pos].borde.setTexture(texBorde+0+1);
		plataf[numarray][pos].borde.setTextureCoords(0, 1, tam, 1, 0, 0, tam, 0);		
		plataf[numarray][pos].bordeizq.setTexture(texBorde+0+1);
		plataf[numarray][pos].bordedch.setTexture(texBorde+0+1);
		// Incremented only so the log message counts from 1.
		nplatf++;				
		Log.d("PLATAFORMA","PLATAFORMA CREADA NUM= "+nplatf);
		return true;
	}
	
	
	public boolean isEmpty(){
		return false;
	}
	public void setParedAlta(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		
		paredalta=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		// Same quad raised 128 units; setTexturasArriba needs this created first.
		paredarriba=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
	}	
	public void setSuelo(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		suelo=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		// Resetting the floor drops any lava or sierra, so creaLava and creaSierra must be called
		// after setSuelo.
		lava=null;
		sierra=null;
	}
	public void setContFireball(){
		if (tipo_fireball>0) contfireball=timefireball;
	}
	public void setParedBaja(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		paredbaja=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
	}	
	public void setParedIzquierda(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		ladoizq=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		// Far copy, identical but pushed 64 units back in z.
		ladoizqlejos=new Square(x1,y1,z1-64,x2,y2,z2-64,x3,y3,z3-64,x4,y4,z4-64);
	}	
	public void setParedDerecha(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		ladodch=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		ladodchlejos=new Square(x1,y1,z1-64,x2,y2,z2-64,x3,y3,z3-64,x4,y4,z4-64);
	}	
	public void setParedLejos(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		paredlejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		paredarribalejos=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
	}	
	public void setSueloLejos(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		suelolejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		// Likewise clears the far hazards, so creaLavaLejos and creaSierraLejos must follow this
		// call.
		lavalejos=null;
		sierralejos=null;
	}	
	public void setParedIzquierdaLejos(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		paredizqlejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		paredarribaizq=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
	}	
	
	public void setParedDerechaLejos(int x1,int y1,int z1,
			int x2,int y2,int z2,
			int x3,int y3,int z3,
			int x4,int y4,int z4){
		pareddchlejos=new Square(x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
		paredarribadch=new Square(x1,y1+128,z1,x2,y2+128,z2,x3,y3+128,z3,x4,y4+128,z4);
	}
	
	
	
	
	
	/**
	 * Every Square named here must already exist from its setter, or a NullPointerException is
	 * thrown.
	 */
	public void setTexturas(int texParedAlta,int texSuelo,int texParedBaja,int texLadoIzq,int texLadoDch,int texParedLejos,int  texSueloLejos,  int texParedIzqLejos, int texParedDchLejos){
		paredalta.setTexture(texParedAlta+0);
		suelo.setTexture(texSuelo+0);
		paredbaja.setTexture(texParedBaja+0);
		ladoizq.setTexture(texLadoIzq+0);
		// Far side copies get the side texture only when a far floor texture is given;
		// texSueloLejos 0 gives them texture 0 too.
		if (texSueloLejos!=0) ladoizqlejos.setTexture(texLadoIzq+0); else ladoizqlejos.setTexture(0);
		ladodch.setTexture(texLadoDch+0);
		if (texSueloLejos!=0) ladodchlejos.setTexture(texLadoDch+0); else ladodchlejos.setTexture(0);
		
		paredlejos.setTexture(texParedLejos+0);
		suelolejos.setTexture(texSueloLejos+0);
		paredizqlejos.setTexture(texParedIzqLejos+0);
		pareddchlejos.setTexture(texParedDchLejos+0);
	}
	public void setTexturasArriba(int texParedArriba,int texParedArribaLejos,int texParedArribaIzq,int texParedArribaDch){
		paredarriba.setTexture(texParedArriba+0);
		paredarribalejos.setTexture(texParedArribaLejos+0);
		paredarribaizq.setTexture(texParedArribaIzq+0);
		paredarribadch.setTexture(texParedArribaDch+0);
	}
	public void creaLava(float x,float y,float z,float ww,float hh){
		lava=new Lava(x,y,z,ww,hh);
	}
	public void creaLavaLejos(float x,float y,float z,float ww,float hh){
		lavalejos=new Lava(x,y,z,ww,hh);
	}
	public void creaLavaDelante(float x,float y,float z,float ww,float hh){
		lavadelante=new Lava(x,y,z,ww,hh);
	}
	
	public void creaSierra(float x,float y,float z){
		sierra=new Sierra(x,y,z);
	}
	public void creaSierraLejos(float x,float y,float z){
		sierralejos=new Sierra(x,y,z);
	}
	public void creaLanza(float x,float y,float z){
		lanza=new Lanza(x,y,z);
	}
	
	public void setTexturaParedAlta(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		paredalta.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaSuelo(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		suelo.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaParedBaja(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		
		paredbaja.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaParedIzquierda(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		ladoizq.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
		// Near and far copies share one set of coordinates.
		ladoizqlejos.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaParedDerecha(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		ladodch.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
		ladodchlejos.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaParedLejos(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		paredlejos.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaSueloLejos(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		suelolejos.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaParedIzquierdaLejos(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		paredizqlejos.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	public void setTexturaParedDerechaLejos(float u1, float v1, float u2, float v2, float u3, float v3, float u4, float v4){
		pareddchlejos.setTextureCoords(u1,v1,u2,v2,u3,v3,u4,v4);
	}
	

	public int getMaxplatf() {
		return maxplatf;
	}

	public void setMaxplatf(int maxplatf) {
		this.maxplatf = maxplatf;
	}
	public boolean isPlaya() {
		return playa;
	}

	public void setPlaya(boolean playa) {
		this.playa = playa;
	}

	
	
		
}
