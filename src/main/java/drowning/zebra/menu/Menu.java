package drowning.zebra.menu;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;

import drowning.zebra.bricks.Atlasmenu;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.SoundManager;
import drowning.zebra.items.Items;
import java.util.ArrayList;
import java.util.HashMap;

public class Menu {
	public static final int VEL_BARRA_PROGRESO=4;
	public static boolean USAR_AMAZON=false;
	public static boolean USAR_PAYPAL=false;
	public static int paypal_button=6;

	//configuracion
	public static boolean zeemote;
	public static boolean particles;
	public static boolean blood;
	public static boolean sonido;
	public static boolean musica;
	public static boolean lava;
	public static boolean gfxHigh;
	public static boolean estayaavisadogfxHigh=false;

	//vidas y coins
	public static int vida=0;
	public static int vidaInicial=0;
	public static int plata=0;
	public static int plataWarrior=0;
	public static int oro=0;
	public static boolean desdemarket=true;
	public static Items items;
	public static int lineaayuda=0;
	public static final int TEXTURA_LETRAS1=21;
	public static final int TEXTURA_LETRAS2=39;
	public static final int TEXTURA_LETRAS3=47;
	public static final int SEPARACION_LINEAS_MSG=30;
	private static HashMap<Integer,Bitmap> cache;
	public static boolean usarcache=true;
	/**
	 * Use slots: slot 0 defaults to inventory index 0, and -1 marks an empty slot.
	 */
	public static int[] usearray= {0,-1,-1};
	static int punteroinv=0;
	static int selinv=-1;
	public static boolean moviendoinv=false;

	static int punteroshop=0;
	public static int selshop=-1;

	public static final int MENU_MAPA = 0;
	public static final int MENU_SHOP = 2;
	private static final int MENU_COVER = 4;
	private static final int MENU_HELP = 5;
	static int contcover=0;
	public static final int TPO_SCROLLING=3;

	public static boolean initmusicmenu=false;
	public static boolean initsoundmenu=false;
	public static int seekmusicmenu=0;

	/**
	 * The menu always starts on the cover screen.
	 */
	public static int nummenu=MENU_COVER;
	public static int numtab=0;
	public static int mundosel=-1;


	static int leveldown=-1;
	public static final int TPO_BOTON_PULSADO=300;

	public static final int DESPLYPUL=5;
	public static final int DESPLXPUL=0;
	private static final int BOTONCFGANCHO=53;
	private static final int BOTONCFGX=750;
	private static final int BOTONCFGY=35;

	private static final int BOTONSHOPX=400;
	private static final int BOTONSHOPY=35;
	private static final int BOTONSHOPANCHO=304;
	private static final int BOTONSHOPALTO=54;
	private static final int BOTONINVX=400;
	private static final int BOTONINVY=35;
	private static final int BOTONOPTANCHO=126;

	public static final int VELSCROLL=50;
	private static final int FASE1X=297;
	private static final int FASE1Y=272;
	private static final int FASE2X=92;
	private static final int FASE2Y=343;
	private static final int FASE3X=257;
	private static final int FASE3Y=384;
	private static final int FASE4X=424;
	private static final int FASE4Y=416;
	private static final int FASE5X=618;
	private static final int FASE5Y=405;
	private static final int FASE6X=638;
	private static final int FASE6Y=296;
	private static final int FASE7X=504;
	private static final int FASE7Y=190;
	private static final int FASE8X=157;
	private static final int FASE8Y=126;

	private static final int BOTONLINKANCHO=85;
	private static final int BOTONLINKALTO=46;

	private static final int BOTONFASEANCHO=86;
	private static final int BOTONFASEALTO=86;

	private static final int BOTONYESANCHO=188;

	private static final int BOTONBUYX=440;
	private static final int BOTONBUYY=100;

	private static final int BOTONORBEANCHO=64;
	private static final int BOTONORBEALTO=64;

