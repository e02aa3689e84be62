package drowning.zebra.bricks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import drowning.zebra.items.Coin;
import drowning.zebra.menu.Menu;
import drowning.zebra.world.Block;
import drowning.zebra.world.Efecto;
import drowning.zebra.world.LavaMovement;
import drowning.zebra.world.Plataforma;
import drowning.zebra.world.Square;

/**
 * A level read from assets levels/nivelN, plain CSV with one line a part:
 * bloque,altura,suelo,pared,fondo,cosa - the next 128-unit block, its floor at altura; suelo,
 * pared (front and sides) and fondo (back wall) are textures written /textures/main/textN.png, or
 * 0 for none (a floor of 0 is a hole); cosa is nada, puerta (the exit), lava, sierra or lanza.
 * moneda,x,y,valor,oro - a coin, gold when oro is 1.
 * particulas,tipo - 0 rain, 1 leaves, 2 sparks, 3 snow, 4 sand.
 * niebla,r,g,b - fog of that colour, also clearing the screen.
 * cascada,textura - the floor texture animated through the seven that follow it.
 * balsa,x,y,ps - the raft of levels 32, 33 and 47.
 */
public class Level {
	// Lowest point of the walls under each floor
	static final int BASE=-320;

	public static float[] fogColor={0.5f,0.5f,0.5f,1.0f};
	public static FloatBuffer fogColorBuffer;
	public static boolean niebla,clearniebla,fondomovil;
	public static int dibujofondo=70;
	public static LavaMovement lavamovement=new LavaMovement();
	public static String extensiontext=".png";

	static {
		fogColorBuffer=ByteBuffer.allocateDirect(16).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fogColorBuffer.put(fogColor).position(0);
	}

	int nivel;
	public Block[] blocks;
	public int nblocks;
	public Coin[] coins;
	public int ncoins;
	public Plataforma plat32,plat33,plat47;
	public int dibcascada,dibcascada2,dibcascada3,dibcascada4,contcascada;
	public float stepcascada=32;
	public int scrollStop;
	public boolean particulas;
	int tipoparticulas;
	public Efecto[] rayomagos=new Efecto[8];
	public int nrayomagos;
	public Efecto[] escupitajos=new Efecto[0];
	public int nescupitajos;

	public Level(int nivel){
		this.nivel=nivel;
	}

	public void creaNivel(){
		ArrayList<Block> bloques=new ArrayList<Block>();
		ArrayList<Coin> monedas=new ArrayList<Coin>();
		niebla=false;
		clearniebla=false;
		try{
			BufferedReader br=new BufferedReader(new InputStreamReader(Bricks.activity.getAssets().open("levels/nivel"+nivel)));
			String linea;
			while ((linea=br.readLine())!=null){
				String[] c=linea.split(",");
				if (c[0].equals("bloque")){
					bloques.add(creaBloque(bloques.size(),c));
				}else if (c[0].equals("moneda")){
					Coin m=new Coin();
					m.setX(Integer.parseInt(c[1]));
					m.setY(Integer.parseInt(c[2]));
					m.setZ(32);
					m.setValor(Integer.parseInt(c[3]));
					m.setGold(c[4].equals("1"));
					monedas.add(m);
				}else if (c[0].equals("particulas")){
					particulas=true;
					tipoparticulas=Integer.parseInt(c[1]);
				}else if (c[0].equals("niebla")){
					niebla=true;
					clearniebla=true;
					for (int i=0;i<3;i++) fogColor[i]=Float.parseFloat(c[i+1]);
					fogColorBuffer.put(fogColor).position(0);
				}else if (c[0].equals("cascada")){
					dibcascada2=textura(c[1]);
				}else if (c[0].equals("balsa")){
					int ps=Integer.parseInt(c[3]);
					Plataforma p=new Plataforma(Integer.parseInt(c[1]),Integer.parseInt(c[2]),32,64,0,ps);
					p.suelo.setTexture(ps+1);
					p.borde.setTexture(ps+1);
					p.bordeizq.setTexture(ps+1);
					p.bordedch.setTexture(ps+1);
					if (nivel==32) plat32=p;
					if (nivel==33) plat33=p;
					if (nivel==47) plat47=p;
				}
			}
			br.close();
		}catch (IOException e){
			e.printStackTrace();
		}
		blocks=bloques.toArray(new Block[0]);
		nblocks=blocks.length;
		coins=monedas.toArray(new Coin[0]);
		ncoins=coins.length;
		Bricks.nivel_cargado=true;
		Bricks.level_running=true;
	}

