package drowning.zebra.menu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.tapjoy.TapjoyConnect;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.R;
import drowning.zebra.items.Item;
import drowning.zebra.items.Items;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class Menu{

    public static boolean USAR_AMAZON = false;
    public static boolean usarcache = true;

    public static Items items;
    public static int vida = 0;
    public static int plata = 0;
    public static int oro = 0;
    public static boolean musica;
    public static boolean showmsg = false;
    public static int nummsg = -1;
    public static int botonpulsado;

    private static void showItemShop(float dw,float dh, int num){
    	// Any exception, such as selshop being out of range for the current tab, silently stops
    	// the rest of this panel from drawing.
    	try{
		dibujaSpriteT(dw, dh, 86* Bricks.ratiow, 86* Bricks.ratioh, 69, 0f, 0f, 86f, 86f, 128f, 128f);
			dibujaSpriteT(dw-1* Bricks.ratiow, dh-1* Bricks.ratioh, 81* Bricks.ratiow, 81* Bricks.ratioh, num, 0f, 0f, 64f, 64f, 64f, 64f);
		// Slots 1 to 5 show their stock, slot 0 shows an unlimited label, and other slots show no
		// quantity line.
		if(selshop>=1&&selshop<6)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-125* Bricks.ratioh, "Qty : "+items.getShopArrayTab(numtab)[selshop].getCantidad());
		else if(selshop==0)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-125* Bricks.ratioh, "Qty : All you need");
		if((selshop>=0&&selshop<items.getShopArrayTab(numtab).length)){
			dibujaTextoIzquierdaGrande(dw+310* Bricks.ratiow, dh-34*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getPrecio()+"$");
			// A short description with a space is split at its last space into two centred lines;
			// otherwise it is drawn on one line.
			if(selshop>=0&&selshop<items.getShopArrayTab(numtab).length&&items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")!=-1){
				dibujaTextoCentrado(dw+180*Bricks.ratiow, dh+20*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring(0, items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")));
				if(selshop>=0&&selshop<items.getShopArrayTab(numtab).length)dibujaTextoCentrado(dw+180*Bricks.ratiow, dh-10*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring(items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")+1, items.getShopArrayTab(numtab)[selshop].getDscaCorta().length()));
			}else if(selshop>=0&&selshop<items.getShopArrayTab(numtab).length)dibujaTextoCentrado(dw+180*Bricks.ratiow, dh+20*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDscaCorta());
		}
		if(items.getShopArrayTab(numtab)[selshop].getTipo()!=3){
			if(items.getShopArrayTab(numtab)[selshop].getTipo()!=6&&items.getShopArrayTab(numtab)[selshop].getTipo()!=5){
				String l1="",l2="";
				     if(selshop==0){ l1="white bricks to";    l2="carry Jack";}
				else if(selshop==1){ l1="red bricks last";    l2="longer than whites";}
				else if(selshop==2){ l1="green bricks last";  l2="longer than reds";}
				else if(selshop==3){ l1="blue bricks last"; l2="longer than greens";}
				else if(selshop==4){ l1="yellow bricks last";   l2="longer than blues";}
				else if(selshop==5 ){l1="Jack stops for";    l2="a moment";}
				else if(selshop==6 ){ if(Bricks.mMenu.getLevelMax()<24){l1="Open the level";    l2="number "+(Bricks.mMenu.getLevelMax()+1);}else{l1="all levels are"; l2="already open";}}
				else if(selshop==7 ){ if(Bricks.mMenu.getLevelMax()<24)   l1="Open all levels"; else{l1="all levels are";l2="already open";}}
				dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-65* Bricks.ratioh, l1);
				dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-85* Bricks.ratioh, l2);
			}
			if(items.getShopArrayTab(numtab)[selshop].getTipo()!=1){
				if(items.getShopArrayTab(numtab)[selshop].getTipo()==4){
					
				}
			}
		}else
			if(items.getShopArrayTab(numtab)[selshop].getPrecio()<=1000)
				dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-65* Bricks.ratioh, Bricks.activity.getText(R.string.curation)+" "+items.getShopArrayTab(numtab)[selshop].getDano());
			else
				dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-65* Bricks.ratioh, Bricks.activity.getText(R.string.time)+" "+items.getShopArrayTab(numtab)[selshop].getDano());
		if(items.getShopArrayTab(numtab)[selshop].getTipo()!=3&&items.getShopArrayTab(numtab)[selshop].getPrecio()>1000){
			if(items.getShopArrayTab(numtab)[selshop].getTipo()!=6)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-105* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca1());
			else                             dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-85* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca1());
		}else
			dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-105* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca1().replaceAll("/100", "/"+getBaseLife()));
		if(items.getShopArrayTab(numtab)[selshop].getTipo()!=5&&items.getShopArrayTab(numtab)[selshop].getTipo()!=6)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-125* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca2());
		else dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-65* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca2());
		}catch (Exception e) {}
    }

    private static void showLife(float x, float y,boolean dinero){
    	if(dinero){
	    	String p=plata+"";
	    	String o=oro+"";
	    	// Gold is drawn with "$" and, 24 units below it, silver with "%". Nothing is drawn
	    	// when dinero is false.
	    	dibujaTextoIzquierdaLife(x*Bricks.ratiow, y*Bricks.ratioh, o+" $");
	    	dibujaTextoIzquierdaLife(x*Bricks.ratiow, y*Bricks.ratioh-24*Bricks.ratioh, p+" %");
    	}
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------
  	//------------------------------------------------------------- REGION DE ATLAS ----------------------------------------------------------------
  	//--------------------------------------------------------------------------------------------------------------------------------------------------

  	public static ArrayListCache texturasmenu;
  	private static HashMap<Integer,Bitmap> cache;
  	static ArrayList<Integer> cacheInt;

  	public void cargarCache(){
  		if(usarcache){
	  		Log.i("CACHE","LOAD CACHE");
	  		cache  = new HashMap<Integer, Bitmap>();
	  		// Each cached texture is read from assets first and from external storage only if that
	  		// fails. If both fail, null is stored for that key.
	  		for (int i = 0; i < cacheInt.size(); i++) {
				String n = texturasmenu.get(cacheInt.get(i)).nombre;
	 	  		String d = texturasmenu.get(cacheInt.get(i)).dir;
	 	  		boolean c = texturasmenu.get(cacheInt.get(i)).cifrar;
				Bitmap aux = ReadFileFromAssets(d,n,c);
				if(aux==null)
					aux = ReadFileFromSD(d,n,c);
				cache.put(cacheInt.get(i),aux);
			}
  		}
  	}
  	
  	public static void vaciarCache(){
  		if(usarcache){
	  		Log.i("CACHE","FILLING CON CACHE");
	    	// cache must have been filled by cargarCache before this runs. It is cleared
	    	// afterwards, so a second call before reloading would hit a null map.
	    	Set<Entry<Integer, Bitmap>> set = cache.entrySet();
			Iterator<Entry<Integer, Bitmap>> iter = set.iterator();
			while(iter.hasNext()) {
				Entry<Integer, Bitmap> me = iter.next();
			   	texturasmenu.get(me.getKey()).refreshTexture(me.getValue());
			}
			cache = null;
			Anuncios.recargarBanner();
  		}
  	}
  	
  	public static void rellenarSinCache(){
		if(usarcache){
	  		Log.i("CACHE","FILLING SIN CACHE");
			// Refreshes only textures that were not filled from the cache. The second loop then
			// clears every flag so the next cycle starts clean.
			for (int i = 0; i < texturasmenu.size(); i++) {
				if(!texturasmenu.get(i).cargadadesdecache)
					texturasmenu.get(i).refreshTexture();
			}
			for (int i = 0; i < texturasmenu.size(); i++) {
				texturasmenu.get(i).cargadadesdecache = false;
			}
	    	Log.i("CACHE","END FILLING SIN CACHE");
		}
  	}
    
	private Bitmap ReadFileFromSD(String dir,String name,boolean cifrar){
	  	try{
	  		// Files are looked up under the Hybris folder on external storage, with dir and name
	  		// joined directly, so dir must end with its own separator.
	  		File sdCard = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dir+name);
	  		FileInputStream is = new FileInputStream(sdCard);
	  		// available() is taken as the full file size. Any failure prints the exception and
	  		// returns null.
	  		int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			
			if(cifrar){
				
				// Only the first 50 bytes are shifted: even positions go down by one and odd
				// positions up by one. A file shorter than 50 bytes throws here, so the caller
				// gets null.
				for(int i=0;i<50;i++){
					if(i%2==0)buffer[i]--;
					else buffer[i]++;
				}
			}
			
			return BitmapFromBuffer(buffer,is);
	  	}catch (Exception e) {
	  		System.out.println(e.toString());
		}
	  	return null;
	}
	
	private Bitmap ReadFileFromAssets(String dir,String name,boolean cifrar){
		Bitmap aux=null;
		try{
			InputStream is;
			// An empty dir opens the name at the root of the assets.
			if(dir.equals(""))is = Bricks.activity.getAssets().open(name);
	  		else is = Bricks.activity.getAssets().open(dir+name);
	  		int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			
			if(cifrar){
				
				for(int i=0;i<50;i++){
					if(i%2==0)buffer[i]--;
					else buffer[i]++;
				}
			}
			
			aux = BitmapFromBuffer(buffer,is);
	}catch(Exception e){}
	return aux;
	}
	
  	//--------------------------------------------------------------------------------------------------------------------------------------------------
  	//----------------------------------------------------------- FIN REGION DE ATLAS --------------------------------------------------------------
  	//--------------------------------------------------------------------------------------------------------------------------------------------------

	public static int selshop=0;
	public static int numtab=0;

  	//--------------------------------------------------------------------------------------------------------------------------------------------------
  	//----------------------------------------------------------------- REGION COMPRAS -------------------------------------------------------------
  	//--------------------------------------------------------------------------------------------------------------------------------------------------

	public static void comprar(int id){
		
		Map<String, String> articleParams = new HashMap<String, String>();
		String   tipo =  "Compra monedas";
		String cantidad = "0k";
		
		     // Ids 0 to 5 map to coin pack labels; any other id is logged as "0k". The analytics
		     // event is always sent before the purchase starts.
		     if(id==0) cantidad = "1k";
		else if(id==1) cantidad = "3k";
		else if(id==2) cantidad = "7k";
		else if(id==3) cantidad ="15k";
		else if(id==4) cantidad ="30k";
		else if(id==5) cantidad ="100k";

	    articleParams.put("Tipo", tipo);
		articleParams.put("Cantidad", cantidad);
	        
		FlurryAgent.onEvent("Compra Monedas", articleParams);
		
		if(USAR_AMAZON)
			comprarAmazon(id);
		else 
			comprarGoogle(id);
	}

	public static void comprarAmazon(int id ){
	}
	
	public static void comprarGoogle(final int id ){
		// Shows message 19 and resets the pressed button before the billing flow is started on the
		// UI thread.
		showmsg=true;
		Menu.nummsg=19;
		botonpulsado=-1;
        Bricks.activity.runOnUiThread(new Runnable() {
        	@Override
        	public void run() {
        		Bricks.mVending.inicializar(Bricks.activity);
	  			Bricks.mVending.comprar(id);
        	}
        });
	}
	
	public static void muroTapjoy(){
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	//Tapjoy
	public static void meterMonedasTapjoy(int i){		
		if(Bricks.tapjoy!=null)
			TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(i, Bricks.tapjoy);	
	}

	
	public static void sacarMonedasTapjoy(String dsca,int cantidad){
		Map<String, String> articleParams = new HashMap<String, String>();
		String   tipo =  "Compra item";
	    articleParams.put("Tipo", tipo);
		articleParams.put("Item", dsca);
		articleParams.put("Precio", cantidad+" Coins");
	    // The analytics event is sent even when Tapjoy is not set up. Points are only spent when
	    // Bricks.tapjoy exists.
	    FlurryAgent.onEvent("Compra Item", articleParams);
		
		if(Bricks.tapjoy!=null)			
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(cantidad, Bricks.tapjoy);	
	}
	
	public static boolean desdemarket=true;
	public static void cambiarMonedas(){
		// Integer division turns currency into points, e.g. plata 250 awards 25 points and plata 9
		// awards none.
		meterMonedasTapjoy(plata/10);
		desdemarket=false;
	}
	
	private static String convertToHex(byte[] data){
	     StringBuffer buf = new StringBuffer();
	   for (int i = 0; i < data.length; i++) {
	     int halfbyte = (data[i] >>> 4) & 0x0F;
	     int two_halfs = 0;
	    // Runs exactly twice per byte, high nibble first, so 0xAF gives "af" and a 16-byte MD5
	    // digest gives 32 characters.
	    do{
	       if ((0 <= halfbyte) && (halfbyte <= 9))
	         buf.append((char) ('0' + halfbyte));
	       else
	         buf.append((char) ('a' + (halfbyte - 10)));
	       halfbyte = data[i] & 0x0F;
	     }while(two_halfs++ < 1);
	   }
	   return buf.toString();
	}
	
	public static String emedecinco(String text){
	     String md5 = "";
	    try{
	       MessageDigest md = MessageDigest.getInstance("MD5");
	      // ISO-8859-1 encodes one byte per char, so text.length() matches the byte count. Any
	      // exception leaves the result as an empty string.
	      md.update(text.getBytes("iso-8859-1"),0, text.length());
	      byte[] md5hash = md.digest();
	        md5 = convertToHex(md5hash);
	    }catch(Exception e){}
	    return md5;
	}
	
	public void invtoString(){
		String s = "";
		for (int i = 0; i < items.invArray.length; i++) {
			// The first item's id is written one extra time, so the string is never empty before
			// the trailing comma is cut, as long as invArray has at least one entry.
			if(i==0)
				s+=items.invArray[i].getId()+",";
			for (int j = 0; j < items.invArray[i].getCantidad(); j++) {
				s+=items.invArray[i].getId()+",";
			}
		}
		// Drops the trailing comma. For ids [0, 3] with quantities [0, 2] this gives "0,3,3",
		// which is stored as "<md5 of 0-3-3>,0,3,3".
		s = s.substring(0, s.length()-1);
		String m = Menu.emedecinco(s.replaceAll(",", "-"));
		s = m+","+s;
		this.setInv(s);
	}
	
	private void stringtoInv(){
		String s = this.getInv();
		if(s!="")
		{
			String m = s.substring(0,s.indexOf(","));
			s = s.substring(s.indexOf(",")+1);
			String ma = Menu.emedecinco(s.replaceAll(",", "-"));
			// If the checksum does not match the ids, the stored inventory is ignored and nothing
			// is loaded.
			if(m.equals(ma)){
				String [] ss = s.split(",");
				for (int i = 0; i < ss.length ; i++) {
					// Id 0 is never counted, so the extra leading copy written by invtoString has
					// no effect when that first id is 0.
					if(Integer.parseInt(ss[i])!=0){
						boolean added=false;
						for (int j = 0; j < items.invArray.length; j++) {
							if(items.invArray[j].getId()==Integer.parseInt(ss[i])){
								items.invArray[j].setCantidad(items.invArray[j].getCantidad()+1);
								added=true;
							}
						}
						if(!added){
							Item[] invArrayaux = new Item[items.invArray.length+1];
							for (int j = 0; j < items.invArray.length; j++) {
								invArrayaux[j]=items.invArray[j];
							}
							// An id with no shop entry is dropped. The appended slot holds the
							// same object as shopArray, so setCantidad(1) also changes that shop
							// entry.
							if(Integer.parseInt(ss[i])<items.shopArray.length){
								invArrayaux[items.invArray.length]=items.shopArray[Integer.parseInt(ss[i])];
								invArrayaux[items.invArray.length].setCantidad(1);
								items.invArray=invArrayaux;
							}
						}
					}
				}
			}
		}
	}
	
	private SharedPreferences preferences;  
	
	private void checkPreferences() {
		if (preferences == null) 
		{
			// Loaded lazily on first access; every getter and setter calls this first.
			preferences = Bricks.activity.getSharedPreferences("DataGame", 0); 
		}
	}
	
	public int getUse1() {
		checkPreferences();
		
		return preferences.getInt("use1", 0);
	}

	public void setUse1(int inv) {
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("use1", inv);
		editor.commit();
	}
	

	public int getUse2() {
		checkPreferences();
		
		// -1 is the default for use2 and use3, while use1 defaults to 0.
		return preferences.getInt("use2", -1);
	}

	public void setUse2(int inv) {
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("use2", inv);
		editor.commit();
	}
	
	public int getUse3() {
		checkPreferences();
		
		return preferences.getInt("use3", -1);
	}
	
	public void setUse3(int inv) {
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("use3", inv);
		editor.commit();
	}

	public String getInv() {
		checkPreferences();
		
		return preferences.getString("inv", "");
	}
	
	public void setInv(String inv) {
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("inv", inv);
		editor.commit();
	}

	public int getPla() {
		int a = getPlaUno();
		int b = getPlaDos();
		int c = getPlaTres();
		
		// The three stored values must keep pla2 = pla1 + 67 and pla3 = pla1 - 67; any other
		// combination, including the all-zero default, reads back as 0.
		if(a==b-67 && a==c+67)
			return getPlaUno()+433;
		else 
			return 0;
	} 

	public void setPla(int p) {
		// All three values are written from p, e.g. p = 1000 stores pla1 = 567, pla2 = 634, pla3 =
		// 500, which getPla turns back into 1000.
		setPlaUno(p-433);
		setPlaDos(p-433+67);
		setPlaTres(p-433-67);
	}

	public int getVida() {
		checkPreferences();
		
		// A fresh install starts with 100 life.
		return preferences.getInt("vida", 100);
	}
	
	public void setVida(int v) {
		// Clamps the stored life to the range 0..getBaseLife(). The static vida is updated only
		// when a clamp happens.
		if(v<0){
			v = 0;
			vida = 0;
		}
		if(v>getBaseLife()){
			v = getBaseLife();
			vida=v;
		}
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("vida", v);
		editor.commit();
	}
	

	public int getPlaUno() {
		checkPreferences();
		
		return preferences.getInt("pla1", 0);
	}

	public void setPlaUno(int p1) {
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("pla1", p1);
		editor.commit();
	}

	public int getPlaDos() { 
		checkPreferences();
		
		return preferences.getInt("pla2", 0);
	}

	public void setPlaDos(int p2) {
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("pla2", p2);
		editor.commit();
	}

	public int getPlaTres() {
		checkPreferences();
		
		return preferences.getInt("pla3", 0);
	}

	public void setPlaTres(int p3) {
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt("pla3", p3);
		editor.commit();
	}
  	
  	public static void gotoDevWeb() {
		String url = "http://developer.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		Bricks.activity.startActivity(i);
	}
  	
  	
  	public static void gotoMusicWeb1(){
  		String url = "http://musician-one.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		Bricks.activity.startActivity(i);
  	}
  	
  	public static void gotoMusicWeb2(){
  		String url = "http://musician-two.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		Bricks.activity.startActivity(i);
  	}
  	
  	public static void gotoMusicWeb3(){
  		String url = "http://musician-three.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		Bricks.activity.startActivity(i);
  	}
  	
  	public static void gotoMusicWeb4(){
  		String url = "http://musician-four.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		Bricks.activity.startActivity(i);
  	}
  	
  	
  	public static void gotoGfxWeb() {
		String url = "http://artist.example/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		Bricks.activity.startActivity(i);
	}
  	
	public boolean isMusic() {   
		checkPreferences();
		
		return preferences.getBoolean("music", true);
	}
	
	public void setMusic(final boolean b) {
		// The toast is posted to the UI thread because this may be called from elsewhere. The
		// preference write below does not wait for it.
		Bricks.activity.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
				  if(b){
						Toast toast = Toast.makeText(Bricks.activity,"Music ON", Toast.LENGTH_SHORT);
						toast.show();
				  }else{
						Toast toast = Toast.makeText(Bricks.activity,"Music OFF", Toast.LENGTH_SHORT);
						toast.show();
				  }
			  }
		});
		checkPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putBoolean("music", b);
		musica=b;
		editor.commit();
	}
	
	public boolean isSound() {
		checkPreferences();
		
		return preferences.getBoolean("sound", true);
	}

}