	private static final int BOTONGCOINSX=440;
	private static final int BOTONGCOINSY=160;
	private static final int BOTONFCOINSX=440;
	private static final int BOTONFCOINSY=220;
	public static Anuncios anuncios;
	public static boolean showingAd=false;

	/**
	 * Replaced by the stored highest level when a Menu is built.
	 */
	public static int nivelmasaltoabierto=13;
	public static boolean terminar=false;
	public static boolean showmsg=false;
	public static int nummsg=-1;
	public static final int MSG_COINS=1;
	public static final int MSG_ADLEVEL=16;
	public static final int MSG_NOMONEY=12;
	public static final int MSG_EXIT=0;

	public static final int MSG_EXIT_PAUSE=10;
	public static final int MSG_NOSEL=11;
	private static final int MSG_LOAD=3;
	private static final int MSG_ABOUT=7;
	public static final int MSG_ERROR=2;
	public static final int MSG_DOWNLOAD_ALL=21;
	public static final int MSG_DOWNLOAD=4;
	private static final int MSG_DOWNLOADING_ALL=22;
	private static final int MSG_DOWNLOADING=5;
	public static final int MSG_ENDLEVEL=14;
	public static final int MSG_CHANGING=18;
	public static final int MSG_YALOTIENES=17;
	public static final int MSG_BUYING=13;
	public static final int MSG_DEADLEVEL=15;
	public static final int MSG_EAT_3_TIMES=23;
	public static final int MSG_ENDGAME=24;
	public static final int MSG_NOAPLIC=26;
	public static final int MSG_BUYING_GOLD=19;
	public static final int MSG_FPSLOW=25;

	private static final int MSG_CONFIG=6;

	private static final int MSG_BUY=8;
	private static final int MSG_USE=9;
	public static final int MSG_PREMIO=20;

	static int scroll=0;
	static int scrolling=0;
	static int xanterior=-1;

	static int barraprogreso=0;
	public static String msgerror="";

	static int animorbes=0;
	static int steporbes=0;

	static int animcorazon=0;
	static int stepcorazon=0;

	public static final int TPO_ANUNCIO=15000;
	public static final int INIC_ITEMS=70;
	public static final int CORAZONLATE=70;

	public static int vecesmuerto=0;

	public static int VUELTAS_JUEGO;

	public static int dpi;
	public static boolean enpausa=false;
	static ArrayList<Integer> cacheInt = new ArrayList<Integer>();
	/**
	 * ArrayList of menu atlases whose get also logs which indexes were used.
	 */
	public static class ArrayListCache extends ArrayList<Atlasmenu> {

		private static final long serialVersionUID = 1L;
		boolean existe;