	/**
	 * Block i spans x from i*128 to i*128+128 and z from 64 (front) back to -64, where the back
	 * wall rises 128 above the floor.
	 */
	Block creaBloque(int i,String[] c){
		int h=Integer.parseInt(c[1]);
		int suelo=textura(c[2]),pared=textura(c[3]),fondo=textura(c[4]);
		int x0=i*128,x1=x0+128;
		Block b=new Block();
		b.setSuelo(x0,h,64,x1,h,64,x0,h,-64,x1,h,-64);
		b.setSueloLejos(x0,h,64,x1,h,64,x0,h,-64,x1,h,-64);
		b.setParedBaja(x0,BASE,64,x1,BASE,64,x0,h,64,x1,h,64);
		b.setParedIzquierda(x0,BASE,64,x0,BASE,-64,x0,h,64,x0,h,-64);
		b.setParedIzquierdaLejos(x0,BASE,64,x0,BASE,-64,x0,h,64,x0,h,-64);
		b.setParedDerecha(x1,BASE,-64,x1,BASE,64,x1,h,-64,x1,h,64);
		b.setParedDerechaLejos(x1,BASE,-64,x1,BASE,64,x1,h,-64,x1,h,64);
		b.setParedAlta(x0,h,-64,x1,h,-64,x0,h+128,-64,x1,h+128,-64);
		b.setParedLejos(x0,h,-64,x1,h,-64,x0,h+128,-64,x1,h+128,-64);
		b.setTexturas(fondo,suelo,pared,pared,pared,0,0,0,0);
		// Squares that no level shows: Bricks reads them, texture 0 draws nothing
		Square nada=new Square(x0,h,64,x1,h,64,x0,h,64,x1,h,64);
		b.techo=nada;
		b.adornodelante=nada;
		b.adornofondo=nada;
		b.ladoizqplaya=nada;
		b.ladodchplaya=nada;
		if (c[5].equals("puerta")) b.tipo_puerta=9999;
		if (c[5].equals("lava")){
			b.creaLava(x0,h,64,128,128);
			b.creaLavaDelante(x0,h,64,128,128);
		}
		if (c[5].equals("sierra")) b.creaSierra(x0+64,h,32);
		if (c[5].equals("lanza")) b.creaLanza(x0+64,h,32);
		return b;
	}

	/**
	 * "/textures/main/text12.png" gives 12, "0" gives 0.
	 */
	static int textura(String s){
		if (s.equals("0")) return 0;
		return Integer.parseInt(s.substring(s.lastIndexOf("text")+4,s.lastIndexOf(".")));
	}

	/**
	 * Runs on the GL thread. Index N of Bricks.worldtextures holds textN.png; the other entries,
	 * up to at least 150, hold one texture with no image.
	 */
	public void cargaTexturas(){
		Atlas vacia=new Atlas("", "dummy.dzi", false);
		for (String s:Menu.getTexturasLevel(nivel)){
			if (s.startsWith("/textures/main/")){
				int n=textura(s);
				while (Bricks.worldtextures.size()<=n) Bricks.worldtextures.add(vacia);
				Bricks.worldtextures.set(n,new Atlas("",s.substring(15),false));
			}
		}
		while (Bricks.worldtextures.size()<150) Bricks.worldtextures.add(vacia);
	}

	public void refresh(){
		contcascada++;
		if (contcascada>=32) contcascada=0;
		lavamovement.refresh();
		for (int i=0;i<nblocks;i++){
			if (blocks[i].sierra!=null) blocks[i].sierra.refresh();
			if (blocks[i].lanza!=null) blocks[i].lanza.refresh();
		}
		for (int i=0;i<ncoins;i++) coins[i].refresh();
		for (int i=0;i<nrayomagos;i++) rayomagos[i].refresh();
	}

	public void addRayomago(float x,float y,float z,int vel,int dir,boolean sube){
		if (nrayomagos<rayomagos.length){
			rayomagos[nrayomagos]=new Efecto(x,y,z,vel,dir,sube);
			nrayomagos++;
		}
	}

	public int getTipoParticles(){
		return tipoparticulas;
	}
}
