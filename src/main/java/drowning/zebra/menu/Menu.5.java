package drowning.zebra.menu;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.flurry.android.FlurryAgent;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.R;
import drowning.zebra.items.Items;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Menu {

	public static Items items;
	
	static int leveldown = -1;

	public static int vida = 0;
	public static int vidaInicial = 0;
	public static int plata = 0;
	public static int plataWarrior = 0;
	public static int oro = 0;
	
	public static boolean enpausa = false;
	public static boolean showmsg = false;
	public static int nummsg = -1; 
	static int barraprogreso = 0;
	static int selinv;
	
	static boolean todocorrecto;
	
	public static String[] getFondosFromNumber(int i){
		String[] r = new String[2];
		
		String saux = getFondoFromNumber(i);
			
		r[0] = saux.substring(0, saux.lastIndexOf("/")+1);
		r[1] = saux.substring(saux.lastIndexOf("/")+1, saux.length());
		
		return r;
	}
	
	public static String getFondoFromNumber(int nivel){
		if(nivel % 5 == 0) return "fondos/fondo5.png";
		if(nivel % 4 == 0) return "fondos/fondo4.png";
		if(nivel % 3 == 0) return "fondos/fondo3.png";
		if(nivel % 2 == 0) return "fondos/fondo2.png";
		
		return "fondos/fondo1.png";
	}
	
	public static String[] getEnemiesFromNumber(int i){
		String[] r = new String[2];
		
		String saux = getEnemiFromNumber(i);
		
		r[0] = saux.substring(1, saux.lastIndexOf("/")+1);
		r[1] = saux.substring(saux.lastIndexOf("/")+1, saux.length());
		
		return r;
	}
	
	public static String getEnemiFromNumber(int i){
		
		if(i==1) return "/enemies/rata.dzi"; 
		if(i==2) return "/enemies/avispa.dzi";
		if(i==3) return "/enemies/aguila.dzi";
		if(i==4) return "/enemies/perro.dzi";
		if(i==5) return "/enemies/soldado.dzi";
		if(i==6) return "/enemies/escorpion.dzi";
		if(i==7) return "/enemies/bandido.dzi";
		if(i==8) return "/enemies/elementalverde.dzi";
		if(i==9) return "/enemies/bandido2.dzi";
		if(i==10) return "/enemies/arana.dzi";
		if(i==11) return "/enemies/blob.dzi";
		if(i==12) return "/enemies/diablillo.dzi";
		if(i==13) return "/enemies/dragonrojo.dzi";
		if(i==14) return "/enemies/esqueletonormal.dzi";
		if(i==15) return "/enemies/dragonmedianoazul.dzi";
		if(i==16 || i==17) return "/enemies/secret.dzi";
		if(i==18) return "/enemies/sargentoesqueleto.dzi";
		if(i==19) return "/enemies/capitanesqueleto.dzi";
		if(i==20) return "/enemies/mago.dzi";
		if(i==21) return "/enemies/egipcio.dzi";
		if(i==22) return "/enemies/momia.dzi";
		if(i==23) return "/enemies/amazona2.dzi";
		if(i==24) return "/enemies/slug.dzi";
		if(i==25) return "/enemies/murcielago.dzi";
		if(i==26) return "/enemies/manta.dzi";
		if(i==27) return "/enemies/triton.dzi";
		if(i==28) return "/enemies/tigreblanco.dzi";
		if(i==29) return "/enemies/trasgo.dzi";
		if(i==30) return "/enemies/pez.dzi";
		if(i==31) return "/enemies/orco.dzi";
		if(i==32) return "/enemies/orcoazul.dzi";
		if(i==33) return "/enemies/demoniodefuego1.dzi";
		if(i==34) return "/enemies/fantasmilla.dzi";
		if(i==35) return "/enemies/calavera.dzi";
		if(i==36) return "/enemies/elefante.dzi";
		if(i==37) return "/enemies/bolas.dzi";
		if(i==38) return "/enemies/yeti.dzi";
		if(i==39) return "/enemies/archimago.dzi";
		if(i==40) return "/enemies/nigromante.dzi";
		if(i==41) return "/enemies/grifo.dzi";
		if(i==42) return "/enemies/esqueletopiedra.dzi";
		if(i==43) return "/enemies/esqueletomaldito.dzi";
		if(i==44) return "/enemies/esqueletoencantado.dzi";
		if(i==45) return "/enemies/dragonazul.dzi";
		if(i==46) return "/enemies/dragonverde.dzi";
		if(i==47) return "/enemies/dragon.dzi";
		if(i==48) return "/enemies/tree.dzi";
		if(i==49) return "/enemies/torso.dzi";
		if(i==50) return "/enemies/medusa1.dzi";
		if(i==51) return "/enemies/skeletonking.dzi";
		if(i==52) return "/enemies/troll.dzi";
		if(i==53) return "/enemies/llamas.dzi";
		
		return "";
	}
	
	public static boolean needDownloadLevel(int HybrisNivel){
		ArrayList<String> al = getTexturasLevel(HybrisNivel);
		
		for(int i = 0; i < al.size(); i++)
			if(al.get(i).indexOf(".ogg") == -1){
				if(al.get(i).indexOf("enemies") == -1 && al.get(i).indexOf("fondos") == -1){
					if(!texturaDescargada("", al.get(i).replaceAll("/textures/main/", "")))
						return true;
				}else{
					if(al.get(i).indexOf("enemies") != -1)
						if(!texturaDescargada("enemies/", al.get(i).replaceAll("/enemies/", "")))
							return true;
					
					if(al.get(i).indexOf("fondos") != -1)
						if(!texturaDescargada("fondos/", al.get(i).replaceAll("/fondos/", "")))
							return true;
				}
			}else
				if(!texturaDescargada(al.get(i).substring(0, al.get(i).lastIndexOf("/")+1), al.get(i).substring(al.get(i).lastIndexOf("/")+1, al.get(i).length())))
					return true;
		
		return false;
		
	}
	
	public static void downloadingLevel(int HybrisNivel){
		ArrayList<String> al = getTexturasLevel(HybrisNivel);
		
		for(int i = 0; i < al.size(); i++)
			if(al.get(i).indexOf(".ogg") == -1){
				if(al.get(i).indexOf("enemies") == -1 && al.get(i).indexOf("fondos") == -1){
					leeTextura("", al.get(i).replaceAll("/textures/main/", ""));
				}else{
					if(al.get(i).indexOf("enemies") != -1)
						leeTextura("enemies/", al.get(i).replaceAll("/enemies/", ""));
					if(al.get(i).indexOf("fondos") != -1)
						leeTextura("fondos/", al.get(i).replaceAll("/fondos/", ""));
				}
			}else
				leeTextura(al.get(i).substring(0, al.get(i).lastIndexOf("/")+1), al.get(i).substring(al.get(i).lastIndexOf("/")+1, al.get(i).length()));
	}
	
	public static void downloadAllLevels(final boolean comenzargame){
		nummsg = 22;
		showmsg = true;
		barraprogreso = 1;
		leveldown = -1;		

		todocorrecto = true;
				
		new Thread(new Runnable() { public void run() { 
			boolean todoscorrectos = true;
			boolean nivelcorrecto = true;
			boolean cancelado = false;
			
			for(int i = 1; i < 49; i++){
				// Closing the message cancels the download
				if(!showmsg){
					cancelado = true;
					break;
				}
				leveldown = i;
				downloadingLevel(i);
				if(i == Bricks.nivel){
					if(!todocorrecto) nivelcorrecto = false;
				}
				if(!todocorrecto) todoscorrectos = false;
			}
			
			if(!cancelado){
				if(nivelcorrecto)
					if(comenzargame)
						startLevel();
					else{
						if(!todoscorrectos){
							showmsg = true;
							nummsg = 2;
						}else showmsg = false;
					}
				else{
					showmsg = true;
					nummsg = 2;
				}
			}
		}	
		}).start();
	}
	
	public static void downloadLevel(){
		nummsg = 5;
		showmsg = true;
		barraprogreso = 1;

		todocorrecto = true;
				
		new Thread(new Runnable() { public void run() { 
			downloadingLevel(Bricks.nivel);
			
			if(todocorrecto)
				startLevel();
			else{
				showmsg = true;
				nummsg = 2;				
			}
		}	
		}).start();
	}
	
	public static void startLevel(){

		Map<String,String> parameters = new HashMap<String,String>();
		String tipo;

		tipo = "Start Level";
		parameters.put("Tipo",tipo);
		parameters.put("Nivel",new StringBuilder().append(Bricks.nivel).toString());
		parameters.put("Plata",new StringBuilder().append(plata).toString());
		parameters.put("Oro",new StringBuilder().append(oro).toString());
		FlurryAgent.onEvent("Start Level",parameters);
		
		enpausa=true;
		showmsg = true;
		nummsg = 3;
		barraprogreso = 1;		
		Bricks.mMenu.setVecesComido(0);
		
		new Thread(new Runnable() { public void run() { 						
			Bricks.texturas_cargadas = false;
			Bricks.level = null;
			
			Bricks.worldtextures.clear();
			Bricks.warriortextures.clear();
			Bricks.comuntextures.clear();
			Bricks.demonioextratextures.clear();
			Bricks.medusaextratextures.clear();
			Bricks.efectostextures.clear();
			
			Bricks.initgame = true;
			
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			vidaInicial = vida;
			plataWarrior = 0;
			
			System.gc();
									
			enpausa=true;
			Menu.stopMusic();
			Bricks.inmenu = false;
		} }).start();
	}
	
	static boolean texturaDescargada(String dir, String nombre){
		return ReadFileFromAssets(dir, nombre) || ReadFileFromSD(dir, nombre);		
	}
	
	static void leeTextura(String dir, String nombre){
		if(!ReadFileFromAssets(dir, nombre))
			if(!ReadFileFromSD(dir, nombre))
				ReadFileFromInternet(dir, nombre);
	}
	
	// Downloads the file to the SD card, trying up to two times
	private static boolean ReadFileFromInternet(String dir, String name) {
		if(todocorrecto){
			boolean bajado = false;
			
			for(int i = 0; i < 2; i++){
				try
				{
					if(!bajado){
						int len;				       
						URL url = new URL("http://www.game-assets.example/hybrisdzi/" + dir + name);
	
						URLConnection pc = url.openConnection();
	
						InputStream is = pc.getInputStream();
	
						ByteArrayOutputStream bout = new ByteArrayOutputStream();
						byte[] bufferaux = new byte[1024];
	
						while (true) {
							len = is.read(bufferaux);
							if (len < 0)
								break;
							bout.write(bufferaux, 0, len);
						}
	
						byte[] buffer = bout.toByteArray();
	
						is.close();
						
						SaveFileToSD(buffer, dir, name);					
					}
					
					try{
						File f = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dir+name);
	
						if (f.exists()){
							if(f.length() > 0) bajado = true;
						}
					}catch(Exception e){}
				}catch(Exception e)
				{
					break;
				}			
			}
			
			if(!bajado){
				todocorrecto = false;
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	private static boolean ReadFileFromSD(String dir, String name) {
		try{			
			File f = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dir+name);

			if (f.exists()){
				if(f.length() > 0) return true;
			}
		}catch(Exception e){}
		
		return false;
	}
	
	private static void SaveFileToSD(byte[] buffer, String dire, String name) {
		try{
			File dir = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dire);
			dir.mkdirs();
			
			File f = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dire+name);
				    			
			OutputStream out = new FileOutputStream(f);
			out.write(buffer);
			out.close();
		}catch(Exception e){}
	}
	
	private static boolean ReadFileFromAssets(String dir, String name){
		try
		{
			InputStream is = Bricks.activity.getAssets().open(dir+name);

			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			BitmapFromBuffer(buffer, is);
			
			return true;
		}catch(Exception e)
		{
			return false;
		}
	}
	
	private static Bitmap BitmapFromBuffer(byte[] buffer, InputStream is){
		try
		{
			return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
		}
		finally
		{
			try { is.close(); } catch (IOException e) {}
		}
	}
	
	private static void barraProgreso(){
		dibujaSpriteT(Bricks.ancho/2, 130*Bricks.ratioh, 304*Bricks.ratiow, 54*Bricks.ratioh, 1, 0, 0, 304, 54, 512, 64);
		
		for(int i = 0; i < barraprogreso/4; i++)
			dibujaSpriteT(Bricks.ancho/2+i*39*Bricks.ratiow+35*Bricks.ratiow-152*Bricks.ratiow, 130*Bricks.ratioh, 38*Bricks.ratiow, 23*Bricks.ratioh, 60, 0, 0, 38, 23, 64, 32);
	}
	
	private static void showItemInv(float x, float y, int text, int shopid){
		try{
			dibujaSpriteT(x, y, 86*Bricks.ratiow, 86*Bricks.ratioh, 69, 0, 0, 86, 86, 128, 128);
			dibujaSpriteT(x - 1*Bricks.ratiow, y - 1*Bricks.ratioh, 81*Bricks.ratiow, 81*Bricks.ratioh, text, 0, 0, 64, 64, 64, 64);
	
			if(selinv >= 0 && selinv < items.invArray.length)
				if(items.invArray[selinv].getCantidad() > 1){
					dibujaTextoIzquierdaGrande(x+310*Bricks.ratiow, y-30*Bricks.ratioh, "Qty : " + items.invArray[selinv].getCantidad());
				}
			
			if(shopid >= 0 && shopid < items.getShopArray().length)
				if(items.getShopArray()[shopid].getDscaCorta().lastIndexOf(" ") != -1){
					dibujaTextoCentrado(x+180*Bricks.ratiow, y+20*Bricks.ratioh, items.getShopArray()[shopid].getDscaCorta().substring(0, items.getShopArray()[shopid].getDscaCorta().lastIndexOf(" ")));
					
					if(shopid >= 0 && shopid < items.getShopArray().length)
						dibujaTextoCentrado(x+180*Bricks.ratiow, y-10*Bricks.ratioh, items.getShopArray()[shopid].getDscaCorta().substring(items.getShopArray()[shopid].getDscaCorta().lastIndexOf(" ")+1, items.getShopArray()[shopid].getDscaCorta().length()));
				}else{
					if(shopid >= 0 && shopid < items.getShopArray().length)
						dibujaTextoCentrado(x+180*Bricks.ratiow, y+20*Bricks.ratioh, items.getShopArray()[shopid].getDscaCorta());
				}
	
			if(items.getShopArray()[shopid].getTipo() == 3){
				if(items.getShopArray()[shopid].getPrecio() <= 1000)
					dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 65*Bricks.ratioh, (String)Bricks.activity.getText(R.string.curation) + " " + items.getShopArray()[shopid].getDano());
				else
					dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 65*Bricks.ratioh, (String)Bricks.activity.getText(R.string.time) + " " + items.getShopArray()[shopid].getDano());
			}else{
				if(items.getShopArray()[shopid].getTipo() != 6 && items.getShopArray()[shopid].getTipo() != 5)
					dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 65*Bricks.ratioh, (String)Bricks.activity.getText(R.string.damage) + " " + items.getShopArray()[shopid].getDano() + "/10");				

				if(items.getShopArray()[shopid].getTipo() == 1 || items.getShopArray()[shopid].getTipo() == 2)
					dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 85*Bricks.ratioh, (String)Bricks.activity.getText(R.string.enehit) + " " + items.getShopArray()[shopid].getEnemyDano() + "/3");
			}
			
			if(items.getShopArray()[shopid].getTabTipo() == 3 || items.getShopArray()[shopid].getPrecio() <= 1000){
				dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 105*Bricks.ratioh, items.getShopArray()[shopid].getDsca1().replaceAll("/100", "/" + getBaseLife()));
			}else
				if(items.getShopArray()[shopid].getTabTipo() != 6)
					dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 105*Bricks.ratioh, items.getShopArray()[shopid].getDsca1());
				else
					dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 85*Bricks.ratioh, items.getShopArray()[shopid].getDsca1());
				
			if(items.getShopArray()[shopid].getTipo() == 5 || items.getShopArray()[shopid].getTipo() == 6)
				dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 65*Bricks.ratioh, items.getShopArray()[shopid].getDsca2());
			else
				dibujaTextoDerecha(x - 38*Bricks.ratiow, y - 125*Bricks.ratioh, items.getShopArray()[shopid].getDsca2());
		}catch(Exception e){
		}
	}
}