		/**
		 * Before returning the element, records each requested index once in cacheInt while
		 * usarcache is on, so cacheInt lists every texture slot the menu has asked for. Any
		 * exception while recording is only printed. The element is still returned, and an
		 * out-of-range index still throws from ArrayList.get.
		 */
		@Override
		public Atlasmenu get(int index) {
			if (usarcache)
			{
				try {
					existe=false;
					for (int i=0;i<cacheInt.size();i++)
					{
						// cacheInt holds Integer, and comparing it with the int index unboxes it,
						// so this compares values, not references.
						if(cacheInt.get(i)==index)
							existe=true;
					}
					if (!existe)
					{
						cacheInt.add(index);
					}
				} catch (Exception e) {
					System.out.println("EXCEPTION e="+e.toString());
			}
		}
			return super.get(index);
		}
	}
	public static ArrayListCache texturasmenu;
	static MediaPlayer mediap_menu;
	public static SoundManager soundm_menu;
	static int contbotonpulsado=0;
	public static int botonpulsado=-1;
	private SharedPreferences preferences;
	/**
	 * Reads screen density and stored settings. The inventory is loaded before the use slots,
	 * because each slot is checked against invArray.
	 */
	public Menu()
	{
		DisplayMetrics dm= new DisplayMetrics();
		Bricks.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		dpi= dm.densityDpi;
		VUELTAS_JUEGO=getVueltasJuego();

		showingAd=false;
		zeemote=isZeemote();
		sonido=isSound();
		musica=isMusic();
		particles=isParticles();
		blood=isBlood();
		lava=isLava();
		gfxHigh=isGFXHigh();
		estayaavisadogfxHigh=isAvisedGFXHigh();
		Log.d("GFXQUALITY", "estayaavisadogfxHigh="+estayaavisadogfxHigh);
		texturasmenu= new ArrayListCache();
		items= new Items();
		this.stringtoInv();
		plata=getPla();
		vida=getVida();
		// Slot 0 must point to an item of tipo 1 or 2, otherwise it is stored back as 0. Slots 1
		// and 2 must not, otherwise they are stored as -1 (empty). Out-of-range indexes are reset
		// the same way.
		if (items.invArray.length>getUse1() && getUse1()!=-1 &&
				(items.invArray[getUse1()].getTipo()==1||
				items.invArray[getUse1()].getTipo()==2))
			usearray[0]=getUse1();
		else
			setUse1(0);
		if (items.invArray.length>getUse2() && getUse2()!=-1)
		{
			if (items.invArray[getUse2()].getTipo()!=1 &&
					items.invArray[getUse2()].getTipo()!=2)
				usearray[1]=getUse2();
			else
				setUse2(-1);
		}
		else
			setUse2(-1);
		if (items.invArray.length>getUse3() && getUse3()!=-1)
		{
			if (items.invArray[getUse3()].getTipo()!=1 &&
					items.invArray[getUse3()].getTipo()!=2)
				usearray[2]=getUse3();
			else
				setUse3(-1);
		}
		else
			setUse3(-1);
		nivelmasaltoabierto=getLevelMax();
		anuncios= new Anuncios();
	}

	public static void menuLoop()
	{

		if( scrolling>0)
		{

			scrolling--;
		}
		else
		{
			// Once scrolling runs out, the drag origin and offset are reset so the next drag
			// starts fresh.
			if (xanterior!=-1)
			{
				xanterior=-1;
				scroll=0;
			}

		}
		// The progress animation counts 1..31, giving frames 0..7 at VEL_BARRA_PROGRESO=4. At 32,
		// 32/4=8 exceeds 7, so it wraps to 1. It stops at 0 once no message is shown.
		if (barraprogreso>0)
		{
			barraprogreso++;
			if (barraprogreso/VEL_BARRA_PROGRESO>7)
				barraprogreso=1;
			if (!showmsg)
				barraprogreso=0;
		}
		// While contbotonpulsado is above zero no press is handled. The null check keeps a single
		// HiloBotonPulsado alive, and that thread clears the counter after TPO_BOTON_PULSADO (300
		// ms).
		if (contbotonpulsado>0)
		{

			if (hiloBotonPulsado==null)
			{
				hiloBotonPulsado = new HiloBotonPulsado();
				hiloBotonPulsado.start();
			}
		}
		else
		{
			if (showmsg==false )
			{
				if (botonpulsado!=-1 )
				{
					// On the cover any press opens the map, and the early return keeps that same
					// press from being read as a map button. Without OpenGL it only sets terminar
					// and falls through.
					if (nummenu==MENU_COVER)
					{
						if (!Bricks.noopengl)
						{
							questionDownloadAll();
							doRegalos();
							testPremio();
							nummenu=MENU_MAPA;
							botonpulsado=-1;
							return;
						}
						else
							terminar=true;


					}

					if (botonpulsado==0 )
					{

						//a la tienda
						if (	nummenu==MENU_SHOP)
						{
							nummenu=MENU_MAPA;
							botonpulsado=-1;
						}
						else
						{
							// 2 is MENU_SHOP.
							nummenu=2;
							botonpulsado=-1;
						}

					}
					else if (botonpulsado==2 )
					{
						// sound config
						showmsg=true;
						nummsg=MSG_CONFIG;
						botonpulsado=-1;

					}
					else
					{
						// Map buttons 4..27 select levels 1..24, so button 4 starts level 1 and
						// button 27 starts level 24.
						if (nummenu==MENU_MAPA && botonpulsado<28 &&  botonpulsado>3)
						{
							Bricks.nivel=botonpulsado-3;
							botonpulsado=-1;
							if (!enpausa)
							{
								if (needDownloadLevel(Bricks.nivel))
								{
									nummsg=MSG_DOWNLOAD;
									showmsg=true;
								}
								else
									startLevel();
							}
							else
							{
								enpausa=true;	//cont.nivel
								System.gc();
								showmsg=false;
								stopMusic();
								Bricks.inmenu=false;
							}

						}
						if (nummenu==MENU_SHOP )
						{
							if (botonpulsado==5)
							{

								muroTapjoy();
								botonpulsado=-1;

							}
							if (botonpulsado==4)
							{
								showmsg=true;
								nummsg=MSG_COINS;
								botonpulsado=-1;
								anuncios.showBanner();
							}
							if (botonpulsado==3)
							{

								if  (selshop==-1)
								{
									showmsg=true;
									nummsg=MSG_NOSEL;
									botonpulsado=-1;

								}
								else if (selshop!=6 && selshop!=7)
								{
								showmsg=true;
								nummsg=MSG_BUY;
								botonpulsado=-1;
								}
								else if (selshop==6  || selshop==7)
								{
									// Shop entries 6 and 7 can be bought only while the highest
									// open level is below 24. From then on they show MSG_NOAPLIC.
									if (Bricks.mMenu.getLevelMax()<24)
									{
										showmsg=true;
										nummsg=MSG_BUY;
										botonpulsado=-1;
									}
									else
									{
										showmsg=true;
										nummsg=MSG_NOAPLIC;
										botonpulsado=-1;
									}
								}

							}
						}

						// Consumes any press not matched above, so it cannot fire again on the
						// next call.
						botonpulsado=-1;
					}


				}

			}
			else
			{

				if (nummsg==MSG_ABOUT )
				{
					if (botonpulsado==3)
					{
						//dev web
						showmsg=false;
						botonpulsado=-1;
						gotoDevWeb();

					}
					if (botonpulsado==4)
					{
						showmsg=false;
						botonpulsado=-1;
						gotoMusicWeb1();

					}
					if (botonpulsado==5)
					{
						showmsg=false;
						botonpulsado=-1;
						gotoMusicWeb2();

					}
					if (botonpulsado==6)
					{
						showmsg=false;
						botonpulsado=-1;
						gotoMusicWeb3();

					}
					if (botonpulsado==7)
					{
						showmsg=false;
						botonpulsado=-1;
						gotoMusicWeb4();

					}
					if (botonpulsado==8)
					{
						showmsg=false;
						botonpulsado=-1;
						gotoGfxWeb();

					}
				}
				if (nummsg==MSG_CONFIG )
				{
					if (botonpulsado==11)
					{
						// World textures are cleared on every quality switch, in either direction,
						// so none built for the previous setting stay in use.
						if (Bricks.mMenu.isGFXHigh())
						{
							Bricks.mMenu.setGFXHigh(false);
							Bricks.worldtextures.clear();
						}
						else
						{
							Bricks.mMenu.setGFXHigh(true);
							Bricks.worldtextures.clear();

						}
						botonpulsado=-1;
					}
					if (botonpulsado==3)
					{
						showmsg=true;
						nummsg=MSG_ABOUT;
						botonpulsado=-1;

					}
					if (botonpulsado==10)
					{
						showmsg=false;
						nummenu=MENU_HELP;
						botonpulsado=-1;
						// Returns at once so the rest of this call does not act on the help menu.
						return;
					}
					if (botonpulsado==4)
					{
						if (Bricks.mMenu.isMusic())
						{
							stopMusic();
							Bricks.mMenu.setMusic(false);
						}
						else
						{
							Bricks.mMenu.setMusic(true);
							initmusicmenu=false;
							initMusic();
						}
						botonpulsado=-1;
					}
					if (botonpulsado==5)
					{
						if (Bricks.mMenu.isSound())
						{
							stopSound();
							Bricks.mMenu.setSound(false);
						}
						else
						{
							Bricks.mMenu.setSound(true);
							initsoundmenu=false;
							initSound();
						}
						botonpulsado=-1;
					}
					if (botonpulsado==6)
					{
						botonpulsado=-1;
						if (Bricks.mMenu.isParticles())
							Bricks.mMenu.setParticles(false);
						else
							Bricks.mMenu.setParticles(true);
					}

				}
				if (nummsg==MSG_BUY )
				{


					if (botonpulsado==4)
					{
						botonpulsado=-1;
						//comprobar el dinero o las referencias.

						botonpulsado=-1;
						showmsg=false;
						boolean yalatengo=false;

						// Shop entry 0 is always reported as already owned and can never be
						// bought.
						if (selshop==0 )
							yalatengo=true;

						if (!yalatengo)
						{
							// The price is compared against oro, not plata.
							if (oro<items.getShopArrayTab(numtab)[selshop].getPrecio())
							{
								showmsg=true;
								nummsg=MSG_NOMONEY;
								botonpulsado=-1;
								selshop=-1;
								anuncios.showBanner();
							}
							else
							{
								sacarMonedasTapjoy(items.getShopArrayTab(numtab)[selshop].getDscaCorta(), items.getShopArrayTab(numtab)[selshop].getPrecio());
								showmsg=true;
								nummsg=MSG_BUYING;
								botonpulsado=-1;
							}

						}
						else
						{
							showmsg=true;
							nummsg=MSG_YALOTIENES;
							botonpulsado=-1;
						}
					}

					if (botonpulsado==3)
					{
						botonpulsado=-1;
						showmsg=false;
						botonpulsado=-1;

					}
				}
				if (nummsg==MSG_USE )
				{
					if (botonpulsado==4)
					{
						usaryVender(selinv);
					}

					if (botonpulsado==3)
					{
						botonpulsado=-1;
						showmsg=false;
						botonpulsado=-1;

					}
				}
				// These messages close only with button 10, which also clears msgerror.
				if ((nummsg==MSG_ERROR || nummsg==MSG_NOSEL  || nummsg==MSG_NOAPLIC || nummsg==MSG_NOMONEY  || nummsg==MSG_ENDLEVEL  || nummsg==MSG_DEADLEVEL || nummsg==MSG_YALOTIENES || nummsg==MSG_PREMIO  || nummsg==MSG_EAT_3_TIMES  || nummsg==MSG_ENDGAME  ))
				{
					if (botonpulsado==10)
			 	{

						msgerror="";
						showmsg=false;
						botonpulsado=-1;
					}
				}

				if (nummsg==MSG_EXIT)
				{
					if (botonpulsado==4)
				 	{
						botonpulsado=-1;
						terminar=true;

					}
					if (botonpulsado==3)
					{
						botonpulsado=-1;

						showmsg=false;
					}
				}
				if (nummsg==MSG_DOWNLOAD_ALL)
				{
					if (botonpulsado==4)
				 	{
						botonpulsado=-1;
						downloadAllLevels(false);
					}
					if (botonpulsado==3)
					{
						botonpulsado=-1;
						showmsg=false;
					}
				}
				if (nummsg==MSG_DOWNLOAD)
				{
					if (botonpulsado==4)
				 	{

						botonpulsado=-1;
						downloadLevel();
					}
					if (botonpulsado==3)
					{
						botonpulsado=-1;
						showmsg=false;
					}
					if (botonpulsado==5)
					{
						botonpulsado=-1;
						downloadAllLevels(true);
					}
				}

				if (nummsg==MSG_EXIT_PAUSE)
				{
					if (botonpulsado==4)
				 	{

						botonpulsado=-1;
						enpausa=false;
						nummenu=MENU_MAPA;
						nummenu=MENU_MAPA;
						mundosel=-1;
						showmsg=false;

					}
					if (botonpulsado==3)
					{
						botonpulsado=-1;

						showmsg=false;
					}
				}
				if (nummsg==MSG_COINS)
				{
					// Without PayPal, buttons map to purchase indexes 3→1, 4→0, 5→3, 6→2, 8→5 and
					// 9→4. With PayPal the pressed button is only stored in paypal_button. Button
					// 7 exchanges coins in both modes.
					if (!USAR_PAYPAL)
					{
						if (botonpulsado==3)
					 	{
							comprar(1);


							botonpulsado=-1;
						}
						if (botonpulsado==4)
					 	{
							comprar(0);
							botonpulsado=-1;
						}
						if (botonpulsado==5)
						{
							comprar(3);

							botonpulsado=-1;
						}
						if (botonpulsado==6)
						{
							comprar(2);

							botonpulsado=-1;
						}
						if (botonpulsado==8)
						{
							comprar(5);

							botonpulsado=-1;
						}
						if (botonpulsado==9)
						{
							comprar(4);

							botonpulsado=-1;
						}
					}
					else
					{		//paypal
						if  (botonpulsado==3 || botonpulsado==4 ||botonpulsado==5 ||botonpulsado==6 ||botonpulsado==8 || botonpulsado==9)
						{
							paypal_button=botonpulsado;
							botonpulsado=-1;
						}
					}
					if (botonpulsado==7)
				 	{
						cambiarMonedas();
						showmsg=true;
						nummsg=MSG_CHANGING;
						botonpulsado=-1;


					}
				}
			}

		}
	}
	static boolean todocorrecto=true;
	static int[] retgct = new int[3];


	static HiloBotonPulsado hiloBotonPulsado=null;
	//boton pulsado
	private static class HiloBotonPulsado extends Thread
	{

		public HiloBotonPulsado() {
		
		}
		@Override
		public void run()
		{
			// No click sound plays on the cover or for the listed notice messages (26 is
			// MSG_NOAPLIC). nummsg is tested even when no message is shown.
			if (nummenu!=MENU_COVER && nummsg!=MSG_ERROR && nummsg!=MSG_NOSEL  && nummsg!=26 && nummsg!=MSG_NOMONEY && nummsg!=MSG_ENDLEVEL && nummsg!=MSG_DEADLEVEL && nummsg!=MSG_YALOTIENES && nummsg!=MSG_PREMIO && nummsg!=MSG_EAT_3_TIMES && nummsg!=MSG_ENDGAME && nummsg!=MSG_FPSLOW)
				if (sonido && soundm_menu!=null )
					soundm_menu.playSound(1);
			try {
				Thread.sleep(TPO_BOTON_PULSADO);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The counter is cleared before the thread reference, and the next press starts a new
			// thread.
			contbotonpulsado=0;
			hiloBotonPulsado=null;
		
		}
	}
	static FadeMusic fadeMusic=null;
	private static class FadeMusic extends Thread
	{
		float volume=0.0F;
		public FadeMusic() {}
		
		@Override
		public void run()
		{
			// Volume rises by 0.1 every 400 ms. The float sum passes 1.0 after ten steps, so about
			// 4 s pass and the last volume set is near 0.9.
			while (volume<1.0F)
			{
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Ends the fade early if the menu player has been released.
				if (mediap_menu==null)
					return;
				mediap_menu.setVolume(volume, volume);
				volume+=0.1F;
			}
		}
	}
}
