/*
 * Runs the game's out-of-level screens on OpenGL ES: a cover, a 24-level map, a shop, a scrolling
 * help text and a set of modal message boxes, all held in static fields. menuTouch, msgTouch and
 * menuAtras only record a button code in botonpulsado and arm contbotonpulsado. menuLoop waits for
 * the click thread to clear that counter, then carries out the code, while menuDraw paints the
 * current nummenu and nummsg every frame. Settings, coins, life, inventory and progress persist in
 * SharedPreferences through the instance getters and setters. Worker threads download level files,
 * start levels and fade in music, and report back through the volatile showmsg and nummsg.
 */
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
import drowning.zebra.bricks.R;
import javax.microedition.khronos.opengles.GL10;
import drowning.zebra.bricks.Level;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import android.graphics.BitmapFactory;
import android.os.Environment;
import com.flurry.android.FlurryAgent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import com.tapjoy.TapjoyConnect;
import drowning.zebra.items.Item;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import android.content.pm.PackageManager;

/**
 * Serves both as a static holder of menu state and as an instance, reached elsewhere as
 * Bricks.mMenu, whose methods read and write the "DataGame" preferences.
 */
public class Menu {
	/**
	 * Frames per progress-bar segment. barraProgreso draws barraprogreso/4 segments, and menuLoop
	 * wraps the counter back to 1 once that quotient would pass 7, so at most seven segments show.
	 */
	public static final int VEL_BARRA_PROGRESO=4;
	/**
	 * When true, comprar goes to comprarAmazon, and the shop neither draws nor hit-tests the
	 * free-coins button (code 5).
	 */
	public static boolean USAR_AMAZON=false;
	/**
	 * When true, the coin-pack buttons in MSG_COINS only record paypal_button instead of calling
	 * comprar, and menuDraw makes the message box taller.
	 */
	public static boolean USAR_PAYPAL=false;
	/**
	 * Code (3, 4, 5, 6, 8 or 9) of the coin-pack button last chosen while USAR_PAYPAL is set.
	 * menuDraw overlays texture 48 on that button while no button is pressed.
	 */
	public static int paypal_button=6;

	//configuracion
	public static boolean zeemote;
	/**
	 * Cached copies of persisted settings. The constructor loads them, and each setter writes the
	 * preference and the field together, so drawing and loop code read these fields instead of
	 * SharedPreferences.
	 */
	public static boolean particles;
	public static boolean blood;
	public static boolean sonido;
	public static boolean musica;
	public static boolean lava;
	public static boolean gfxHigh;
	/**
	 * Mirrors the "AvisedGFXHigh" preference; putAvisedGFXHigh sets both to true.
	 */
	public static boolean estayaavisadogfxHigh=false;

	//vidas y coins
	public static int vida=0;
	/**
	 * Snapshot of vida that startLevel's worker thread takes when a level begins.
	 */
	public static int vidaInicial=0;
	/**
	 * Currency that showLife draws followed by "%". It is stored through setPla's three checked
	 * preferences, a level's earnings are added in checkEndGame, and cambiarMonedas converts a
	 * tenth of it.
	 */
	public static int plata=0;
	/**
	 * Amount earned by the last finished level. checkEndGame computes it from the remaining life
	 * and startLevel resets it to 0.
	 */
	public static int plataWarrior=0;
	/**
	 * Currency that the MSG_BUY flow compares against shop prices and that showLife draws followed
	 * by "$". Nothing in this class assigns it.
	 */
	public static int oro=0;
	/**
	 * Cleared by cambiarMonedas; this class never reads it.
	 */
	public static boolean desdemarket=true;
	/**
	 * Holds the inventory (invArray) and the shop catalogue (shopArray, with tabs through
	 * getShopArrayTab). The constructor creates it before stringtoInv adds the saved inventory to
	 * it.
	 */
	public static Items items;
	/** desplazamiento en lineas del texto de ayuda
	 */
	public static int lineaayuda=0;
	/**
	 * Positions in texturasmenu of the three font atlases, letras6, letras5 and letras4. They must
	 * match the add order in menuDraw, or text binds the wrong image.
	 */
	public static final int TEXTURA_LETRAS1=21;
	public static final int TEXTURA_LETRAS2=39;
	public static final int TEXTURA_LETRAS3=47;
	public static final int SEPARACION_LINEAS_MSG=30;
	/**
	 * Bitmaps keyed by texturasmenu index. cargarCache fills it and vaciarCache consumes it and
	 * sets it back to null; menuDraw takes a non-null value to mean a cached reload is pending.
	 */
	private static HashMap<Integer,Bitmap> cache;
	/** indica si vamos a usar cache para leer las texturas o 
	 * se leen tal cual del disco
	 */
	public static boolean usarcache=true;
	/**
	 * Three quick-use slots holding invArray indexes, -1 for empty. The constructor keeps slot 0
	 * only for items of tipo 1 or 2 and slots 1 and 2 only for other types, and vender realigns
	 * them when an inventory entry disappears.
	 */
	public static int[] usearray= {0,-1,-1};
	/**
	 * Shop tab index shown in the second cell of the item row, since cell c draws item
	 * (c-1)+punteroshop. Dragging moves it between -5 and the tab length minus 3.
	 */
	static int punteroinv=0;
	/** item seleccionado en el inventario*/
	static int selinv=-1;
	/**
	 * True only while vender is rewriting the inventory and the quick-use slots.
	 */
	public static boolean moviendoinv=false;

	/** puntero de la fila que esta seleccionada de los items en la tienda
	 */
	static int punteroshop=0;
	/**
	 * Index in the current tab of the tapped shop item, -1 for none. menuTouch sets it, and a
	 * purchase refused for lack of money clears it.
	 */
	public static int selshop=-1;

	/**
	 * Screen codes stored in nummenu. They are separate from the button codes in botonpulsado,
	 * which reuse small numbers per screen.
	 */
	public static final int MENU_MAPA = 0;
	public static final int MENU_SHOP = 2;
	private static final int MENU_COVER = 4;
	private static final int MENU_HELP = 5;
	/** contador para el parpadeo del texto Tap to start*/
	static int contcover=0;
	/**
	 * Number of menuLoop calls a drag survives without a new touch. menuLoop counts scrolling
	 * down, and at 0 it drops xanterior and scroll, which ends the drag.
	 */
	public static final int TPO_SCROLLING=3;

	/**
	 * One-shot guards for initMusic and initSound. stopMusic, stopSound and the settings toggles
	 * clear them so that the next init call rebuilds the player.
	 */
	public static boolean initmusicmenu=false;
	public static boolean initsoundmenu=false;
	/**
	 * Playback position saved by stopMusic. initMusic seeks to it so the menu music resumes where
	 * it stopped, and menuDraw uses a positive value to restart music outside the cover.
	 */
	public static int seekmusicmenu=0;

	/**
	 * The menu opens on the cover.
	 */
	public static int nummenu=MENU_COVER;
	/** numero de tab de la tienda que se esta mostrando
	 */
	public static int numtab=0;
	/**
	 * Reset to -1 whenever the map is shown again.
	 */
	public static int mundosel=-1;


	/**
	 * Level that downloadAllLevels is fetching, -1 before the first. The MSG_DOWNLOADING_ALL box
	 * shows it.
	 */
	static int leveldown=-1;
	/**
	 * Milliseconds the click thread sleeps before menuLoop may act on a press. menuTouch and
	 * msgTouch also store it in contbotonpulsado, where only its being above zero matters.
	 */
	public static final int TPO_BOTON_PULSADO=300;

	/**
	 * Offsets subtracted from a pressed button's position, so a pressed button draws 5 design
	 * pixels lower; the X offset is zero.
	 */
	public static final int DESPLYPUL=5;
	public static final int DESPLXPUL=0;
	/**
	 * Layout values are in design pixels of an 800x480 screen, multiplied by Bricks.ratiow and
	 * Bricks.ratioh when drawing and hit-testing. BOTONCFG and BOTONSHOP positions are button
	 * centres.
	 */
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

	/**
	 * Size of the link buttons in the ABOUT box.
	 */
	private static final int BOTONLINKANCHO=85;
	private static final int BOTONLINKALTO=46;

	/**
	 * Size of each level button on the map grid.
	 */
	private static final int BOTONFASEANCHO=86;
	private static final int BOTONFASEALTO=86;

	/**
	 * Width of the yes/no and coin-pack buttons. They sit 5 design pixels to either side of the
	 * screen centre, so a pair spans centre-193 to centre+193.
	 */
	private static final int BOTONYESANCHO=188;

	/**
	 * Unlike the top-bar buttons, BUY, GCOINS and FCOINS X values are left edges: drawing and hit
	 * tests add half of the 304-pixel width to get the centre.
	 */
	private static final int BOTONBUYX=440;
	private static final int BOTONBUYY=100;

	private static final int BOTONORBEANCHO=64;
	private static final int BOTONORBEALTO=64;

	private static final int BOTONGCOINSX=440;
	private static final int BOTONGCOINSY=160;
	private static final int BOTONFCOINSX=440;
	private static final int BOTONFCOINSY=220;
	/**
	 * Banner controller created last in the constructor. It is shown with MSG_COINS, MSG_NOMONEY
	 * and MSG_PREMIO, and menuDraw hides it for every other message and whenever no message is up.
	 */
	public static Anuncios anuncios;
	public static boolean showingAd=false;

	/**
	 * Highest unlocked level, cached from getLevelMax. It decides the padlocks on the map, while
	 * menuTouch asks getLevelMax directly.
	 */
	public static int nivelmasaltoabierto=13;
	/**
	 * Set by yes in MSG_EXIT, or by the cover tap when Bricks.noopengl is set. Nothing in this
	 * class reads it.
	 */
	public static boolean terminar=false;
	/** indica si se va a mostrar un mensaje o no*/
	public static volatile boolean showmsg=false;
	/** indica el numero de mensaje a mostrar en el sistema de mensajes del menu*/
	public static volatile int nummsg=-1;
	/**
	 * Codes for nummsg. Each one picks the box text in menuDraw, the hit areas in msgTouch and the
	 * handling in menuLoop. Inside two-button boxes, code 3 is the right-hand No button and 4 the
	 * left-hand Yes button.
	 */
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

	/** desplazamiento en pixeles del scroll de la tienda y de la ayuda*/
	static int scroll=0;
	/**
	 * Countdown set to TPO_SCROLLING on each drag touch. While it is above zero, menuTouch skips
	 * item selection and the top bar.
	 */
	static int scrolling=0;
	/**
	 * Touch coordinate where the current drag began or last wrapped, -1 when no drag is active.
	 * The help screen stores a y value here and the shop an x value.
	 */
	static int xanterior=-1;

	/**
	 * 0 hides the progress bar. startLevel and the download methods set it to 1, menuLoop then
	 * advances it each call, and it returns to 0 once no message is shown.
	 */
	static int barraprogreso=0;
	/**
	 * Extra line under the MSG_ERROR text, cleared when the notice is dismissed.
	 */
	public static String msgerror="";

	/**
	 * Map animation counters: steporbes counts frames and animorbes advances once every four of
	 * them through 0..6.
	 */
	static int animorbes=0;
	static int steporbes=0;

	static int animcorazon=0;
	static int stepcorazon=0;

	public static final int TPO_ANUNCIO=15000;
	/**
	 * First texturasmenu index of the item icons. An item's getMenudib() is added to it, so icon 0
	 * is plat0.png at 70 and icon 7 is unlock2.png at 77.
	 */
	public static final int INIC_ITEMS=70;
	public static final int CORAZONLATE=70;

	public static int vecesmuerto=0;

	/**
	 * The "vujuego" preference, which starts at 1 and grows by one each time level 24 is finished.
	 * The map shows it as a difficulty multiplier once it is above 1.
	 */
	public static int VUELTAS_JUEGO;

	/**
	 * Screen density read from DisplayMetrics in the constructor.
	 */
	public static int dpi;
	/**
	 * Set by startLevel and kept while a level is in progress behind the menu. It turns a map pick
	 * into a resume, makes back ask MSG_EXIT_PAUSE, padlocks every other level and limits eating
	 * to three times per level; yes in MSG_EXIT_PAUSE clears it.
	 */
	public static boolean enpausa=false;
	/**
	 * Indexes of texturasmenu entries fetched since menuDraw last cleared it, so after a frame it
	 * lists the textures that frame used. cargarCache reads its bitmaps from this list.
	 */
	static ArrayList<Integer> cacheInt = new ArrayList<Integer>();
	/**
	 * Texture list whose get also records the requested index in cacheInt while usarcache is set.
	 * The list returns the same element either way.
	 */
	public static class ArrayListCache extends ArrayList<Atlasmenu> {

		private static final long serialVersionUID = 1L;
		boolean existe;

		@Override
		public Atlasmenu get(int index) {
			if (usarcache)
			{
				try {
					existe=false;
					// A linear scan keeps cacheInt free of duplicates. The list stays small,
					// because it only holds the textures of one frame.
					for (int i=0;i<cacheInt.size();i++)
					{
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
	/**
	 * Created empty by the constructor and filled by menuDraw on its first frame. Positions in it
	 * are the texture ids used in every dibujaSpriteT call.
	 */
	public static ArrayListCache texturasmenu;
	/**
	 * Looping menu music player. initMusic creates it and stopMusic releases it and sets it to
	 * null, which is also the signal for FadeMusic to stop.
	 */
	static MediaPlayer mediap_menu;
	/**
	 * Sound pool built by initSound. HiloBotonPulsado plays id 1 on it as the button click.
	 */
	public static SoundManager soundm_menu;
	/**
	 * Above zero while a press is pending. menuTouch ignores all touches until the click thread
	 * sets it back to 0.
	 */
	static int contbotonpulsado=0;
	/**
	 * Code of the pressed control, -1 for none. Its meaning depends on nummenu and nummsg,
	 * menuDraw uses it for the pressed look, and menuLoop resets it once it has acted.
	 */
	public static int botonpulsado=-1;
	/**
	 * Opened lazily by checkPreferences; every getter and setter goes through that first.
	 */
	private SharedPreferences preferences;
	/**
	 * Needs Bricks.activity to be set. Reads display density, completed runs, settings, inventory,
	 * coins, life, quick-use slots and the top unlocked level into the static fields, then creates
	 * the ad controller.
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
		// A new list means menuDraw finds it empty on its next frame and loads every menu texture
		// again.
		texturasmenu= new ArrayListCache();
		items= new Items();
		// Must run after items is created and before the slot checks below, since those compare
		// stored indexes with the restored inventory's length.
		this.stringtoInv();
		plata=getPla();
		vida=getVida();
		// Slot 0 is kept only when it points inside the inventory at an item of tipo 1 or 2.
		// Otherwise the stored preference is reset to 0 and usearray[0] keeps its initial 0.
		// Example: stored use1 = 7 with five inventory entries fails 5 > 7, so use1 becomes 0.
		if (items.invArray.length>getUse1() && getUse1()!=-1 &&
				(items.invArray[getUse1()].getTipo()==1||
				items.invArray[getUse1()].getTipo()==2))
			usearray[0]=getUse1();
		else
			setUse1(0);
		// Slots 1 and 2 accept any in-range index except items of tipo 1 or 2. Anything else is
		// stored back as -1 while the array entry stays -1.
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
		// getLevelMax reports 24 when the inventory holds item id 54, so that item unlocks the
		// whole map from the start.
		nivelmasaltoabierto=getLevelMax();
		anuncios= new Anuncios();
	}

	/**
	 * Called once per frame. It advances the drag and progress-bar timers, then, once a press has
	 * finished its delay, carries out botonpulsado for the current screen or message and usually
	 * sets it back to -1.
	 */
	public static void menuLoop()
	{

		// After TPO_SCROLLING calls with no new touch, the drag anchor and offset are dropped, so
		// the next touch starts a fresh drag.
		if( scrolling>0)
		{

			scrolling--;
		}
		else
		{
			if (xanterior!=-1)
			{
				xanterior=-1;
				scroll=0;
			}

		}
		// Example: at 31 the counter goes to 32, and 32/4 = 8 is above 7, so it wraps to 1.
		// Closing the message stops the bar by resetting it to 0.
		if (barraprogreso>0)
		{
			barraprogreso++;
			if (barraprogreso/VEL_BARRA_PROGRESO>7)
				barraprogreso=1;
			if (!showmsg)
				barraprogreso=0;
		}
		// A fresh press first goes through the click thread, which plays the click and waits
		// TPO_BOTON_PULSADO ms. menuLoop only handles the press once that thread has set
		// contbotonpulsado back to 0.
		if (contbotonpulsado>0)
		{

			// Only one click thread runs at a time; the thread sets this field to null when it
			// finishes.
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
					// Any press on the cover leaves it. The order matters: questionDownloadAll may
					// raise MSG_DOWNLOAD_ALL, doRegalos must see vecesJugado at 0 before
					// testPremio increments it, and testPremio may then replace the message with
					// MSG_PREMIO.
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

					// Code 0 is the top-bar button, which toggles between map and shop from either
					// screen.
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
							nummenu=MENU_SHOP;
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
						// Map buttons carry the level number plus 3, so codes 4 to 27 are levels 1
						// to 24. Example: code 15 starts or resumes level 12.
						if (nummenu==MENU_MAPA && botonpulsado<28 &&  botonpulsado>3)
						{
							Bricks.nivel=botonpulsado-3;
							botonpulsado=-1;
							if (!enpausa)
							{
								// A level whose files are not all in the assets or on the SD card
								// first asks to download them; otherwise it starts at once.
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
								// While a level is paused behind the menu, picking a level returns
								// to the running game instead of loading a new one.
								enpausa=true;	//cont.nivel
								System.gc();
								showmsg=false;
								stopMusic();
								Bricks.inmenu=false;
							}

						}
						// Shop codes: 5 opens the offer wall, 4 opens the coin packs with the
						// banner, and 3 starts the buy flow for the selected item.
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

						// Any code not handled above is dropped here.
						botonpulsado=-1;
					}


				}

			}
			else
			{

				// With a message up, the code is read against the message type. ABOUT is tested
				// before CONFIG, and each handler clears botonpulsado, so a press that switches
				// CONFIG to ABOUT cannot also fire an ABOUT link in the same call.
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
					// Code 11 flips the graphics quality and empties Bricks.worldtextures.
					if (botonpulsado==11)
					{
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
					// Returning here skips the other message checks, since the message is closed
					// and the screen is now HELP.
					if (botonpulsado==10)
					{
						showmsg=false;
						nummenu=MENU_HELP;
						botonpulsado=-1;
						return;
					}
					if (botonpulsado==4)
					{
						if (Bricks.mMenu.isMusic())
						{
							// stopMusic does nothing once musica is false, so it has to run before
							// setMusic(false) turns the flag off.
							stopMusic();
							Bricks.mMenu.setMusic(false);
						}
						else
						{
							Bricks.mMenu.setMusic(true);
							// Clearing the guard makes initMusic build a new player right away.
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
							// Clearing the guard makes initSound rebuild the sound pool.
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
				// Yes (4) tries the purchase and No (3) closes the box. Selecting item 0 counts as
				// already owned.
				if (nummsg==MSG_BUY )
				{


					if (botonpulsado==4)
					{
						botonpulsado=-1;
						//comprobar el dinero o las referencias.

						botonpulsado=-1;
						showmsg=false;
						boolean yalatengo=false;

						if (selshop==0 )
							yalatengo=true;

						if (!yalatengo)
						{
							// Example: a 3000 price with oro at 2500 shows MSG_NOMONEY, clears the
							// selection and shows the banner.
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
								// Logs the purchase with Flurry and asks Tapjoy to spend the price
								// in points, then shows MSG_BUYING, which menuAtras does not
								// close.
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
				// Yes hands the selected inventory entry to usaryVender.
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
				// Plain notices close on code 10, which msgTouch sets for any touch while one of
				// them is shown.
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
					// Yes downloads every level and then stays in the menu.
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
				// Yes downloads the chosen level and starts it; code 5 downloads all levels and
				// starts the chosen one if its files arrived.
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
					// Yes abandons the paused level: enpausa goes false and the map becomes
					// selectable again.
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
				// Outside USAR_PAYPAL the codes map to comprar ids by position: 4→0 (1000), 3→1
				// (3000), 6→2 (7000), 5→3 (15K), 9→4 (30K) and 8→5 (100K).
				if (nummsg==MSG_COINS)
				{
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
					// Code 7 converts coins through cambiarMonedas and shows MSG_CHANGING in both
					// payment modes.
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
	/**
	 * Download status for one batch. Callers set it to true before a batch, ReadFileFromInternet
	 * clears it when a file cannot be fetched, and while it is false later downloads in the batch
	 * are skipped.
	 */
	static boolean todocorrecto=true;
	/**
	 * Result array shared by every call of the int version of getCoordenadasTexto. A caller must
	 * read it before the next call overwrites it.
	 */
	static int[] retgct = new int[3];


	/**
	 * The running click thread, or null. menuLoop only starts a new one while this is null.
	 */
	static HiloBotonPulsado hiloBotonPulsado=null;
	//boton pulsado
	private static class HiloBotonPulsado extends Thread
	{

		public HiloBotonPulsado() {
		
		}
		@Override
		public void run()
		{
			// No click sound plays on the cover or for the listed notice messages. nummsg is
			// tested even when no message is shown.
			if (nummenu!=MENU_COVER && nummsg!=MSG_ERROR && nummsg!=MSG_NOSEL  && nummsg!=MSG_NOAPLIC && nummsg!=MSG_NOMONEY && nummsg!=MSG_ENDLEVEL && nummsg!=MSG_DEADLEVEL && nummsg!=MSG_YALOTIENES && nummsg!=MSG_PREMIO && nummsg!=MSG_EAT_3_TIMES && nummsg!=MSG_ENDGAME && nummsg!=MSG_FPSLOW)
				if (sonido && soundm_menu!=null )
					soundm_menu.playSound(1);
			// This sleep is the press delay. menuLoop leaves botonpulsado alone until
			// contbotonpulsado is 0, and menuDraw shows the button pressed meanwhile.
			try {
				Thread.sleep(TPO_BOTON_PULSADO);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Both fields are cleared together, so the next press can start a new thread.
			contbotonpulsado=0;
			hiloBotonPulsado=null;
		
		}
	}
	static FadeMusic fadeMusic=null;
	/**
	 * Fades the menu music in from silence by raising the volume in 0.1 steps every 400 ms, about
	 * four seconds in all. It ends early as soon as mediap_menu becomes null.
	 */
	private static class FadeMusic extends Thread
	{
		float volume=0.0F;
		public FadeMusic() {}
		
		@Override
		public void run()
		{
			while (volume<1.0F)
			{
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (mediap_menu==null)
					return;
				mediap_menu.setVolume(volume, volume);
				volume+=0.1F;
			}
		}
	}
	
	
	/** dibuja los menú y submenúes del juego*/
	public static void menuDraw(){
		
		// Starting each frame with an empty cacheInt lets ArrayListCache record exactly the
		// textures this frame binds.
		if (Menu.usarcache){
			if (cacheInt!=null)
				cacheInt.clear();
			else
				cacheInt=new ArrayList<Integer>();		
		}
	
		// First frame: every menu texture is added in a fixed order, because the position is the
		// id other code draws with. dummy.png entries only hold positions, and init_menu is
		// cleared since everything is freshly loaded.
		if (Menu.texturasmenu.isEmpty() ){
			Menu.texturasmenu.clear();
			Bricks.init_menu=false;
			Menu.texturasmenu.add(new Atlasmenu("menu/", "marco.png", false));		      //	0	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "boton0.png", false));		//1
			Menu.texturasmenu.add(new Atlasmenu("menu/", "boton4.png", false));		//2
			Menu.texturasmenu.add(new Atlasmenu("menu/", "mapa.png", false));			//3
			Menu.texturasmenu.add(new Atlasmenu("menu/", "cover.png", false));			//4
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//5
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//6
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//7	
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//8
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));		//9
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//10
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//11
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//12
			Menu.texturasmenu.add(new Atlasmenu("menu/", "boton2.png", false));		//13
			Menu.texturasmenu.add(new Atlasmenu("menu/", "boton3.png", false));		//14
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//15
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "shoptab2.png", false));		//16
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//17
			Menu.texturasmenu.add(new Atlasmenu("menu/", "infotab.png", false));		//18
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//19
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//20
			Menu.texturasmenu.add(new Atlasmenu("menu/", "letras6.png", false));		//21
			Menu.texturasmenu.add(new Atlasmenu("menu/", "tab1.png", false));			//22
			Menu.texturasmenu.add(new Atlasmenu("menu/", "tab2.png", false));			//23
			Menu.texturasmenu.add(new Atlasmenu("menu/", "tab3.png", false));			//24
			Menu.texturasmenu.add(new Atlasmenu("menu/", "tab4.png", false));			//25
			Menu.texturasmenu.add(new Atlasmenu("menu/", "tab5.png", false));			//26
			Menu.texturasmenu.add(new Atlasmenu("menu/", "tab6.png", false));			//27
			Menu.texturasmenu.add(new Atlasmenu("menu/", "msgtab.png", false));		//28
			Menu.texturasmenu.add(new Atlasmenu("menu/", "darkpixel.png", false));		//29
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//30
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//31
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//32
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//33
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//34
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//35
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//36
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//37
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//38
			Menu.texturasmenu.add(new Atlasmenu("menu/", "letras5.png", false));		//39
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//40
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//41
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//42
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//43
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//44
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//45
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//46
			Menu.texturasmenu.add(new Atlasmenu("menu/", "letras4.png", false));		//47
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "boton2sel.png", false));		//48
			Menu.texturasmenu.add(new Atlasmenu("menu/", "config_56_54.png", false));	//49
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//50
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//51
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//52
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//53
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//54
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//55
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//56
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//57
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//58
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//59
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "barrita.png", false));		//60
			Menu.texturasmenu.add(new Atlasmenu("menu/", "error.png", false));			//61
			Menu.texturasmenu.add(new Atlasmenu("menu/", "fondo.png", false));			//62
			Menu.texturasmenu.add(new Atlasmenu("menu/", "marquitob.png", false));		//63
			Menu.texturasmenu.add(new Atlasmenu("menu/", "marquitoblock.png", false));	//64
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//65
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//66
	
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//67
			Menu.texturasmenu.add(new Atlasmenu("menu/", "dummy.png", false));			//68
			Menu.texturasmenu.add(new Atlasmenu("menu/", "marquito.png", false));		//69
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat0.png", false));	//70
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat1.png", false));	//71
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat2.png", false));	//72
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat3.png", false));	//73
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat4.png", false));	//74
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "stop.png", false));	//75
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "unlock1.png", false));//76
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "unlock2.png", false));//77		
		}else if(Menu.usarcache){
			// Reload after a context loss, in two passes. While a cache is pending, this frame
			// restores the cached textures through vaciarCache, which sets cache to null, and the
			// next frame reloads the remaining textures from disk and clears init_menu.
			if ( (Bricks.init_menu) && (Menu.cache==null) ){
				Log.i("CACHE", "SEGUNDA PASADA LEER DE DISCO" );
				Menu.rellenarSinCache();
				Bricks.init_menu=false;
	        }
			if ( (Bricks.init_menu) && (Menu.cache!=null) ){
				Log.i("CACHE", "PRIMERA PASADA RECARGAR DESDE CACHE" );
				Menu.vaciarCache();
			}
		}
		
		// The orthographic projection puts the origin at the bottom-left, so every y in this
		// method grows upward; that is why menuTouch flips incoming y values.
		Bricks.glmain.glEnable(GL10.GL_BLEND);
		Bricks.glmain.glMatrixMode(GL10.GL_PROJECTION);
		Bricks.glmain.glLoadIdentity();
		Bricks.glmain.glOrthof(0, Bricks.ancho, 0, Bricks.alto, 0f, 1f);	
		Bricks.glmain.glMatrixMode(GL10.GL_MODELVIEW);
		Bricks.glmain.glLoadIdentity();
	
		Bricks.glmain.glClearColor(0f, 0f, 0f, 0f);
		Bricks.glmain.glClear(GL10.GL_COLOR_BUFFER_BIT);

		if (Menu.nummenu==MENU_HELP){
			// The message box texture is stretched 50 design pixels past the screen in each
			// direction as the help backdrop.
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho+50*Bricks.ratiow,  Bricks.alto+50*Bricks.ratioh,  28, 0,    0, 493, 336, 512, 512);
			// Text lines are 30 design pixels apart. The block moves by the live drag offset plus
			// 30 pixels per lineaayuda step; lineaayuda 2 with scroll 0 raises it by 60 pixels.
			float desplazamiento=scroll*Bricks.ratioh+30*Bricks.ratioh*lineaayuda;
			Menu.dibujaTextoCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+360*Bricks.ratioh,"WELCOME TO BRICKING JACK");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+300*Bricks.ratioh,"After a night out Jack is something lost");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+270*Bricks.ratioh,"You must help Jack get home");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+210*Bricks.ratioh,"without falling through the");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+180*Bricks.ratioh,"  holes and climbing walls");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+150*Bricks.ratioh,"you use bricks in different");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+120*Bricks.ratioh," colors and properties to help Jack");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+60*Bricks.ratioh,"stop Jack and prepares the way");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+30*Bricks.ratioh," bricks is going to follow");
	
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+0*Bricks.ratioh,"White bricks are free");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+-60*Bricks.ratioh," others bricks and items you can buy");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+-90*Bricks.ratioh,"at the shop with coins earned in previous levels ");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+-120*Bricks.ratioh,"");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+-150*Bricks.ratioh,"You care over time and save Jack");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+-180*Bricks.ratioh,"");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+desplazamiento+-240*Bricks.ratioh,"good luck");
		}	
		
		if (Menu.nummenu==MENU_COVER){
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho,  Bricks.alto,  4, 0,    0, 800, 480, 1024, 512);
			// Called on every cover frame; both are one-shot through their guards.
			Menu.initMusic();
			Menu.initSound();
			// The prompt appears after 100 frames and blinks every 20 frames. Example: contcover
			// 120 gives 6, even, so it shows; 140 gives 7, so it hides; past 300 the counter drops
			// to 100 so the cycle repeats.
			if (contcover>100){
		
				if((contcover/20)%2==0){
					Menu.dibujaTextoCentradoBoton(620*Bricks.ratiow,20*Bricks.ratioh,"Tap to start");
				}
	
				if (contcover>300)contcover=100;
			}
			contcover++;	
		}else if ( (seekmusicmenu>0)&&(Menu.musica) ) {
			Menu.initMusic();
		}
		
		if (Menu.nummenu==MENU_MAPA){
			// animorbes advances every fourth frame and cycles through 0 to 6.
			steporbes++;
			if (steporbes>3){
				steporbes=0;
				animorbes++;
				if (animorbes>6)animorbes=0;
			}
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho-32*Bricks.ratiow,  Bricks.alto-32*Bricks.ratioh,  3, 0,    0, 768, 448, 1024, 512);
			if (Menu.VUELTAS_JUEGO>1){
				Menu.dibujaTextoIzquierda(782*Bricks.ratiow,455*Bricks.ratioh,"Dificulty:x"+Menu.VUELTAS_JUEGO);
			}
		}
		
		if ( (Menu.nummenu==MENU_SHOP) ){

			// Shop layers, bottom to top: background, buy button at y 100, coin-packs button at y
			// 160, free-coins button at y 220 unless USAR_AMAZON, the item row, the tab art, the
			// detail panel and the currencies.
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho,  Bricks.alto,  62, 0,    0, 800, 480, 1024, 512);
		
	if ( (Menu.botonpulsado==3) && (!Menu.showmsg) ){
		Menu.dibujaSpriteT(BOTONBUYX*Bricks.ratiow+304*Bricks.ratiow/2-DESPLXPUL*Bricks.ratiow,BOTONBUYY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(BOTONBUYX*Bricks.ratiow+304*Bricks.ratiow/2-DESPLXPUL*Bricks.ratiow,BOTONBUYY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.buyitem));
	}
	else {
		Menu.dibujaSpriteT(BOTONBUYX*Bricks.ratiow+304*Bricks.ratiow/2,BOTONBUYY*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(BOTONBUYX*Bricks.ratiow+304*Bricks.ratiow/2,BOTONBUYY*Bricks.ratioh,(String)Bricks.activity.getText(R.string.buyitem));
	}
	
	if ( (Menu.botonpulsado==4) && (!Menu.showmsg) ){
		Menu.dibujaSpriteT(BOTONGCOINSX*Bricks.ratiow+304*Bricks.ratiow/2-DESPLXPUL*Bricks.ratiow,BOTONGCOINSY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(BOTONGCOINSX*Bricks.ratiow+304*Bricks.ratiow/2-DESPLXPUL*Bricks.ratiow,BOTONGCOINSY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.getcoins));
	}
	else {
		Menu.dibujaSpriteT(BOTONGCOINSX*Bricks.ratiow+304*Bricks.ratiow/2,BOTONGCOINSY*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(BOTONGCOINSX*Bricks.ratiow+304*Bricks.ratiow/2,BOTONGCOINSY*Bricks.ratioh,(String)Bricks.activity.getText(R.string.getcoins));
	}
	
if (!USAR_AMAZON){
	if ( (Menu.botonpulsado==5) && (!Menu.showmsg) ){
		Menu.dibujaSpriteT(BOTONFCOINSX*Bricks.ratiow+304*Bricks.ratiow/2-DESPLXPUL*Bricks.ratiow,BOTONFCOINSY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(BOTONFCOINSX*Bricks.ratiow+304*Bricks.ratiow/2-DESPLXPUL*Bricks.ratiow,BOTONFCOINSY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.freecoins));
	}
	else {
		Menu.dibujaSpriteT(BOTONFCOINSX*Bricks.ratiow+304*Bricks.ratiow/2,BOTONFCOINSY*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(BOTONFCOINSX*Bricks.ratiow+304*Bricks.ratiow/2,BOTONFCOINSY*Bricks.ratioh,(String)Bricks.activity.getText(R.string.freecoins));
	}
}
	// Ten cells with a one-cell offset, so a partial cell shows at each edge while dragging. Cell
	// c shows item (c-1)+punteroshop at x = (c-1)*86+100+scroll; cells outside the tab draw an
	// empty frame. Example: with punteroshop 2, cell 0 shows item 1 at x 14.
	for (int c=0 ; c<10; c++){
	Menu.dibujaSpriteT((c-1)*86*Bricks.ratiow+100*Bricks.ratiow+Menu.scroll*Bricks.ratiow, Bricks.alto-113*Bricks.ratioh, 86*Bricks.ratiow, 88*Bricks.ratioh,  69,   0, 0, 86, 86, 128, 128);

		if (((c-1)+Menu.punteroshop>=0)&&((c-1)+Menu.punteroshop<Menu.items.getShopArrayTab(Menu.numtab).length))
			Menu.dibujaSpriteT((c-1)*86*Bricks.ratiow+98*Bricks.ratiow+Menu.scroll*Bricks.ratiow, Bricks.alto-112*Bricks.ratioh, 81*Bricks.ratiow, 81*Bricks.ratioh,  INIC_ITEMS+Menu.items.getShopArrayTab(Menu.numtab)[(c-1)+Menu.punteroshop].getMenudib(),   0, 0, 64, 64, 64, 64);
		
		if (((c-1)+Menu.punteroshop>=0)&&((c-1)+Menu.punteroshop<Menu.items.getShopArrayTab(Menu.numtab).length))
			Menu.dibujaTextoIzquierda((c-1)*86*Bricks.ratiow+43*Bricks.ratiow+95*Bricks.ratiow+Menu.scroll*Bricks.ratiow,  Bricks.alto-148*Bricks.ratioh,Menu.items.getShopArrayTab(Menu.numtab)[(c-1)+Menu.punteroshop].getPrecio()+"$");

		}
	

	
	Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2+126*Bricks.ratioh,  800*Bricks.ratiow,  118*Bricks.ratioh,  16, 0,    0, 800, 118, 1024, 128);
	
	Menu.dibujaSpriteT(Bricks.ancho/2-165*Bricks.ratiow,  Bricks.alto/2-50*Bricks.ratioh,  390*Bricks.ratiow,  210*Bricks.ratioh,  18, 0,    0, 390, 210, 512, 256);	
	
	

	
	// The detail panel is drawn only for a selection inside the current tab.
	if ((Menu.selshop!=-1) && (Menu.selshop>=0) && (Menu.selshop<Menu.items.getShopArrayTab(Menu.numtab).length))
	Menu.showItemShop(100*Bricks.ratiow, Bricks.alto/2-5*Bricks.ratioh, Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getMenudib()+INIC_ITEMS);
	
	// Both currency lines end at x 740, because dibujaTextoIzquierdaLife right-aligns.
	Menu.showLife(740, 290, true);
		
		}
		
		
		
		// The frame texture goes over every screen except the cover.
		if (Menu.nummenu!=MENU_COVER)Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho,  Bricks.alto,  0, 0,    0, 800, 480, 1024, 512);//Marco menu
		
		
		if (Menu.nummenu==MENU_MAPA) {
		// c counts from the bottom-right. The label is 24-c and row c/6 is drawn at y =
		// 110+100*row, so c = 0 is level 24 at (721, 110) and the top row, c = 18 to 23, reads 1
		// to 6 from left to right.
		for (int c=0 ; c<24; c++){
			int id=63; 
			int posx=	800-(((c%6)*128)+64+15);	
			int posy=110+((c/6)*100);	
			// The padlock (texture 64) covers levels above nivelmasaltoabierto and, while a level
			// is paused, every level except the running one.
			Menu.dibujaSpriteT(posx*Bricks.ratiow,  posy*Bricks.ratioh,  BOTONFASEANCHO*Bricks.ratiow,  BOTONFASEALTO*Bricks.ratioh,  id, 0,    0, 86, 86, 128, 128);	
			// nivel bloqueado
			if ( ( (Menu.enpausa ) && ( (24-c)!=Bricks.nivel  ) ) ||  ( (24-c)>Menu.nivelmasaltoabierto ) ) 
				Menu.dibujaSpriteT(posx*Bricks.ratiow,  posy*Bricks.ratioh,  BOTONFASEANCHO*Bricks.ratiow,  BOTONFASEALTO*Bricks.ratioh,  id+1, 0,   0, 86, 86, 128, 128);		
			// A failure drawing a label is ignored, so the rest of the grid still draws.
			try{
				Menu.dibujaTextoCentrado(posx*Bricks.ratiow,  posy*Bricks.ratioh,String.valueOf((24-c)));
			}catch(Exception e){}
		}
		}
			
		// The top bar (shop or levels button, settings button) shows on every screen except the
		// cover; while on the shop, the first button reads LEVELS.
		if (Menu.nummenu!=MENU_COVER){
		if ((Menu.botonpulsado==0)&&(!Menu.showmsg)) {
			Menu.dibujaSpriteT(BOTONSHOPX*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,BOTONSHOPY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONSHOPANCHO*Bricks.ratiow, BOTONSHOPALTO*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
			if (Menu.nummenu==MENU_SHOP) Menu.dibujaTextoCentradoBoton(BOTONSHOPX*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,BOTONSHOPY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"LEVELS");
			else Menu.dibujaTextoCentradoBoton(BOTONSHOPX*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,BOTONSHOPY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.shop));
		}
		else {
			Menu.dibujaSpriteT(BOTONSHOPX*Bricks.ratiow,BOTONSHOPY*Bricks.ratioh,  BOTONSHOPANCHO*Bricks.ratiow, BOTONSHOPALTO*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
			if (Menu.nummenu==MENU_SHOP) Menu.dibujaTextoCentradoBoton(BOTONSHOPX*Bricks.ratiow,BOTONSHOPY*Bricks.ratioh,"LEVELS");
			else Menu.dibujaTextoCentradoBoton(BOTONSHOPX*Bricks.ratiow,BOTONSHOPY*Bricks.ratioh,(String)Bricks.activity.getText(R.string.shop));
		}
		if ((Menu.botonpulsado==2) && (!Menu.showmsg)){
			Menu.dibujaSpriteT(BOTONCFGX*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,BOTONCFGY*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONCFGANCHO*Bricks.ratiow, 54*Bricks.ratioh,  49, 0, 0, 53, 54, 64, 64);
		}
		else Menu.dibujaSpriteT(BOTONCFGX*Bricks.ratiow,BOTONCFGY*Bricks.ratioh,  BOTONCFGANCHO*Bricks.ratiow, 54*Bricks.ratioh,  49, 0, 0, 53, 54, 64, 64);
		}
		
		// Any message darkens the whole screen with texture 29 and then draws box texture 28 over
		// it.
		if (Menu.showmsg){
			Menu.dibujaSpriteT(Bricks.ancho/2, Bricks.alto/2,  Bricks.ancho, Bricks.alto,  29, 0,   0, 32, 32, 32, 32);//Fondo semitransparente
			
			// la caja crece cuando se muestra el banner o los botones de paypal
			int altocaja=336;
			int centroy=0;
			// The box grows to make room for the banner or the extra coin buttons: 406 tall and
			// raised 40 with a banner, 451 tall and raised 20 with a banner and USAR_PAYPAL, and
			// 371 tall and lowered 20 with USAR_PAYPAL alone. Other messages hide the banner.
			if ( (Menu.nummsg!=MSG_COINS)&&(Menu.nummsg!=MSG_PREMIO)&&(Menu.nummsg!=MSG_NOMONEY) ){
				Menu.anuncios.hideBanner();
			}else if ( (Anuncios.loadban)&&(Anuncios.showingban) ){
				altocaja=406;
				centroy=40;
				if ( (Menu.nummsg==MSG_COINS)&&(USAR_PAYPAL) ){
					altocaja=451;
					centroy=20;
				}
			}else if ( (Menu.nummsg==MSG_COINS)&&(USAR_PAYPAL) ){
				altocaja=371;
				centroy=-20;
			}
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2+centroy*Bricks.ratioh,  493*Bricks.ratiow, altocaja*Bricks.ratioh,  28, 0,    0, 493, 336, 512, 512);			//caja mensajes	
			
			if ( (Menu.nummsg==MSG_LOAD)){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.load1)+" "+Bricks.nivel);
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.load2));
				Menu.barraProgreso();
			}
			
			// The four link buttons sit at y offsets +80, +30, -20 and -70 with codes 3, 4, 5 and
			// 8, the same layout msgTouch tests and menuLoop handles.
			if ( (Menu.nummsg==MSG_ABOUT)){
				Menu.dibujaTextoCentrado(Bricks.ancho/2-50*Bricks.ratiow, Bricks.alto/2+80*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about2));
				Menu.dibujaTexto3(Bricks.ancho/2-225*Bricks.ratiow, Bricks.alto/2+70*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about1)+"AND "+(String)Bricks.activity.getText(R.string.about8),  22);
				Menu.dibujaTextoCentrado(Bricks.ancho/2-50*Bricks.ratiow, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about4));
				Menu.dibujaTexto3(Bricks.ancho/2-135*Bricks.ratiow, Bricks.alto/2+20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about3),  22);
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2-50*Bricks.ratiow, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about5));
				Menu.dibujaTexto3(Bricks.ancho/2-208*Bricks.ratiow, Bricks.alto/2-30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about3),  22);
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2-35*Bricks.ratiow, Bricks.alto/2-70*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about9));
				Menu.dibujaTexto3(Bricks.ancho/2-175*Bricks.ratiow, Bricks.alto/2-80*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about8),  22);
				
			
				if ( (Menu.botonpulsado==3)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh,"*");
				}	
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);					
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh,"*");
				}		
				if ( (Menu.botonpulsado==5)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh,"*");
				}		
				if ( (Menu.botonpulsado==8)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-DESPLXPUL*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh,  BOTONLINKANCHO*Bricks.ratiow, BOTONLINKALTO*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh,"*");
				}				
			}
			
			// Settings layout: GFX at y 330, ABOUT at 210 and HELP at 150, then a row at 270 with
			// music on the left, sound in the middle and particles on the right. Each toggle shows
			// its state through the glyph drawn for one character, which differs for on and off.
			if ( (Menu.nummsg==MSG_CONFIG)){
				String tx="GFX HIGH";
				if (!gfxHigh)		tx="GFX LOW";
				
				if ( (Menu.botonpulsado==11)){
					Menu.dibujaSpriteT(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,330*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,330*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,tx);
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,330*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,330*Bricks.ratioh,tx);
				}					
	
				if ( (Menu.botonpulsado==10)){
					Menu.dibujaSpriteT(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,150*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,150*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"HELP");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,150*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,150*Bricks.ratioh,"HELP");
				}
				if ( (Menu.botonpulsado==3)){
					Menu.dibujaSpriteT(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,210*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,210*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"ABOUT");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,210*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,210*Bricks.ratioh,"ABOUT");
				}
			
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONOPTANCHO*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.musica)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"(");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,",");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2-(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2),270*Bricks.ratioh,  BOTONOPTANCHO*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.musica)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2),270*Bricks.ratioh,"(");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2),270*Bricks.ratioh,",");
				}
				
				if ( (Menu.botonpulsado==6)){
					Menu.dibujaSpriteT(Bricks.ancho/2+(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONOPTANCHO*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.particles)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"{");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"}");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2),270*Bricks.ratioh,  BOTONOPTANCHO*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.particles)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2),270*Bricks.ratioh,"{");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+BOTONOPTANCHO*Bricks.ratiow/2),270*Bricks.ratioh,"}");	
				}
				
				if ( (Menu.botonpulsado==5)){
					Menu.dibujaSpriteT(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONOPTANCHO*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.sonido)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,")");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,270*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,".");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,270*Bricks.ratioh,  BOTONOPTANCHO*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.sonido)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,270*Bricks.ratioh,")");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,270*Bricks.ratioh,".");
				}
			}
				
			if ( (Menu.nummsg==MSG_BUY) ){	
				// Items 1 to 4 use the wantbuy4 and wantbuy3 strings; every other item uses
				// wantbuy1 and wantbuy2.
				if ( (Menu.selshop>0)&&(Menu.selshop<5)  ){
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.wantbuy4));
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-50*Bricks.ratioh,(String)Bricks.activity.getText(R.string.wantbuy3)+" "+(Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getPrecio())+"$?");			
				}
				else{
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.wantbuy1));
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-50*Bricks.ratioh,(String)Bricks.activity.getText(R.string.wantbuy2)+" "+(Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getPrecio())+"$?");
				}	

				Menu.dibujaSpriteT(Bricks.ancho/2-98*Bricks.ratiow, 321*Bricks.ratioh, 81*Bricks.ratiow, 81*Bricks.ratioh,  INIC_ITEMS+Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getMenudib(),   0, 0, 64, 64, 64, 64);
				String qty="";
				if (Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getTipo()==4) qty="5 ";//hardcode muy feo!!!!
				
				// Long descriptions break at the last space into two lines. Example: "Red Brick
				// Pack" draws "Red Brick" over "Pack"; a one-word description stays on the upper
				// line.
				if (Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().lastIndexOf(" ")!=-1){
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,qty+Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().substring(0, Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().lastIndexOf(" ")));
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 290*Bricks.ratioh,Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().substring(Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().lastIndexOf(" ")+1, Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().length()));
				}else Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta());
				
				// No is the right-hand button and Yes the left-hand one, matching the hit areas in
				// msgTouch.
				if ( (Menu.botonpulsado==3 )){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}
			
			if ( (Menu.nummsg==MSG_USE) ){	

				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.wantuse1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-50*Bricks.ratioh,(String)Bricks.activity.getText(R.string.wantuse2));
				// Relies on selinv being a valid inventory index whenever this box is shown.
				Menu.dibujaSpriteT(Bricks.ancho/2-98*Bricks.ratiow, 321*Bricks.ratioh, 81*Bricks.ratiow, 81*Bricks.ratioh,  INIC_ITEMS+Menu.items.invArray[selinv].getMenudib(),   0, 0, 64, 64, 64, 64);
				if (Menu.items.invArray[selinv].getDscaCorta().lastIndexOf(" ")!=-1){
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,Menu.items.invArray[selinv].getDscaCorta().substring(0, Menu.items.invArray[selinv].getDscaCorta().lastIndexOf(" ")));
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 290*Bricks.ratioh,Menu.items.invArray[selinv].getDscaCorta().substring(Menu.items.invArray[selinv].getDscaCorta().lastIndexOf(" ")+1, Menu.items.invArray[selinv].getDscaCorta().length()));
				}else Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,Menu.items.invArray[selinv].getDscaCorta());
				if ( (Menu.botonpulsado==3 )){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}//fin msg 9
			
			if ( (Menu.nummsg==MSG_DOWNLOADING) ){//down menu ini
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, (String)Bricks.activity.getText(R.string.down1));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.down2));
				
				Menu.barraProgreso();

			}
			if ( (Menu.nummsg==MSG_DOWNLOADING_ALL) ){

				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.down2));
				if (Menu.leveldown!=-1) Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, "DOWNLOADING LEVEL "+Menu.leveldown);				
				Menu.barraProgreso();

			}
			if ( (Menu.nummsg==MSG_DOWNLOAD) ){
				// An extra DOWNLOAD ALL button (code 5) sits above the text at y alto/2+120.
				if (Menu.botonpulsado==5){
					Menu.dibujaSpriteT(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,Bricks.alto/2+120*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0, 0, 304, 54, 512, 64);//304 54
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,Bricks.alto/2+120*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"DOWNLOAD ALL");
				}
				else{
					Menu.dibujaSpriteT(Bricks.ancho/2,Bricks.alto/2+120*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0, 0, 304, 54, 512, 64);//304 54
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,Bricks.alto/2+120*Bricks.ratioh,"DOWNLOAD ALL");
				}
					
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdown1));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdown2));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.needdown3));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-50*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdown4));

				
				if ( (Menu.botonpulsado==3 )){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}
			
		if ( (Menu.nummsg==MSG_DOWNLOAD_ALL) ){
				
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+130*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall1));				
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+100*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall2));				
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+65*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall3));
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+35*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall4));
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.needdownall5));
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, "download all ");
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-60*Bricks.ratioh, "content now?");
	
				
				if ( (Menu.botonpulsado==3 )){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}//down all menu fin
			
			// Six coin packs in three rows at y 260, 200 and 140, with the exchange button (code
			// 7) at y 360. Each button shows pressed while its code is held.
			if ( (Menu.nummsg==MSG_COINS) ){
				if ( (Menu.botonpulsado!=3) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),260*Bricks.ratioh,BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),260*Bricks.ratioh,"3000 $");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,260*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,260*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"3000 $");
				}
					// Under USAR_PAYPAL the chosen pack keeps a highlight (texture 48) once the
					// press is over.
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==3){
							Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2), 260*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}
				
				if ( (Menu.botonpulsado!=4) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),260*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),260*Bricks.ratioh,"1000 $");
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,260*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,260*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"1000 $");
				}
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==4){
							Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2), 260*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}
					
				if ( (Menu.botonpulsado!=5) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),200*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),200*Bricks.ratioh,"15K $");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,200*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,200*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"15K $");
				}
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==5){
							Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2), 200*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}
					
				if ( (Menu.botonpulsado!=6) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),200*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),200*Bricks.ratioh,"7000 $");
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,200*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,200*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"7000 $");
				}
				if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
					if(Menu.paypal_button==6){
						Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2), 200*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
				}
				
				if ( (Menu.botonpulsado!=8) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),140*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),140*Bricks.ratioh,"100k $");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,140*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,140*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"100K $");
				}
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==8){
							Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2), 140*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}	
					
				if ( (Menu.botonpulsado!=9) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),140*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),140*Bricks.ratioh,"30k $");
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,140*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,140*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,"30k $");
				}
				if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
					if(Menu.paypal_button==9){
						Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2), 140*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);				
					}
				}
				
				
				Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 314*Bricks.ratioh,"buying red coins $ avoids ");
				Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 291*Bricks.ratioh,"advertisements coming out");
				
				if ( (Menu.botonpulsado!=7) ){
					Menu.dibujaSpriteT(Bricks.ancho/2,360*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0, 0, 304, 54, 512, 64);//304 54
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,360*Bricks.ratioh,(String)Bricks.activity.getText(R.string.turn));
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,360*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0, 0, 304, 54, 512, 64);//304 54
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-DESPLXPUL*Bricks.ratiow,360*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.turn));
				}
				
			}
			if ( (Menu.nummsg==MSG_ERROR) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.error));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, msgerror);
			}
			
			if ( (Menu.nummsg==MSG_NOSEL) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.selitembuy1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.selitembuy2));
			}
			
			if ( (Menu.nummsg==MSG_NOAPLIC) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, "ALL LEVELS ARE");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, "OPEN");
				
			}
			
			if ( (Menu.nummsg==MSG_YALOTIENES) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.still));
			}
			

			if ( (Menu.nummsg==MSG_NOMONEY) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.nobuy1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.nobuy2));
			}
			
			if ( (Menu.nummsg==MSG_EAT_3_TIMES) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, "remember that you");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, "can only eat 3 times");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, "per level");
			}
			
			if ( (Menu.nummsg==MSG_PREMIO) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.premio1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.premio2));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.premio3));
			}
			
			if ( (Menu.nummsg==MSG_BUYING) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.buying1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.buying2));
			}
			
			if ( (Menu.nummsg==MSG_BUYING_GOLD) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.buyinggold1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.buying2));
			}
			if ( (Menu.nummsg==MSG_CHANGING) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.changing1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.changing2));
			}
			
			if ( (Menu.nummsg==MSG_FPSLOW) ){
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+90*Bricks.ratioh, "Your framerate");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, "is very slow");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+0*Bricks.ratioh, "To solve this change");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+-30*Bricks.ratioh, "in options menu your");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+-60*Bricks.ratioh, "gfx detail ");
			}	
			
			// checkEndGame has already incremented VUELTAS_JUEGO, so subtracting one gives the
			// completed runs: 3 prints "2 Times" and 2 prints "1 Time".
			if ( (Menu.nummsg==MSG_ENDGAME) ){
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, "Congratulations");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, "All levels completed");
				if (Menu.VUELTAS_JUEGO>2)
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-60*Bricks.ratioh, Menu.VUELTAS_JUEGO-1+" Times");
				else
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-90*Bricks.ratioh, Menu.VUELTAS_JUEGO-1+" Time");
			}	
			// Both level-end notices report plataWarrior, the amount added by checkEndGame.
			if ( (Menu.nummsg==MSG_ENDLEVEL) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.endlev1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.endlev2)+" "+Bricks.nivel);
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh,"You win "+plataWarrior+" %");
			}	
			
			if ( (Menu.nummsg==MSG_DEADLEVEL) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.deadlev1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.deadlev2)+" "+Bricks.nivel);
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh,"You win "+plataWarrior+" %");
			}	

			if ( (Menu.nummsg==MSG_EXIT_PAUSE) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, (String)Bricks.activity.getText(R.string.despause1));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.despause2));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.despause3));
				
				if ( (Menu.botonpulsado!=3) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado!=4) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				
			}
			
			
			if ( (Menu.nummsg==MSG_EXIT) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+50*Bricks.ratioh, (String)Bricks.activity.getText(R.string.exit));				
				if ( (Menu.botonpulsado!=3) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado!=4) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,  BOTONYESANCHO*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+BOTONYESANCHO*Bricks.ratiow/2)-DESPLXPUL*Bricks.ratiow,130*Bricks.ratioh-DESPLYPUL*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}
		}else{
			// With no message up the banner is hidden.
			Menu.anuncios.hideBanner();
		}
	}


    /**
     * Same GL path as dibujaSpriteT but it leaves the texture-coordinate buffer alone, so it draws
     * whatever coordinates the buffer holds; after any dibujaSpriteT call that is the restored
     * full-texture default.
     */
    static void dibujaSpriteMALO(float x, float y, float w, float h, int numtext) {
        Bricks.glmain.glEnable(GL10.GL_TEXTURE_2D); // Enable Texture Mapping
        Bricks.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f);
        Bricks.glmain.glEnable(GL10.GL_ALPHA_TEST);

        Bricks.glmain.glEnable(GL10.GL_BLEND);
        Bricks.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);// Seleccionamos GL_BLEND
        // ( Transparencia )
        Bricks.glmain.glMatrixMode(GL10.GL_MODELVIEW);
        Bricks.glmain.glLoadIdentity();
        Bricks.glmain.glTranslatef(x, y, 0);
        Bricks.glmain.glScalef(w, h, 1);


        Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
        Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
        Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
        Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length / 3);

        Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }



    /**
     * Looks up a glyph in a 512x512 font atlas of 64-pixel cells, eight per row, and returns {x,
     * y, width} in pixels. Width defaults to 64, and a later matching test overrides an earlier
     * one. Examples: "A" gives {0, 0, 52}, "5" gives {320, 256, 40} and "M" gives {256, 64, 64}.
     * An unlisted character keeps {0, 0, 64}, the cell of "A".
     */
    static int[] getCoordenadasTexto(String caracter) {
        int xa = 0;
        int ya = 0;
        int ancho = 64;
        int[] ret = new int[3];
        if (caracter.equals("0"))
            ancho = 56;
        if (caracter.equals("#"))
            ancho = 58;
        if (caracter.equals("/"))
            ancho = 49;
        if (caracter.equals("*"))
            ancho = 61;
        if (caracter.equals(":"))
            ancho = 28;
        if (caracter.equals("A") || caracter.equals("P"))
            ancho = 52;
        if (caracter.equals("B")|| caracter.equals("F")|| caracter.equals("U")|| caracter.equals("Z")|| caracter.equals("3"))
            ancho = 49;
        if (caracter.equals("C"))
            ancho = 43;
        if (caracter.equals("D") || caracter.equals("7"))
            ancho = 47;
        if (caracter.equals("E")|| caracter.equals("G")|| caracter.equals("H")|| caracter.equals("K")|| caracter.equals("R")|| caracter.equals("6"))
            ancho = 50;
        if (caracter.equals("I"))
            ancho = 28;
        if (caracter.equals("J") || caracter.equals("S"))
            ancho = 41;

        if (caracter.equals("L"))
            ancho = 37;
        if (caracter.equals("N")
                || caracter.equals("T")|| caracter.equals("Y"))
            ancho = 48;
        if (caracter.equals("O")|| caracter.equals("X"))
            ancho = 56;
        if (caracter.equals("Q")|| caracter.equals("4")|| caracter.equals("9"))
            ancho = 51;
        if (caracter.equals("V"))
            ancho = 44;
        if (caracter.equals("?")|| caracter.equals("2"))
            ancho = 42;
        if (caracter.equals("1"))
            ancho = 25;
        if (caracter.equals("5"))
            ancho = 40;
        if (caracter.equals("8"))
            ancho = 54;
        if (caracter.equals(" "))
            ancho = 24;
        if (caracter.equals("$") || caracter.equals("%"))
            ancho = 48;
        if (caracter.equals("{") || caracter.equals("}") || caracter.equals("[") || caracter.equals("]")|| caracter.equals("<")|| caracter.equals(">"))
            ancho = 64;
        ret[2] = ancho;

        if (caracter.equals("A") || caracter.equals("B") || caracter.equals("C")
                || caracter.equals("D") || caracter.equals("E") || caracter.equals("F")
                || caracter.equals("G") || caracter.equals("H"))
            ya = 0;

        if (caracter.equals("I") || caracter.equals("J") || caracter.equals("K")
                || caracter.equals("L") || caracter.equals("M") || caracter.equals("N")
                || caracter.equals("O") || caracter.equals("P"))
            ya = 16;

        if (caracter.equals("Q") || caracter.equals("R") || caracter.equals("S")
                || caracter.equals("T") || caracter.equals("U") || caracter.equals("V")
                || caracter.equals("W")|| caracter.equals("X"))
            ya = 32;
        if (caracter.equals("Y")|| caracter.equals("Z")|| caracter.equals("?"))
            ya = 48;

        if (caracter.equals("0") || caracter.equals("1") || caracter.equals("2")
                || caracter.equals("3") || caracter.equals("4") || caracter.equals("5")
                || caracter.equals("6") || caracter.equals("7"))
            ya = 64;
        if (caracter.equals("8") || caracter.equals("9") || caracter.equals(" ")
                || caracter.equals("%") || caracter.equals(",") || caracter.equals(".")
                || caracter.equals("-"))
            ya = 80;
        if (caracter.equals("$")|| caracter.equals("@")|| caracter.equals("(")|| caracter.equals(")")|| caracter.equals("="))
            ya = 48;
        if (caracter.equals("#")|| caracter.equals("/")|| caracter.equals(":")|| caracter.equals("*"))
            ya = 96;
        if (caracter.equals("{") || caracter.equals("}") || caracter.equals("[") || caracter.equals("]")|| caracter.equals("<")|| caracter.equals(">"))
            ya = 112;

        // Rows and columns are set in 16-unit steps, and multiplying by 4 turns them into pixels,
        // so row 64 becomes y 256.
        ret[1] = ya * 4;
        //COORDS x
        if (caracter.equals("{") || caracter.equals("A") || caracter.equals("I")
                || caracter.equals("Q") || caracter.equals("Y") || caracter.equals("0") || caracter.equals("8"))
            xa = 0;
        if (caracter.equals("}") || caracter.equals("B") || caracter.equals("J")
                || caracter.equals("R")         || caracter.equals("Z") || caracter.equals("1") || caracter.equals("9"))
            xa = 16;
        if (caracter.equals("[") || caracter.equals("C") || caracter.equals("K")
                || caracter.equals("S") || caracter.equals("2") || caracter.equals("?")         || caracter.equals("#"))
            xa = 32;
        if (caracter.equals("]") || caracter.equals("D") || caracter.equals("L")
                || caracter.equals("T") || caracter.equals("3") || caracter.equals("=")
                || caracter.equals("-")|| caracter.equals("/"))
            xa = 48;
        if (caracter.equals(">") || caracter.equals("E") || caracter.equals("M")
                || caracter.equals("U") || caracter.equals("4") || caracter.equals("(") || caracter.equals(",") || caracter.equals(":"))
            xa = 64;
        if (caracter.equals("<") || caracter.equals("F") || caracter.equals("N")
                || caracter.equals("V") || caracter.equals("5") || caracter.equals(")") || caracter.equals(".") || caracter.equals("*"))
            xa = 80;
        if (caracter.equals("G") || caracter.equals("O")
                || caracter.equals("W") || caracter.equals("6") || caracter.equals("@") || caracter.equals(" "))
            xa = 96;
        if (caracter.equals("H") || caracter.equals("P")
                || caracter.equals("X") || caracter.equals("7") || caracter.equals("$") || caracter.equals("%"))
            xa = 112;
        ret[0] = xa * 4;
        return ret;
    }

    /**
     * Integer-code version for Bricks.cadeint: 0 to 9 are digits, 10 gives the cell of " ", 11
     * that of "@", 12 that of "%" and 13 that of "$". It fills the shared retgct instead of
     * allocating, so per-frame text creates no garbage.
     */
    static int[] getCoordenadasTexto(int i) {
        int xa = 0;
        int ya = 0;
        int ancho = 64;
        if (Bricks.cadeint[i] == 0)
            ancho = 56;
        if (Bricks.cadeint[i] == 3)
            ancho = 49;
        if (Bricks.cadeint[i] == 7)
            ancho = 47;
        if (Bricks.cadeint[i] == 6)
            ancho = 50;
        if (Bricks.cadeint[i] == 4 || Bricks.cadeint[i] == 9)
            ancho = 51;
        if (Bricks.cadeint[i] == 2)
            ancho = 42;
        if (Bricks.cadeint[i] == 1)
            ancho = 25;
        if (Bricks.cadeint[i] == 5)
            ancho = 40;
        if (Bricks.cadeint[i] == 8)
            ancho = 54;
        if (Bricks.cadeint[i] == 10)
            ancho = 24;
        if (Bricks.cadeint[i] == 12 || Bricks.cadeint[i] == 13)
            ancho = 48;
        retgct[2] = ancho;

        if (Bricks.cadeint[i] >= 0 && Bricks.cadeint[i]<= 7)
            ya = 64;
        if (Bricks.cadeint[i] >= 8 && Bricks.cadeint[i]<= 10|| Bricks.cadeint[i]== 12)
            ya = 80;
        if (Bricks.cadeint[i] == 11|| Bricks.cadeint[i] == 13)
            ya = 48;
        retgct[1] = ya * 4;

        if (Bricks.cadeint[i] == 0 || Bricks.cadeint[i] == 8)
            xa = 0;
        if (Bricks.cadeint[i] == 1 || Bricks.cadeint[i] == 9)
            xa = 16;
        if (Bricks.cadeint[i] == 2)
            xa = 32;
        if (Bricks.cadeint[i] == 3)
            xa = 48;
        if (Bricks.cadeint[i] == 4)
            xa = 64;
        if (Bricks.cadeint[i] == 5)
            xa = 80;
        if (Bricks.cadeint[i] == 6 || Bricks.cadeint[i] == 10|| Bricks.cadeint[i] == 11)
            xa = 96;
        if (Bricks.cadeint[i] == 7 || Bricks.cadeint[i] == 12|| Bricks.cadeint[i] == 13)
            xa = 112;
        retgct[0] = xa * 4;
        return retgct;
    }

    /**
     * Draws with font 1 at size 21 starting at x, so the text's left edge is at x.
     */
    static void dibujaTextoDerecha(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        dibujaTexto1(x, y, s, 21);
        // fuente 1
    }

    /**
     * Draws at size 13 so that the text ends at x. tot/(28/tam) is the drawn width; "10$" gives
     * tot 12+28+24 = 64 and a width of 64*13/28 ≈ 29.7, so drawing starts about 29.7 pixels left
     * of x.
     */
    static void dibujaTextoIzquierda(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        int tam = 13;
        // fuente 1
        dibujaTexto1(x - tot / (28f / tam) * Bricks.ratiow, y, s, tam);
    }

    /**
     * Same right alignment as dibujaTextoIzquierda at size 20.
     */
    public static void dibujaTextoIzquierdaGrande(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        int tam = 20;
        // fuente 1
        dibujaTexto1(x - tot / (28f / tam) * Bricks.ratiow, y, s, tam);
    }

    /**
     * Right-aligned at size 28, where tot/(28/28) is simply tot.
     */
    public static void dibujaTextoIzquierdaLife(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        int tam = 28;
        // fuente 1
        dibujaTexto1(x - tot / (28f / tam) * Bricks.ratiow, y, s, tam);
    }

    /**
     * Draws the first seven codes of Bricks.cadeint right-aligned at size 28 with font 2.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y) {

        int tam = 28;
        int chars = 7;
        dibujaTextoIzquierdaLifeRapido(x, y, tam, chars);
    }

    /**
     * Right-aligns the first chars codes of Bricks.cadeint, which must hold at least that many
     * entries; it builds no strings.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y, int tam, int chars) {

        int tot = 0;
        for (int i = 0; i < chars; i++) {
            int ancho2 = getCoordenadasTexto(i)[2] / 2;
            tot += ancho2;

        }
        dibujaTextoRapido(x - tot / (28f / tam) * Bricks.ratiow, y, tam, TEXTURA_LETRAS2, chars);

    }
    /**
     * Same glyph layout as dibujaTexto but driven by Bricks.cadeint codes instead of a string.
     */
    static void dibujaTextoRapido(float x, float y, int tam, int letras, int chars) {

        float xacu = x;
        for (int i = 0; i < chars; i++) {

            int xa = getCoordenadasTexto(i)[0];
            int ya = getCoordenadasTexto(i)[1];
            float ancho = getCoordenadasTexto(i)[2] / 2;
            float ancho2 = ancho;
            ancho /= (28f / tam);
            dibujaSpriteT(((ancho / 2) * Bricks.ratiow) + xacu, y, ancho * Bricks.ratiow, Bricks.ratioh
                    * tam, letras, xa, ya, ancho2 * 2, 64, 512, 512);
            xacu += Bricks.ratiow * ancho;
        }

    }

    /**
     * Centres the text on x at size 28, where a glyph's drawn width equals its half atlas width.
     * Example "OK": 28+25 = 53, and integer division starts it 26 pixels left of x.
     */
    static void dibujaTextoCentrado(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        dibujaTexto1(x - tot / 2 * Bricks.ratiow, y, s, 28);
        // fuente 1

    }

    /**
     * Button labels use font 2 and drop 4 pixels, so they sit visually centred on the button art.
     */
    static void dibujaTextoCentradoBoton(float x, float y, String texto) {
        float y2 = y - 4f;
        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        dibujaTexto2(x - tot / 2 * Bricks.ratiow, y2, s, 28);
        // fuente 2

    }

    /**
     * Help text uses size 21, where each glyph is drawn at 0.375 of its atlas width. The centring
     * total uses width/2.6, close to 0.385, then shifts right by 5 pixels and raises the line by
     * 10.
     */
    static void dibujaTextoHelpCentrado(float x, float y, String texto) {

        String s = texto.toUpperCase();
        float tot = 0;
        for (int i = 0; i < s.length(); i++) {
            float ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2.6f;
            tot += ancho2;

        }

        dibujaTexto1(x - ((tot / 2) * Bricks.ratiow - 5 * Bricks.ratiow), 10 * Bricks.ratioh + y, s, 21);
        // fuente 1

    }

    static void dibujaTextoFase(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2];
            tot += ancho2;

        }
        // These labels use font 1 and all others font 2, both at size 56 and centred on the full
        // atlas widths.
        if (s.equals("10") || s.equals("11") || s.equals("12") || s.equals("13") || s.equals("14") || s.equals("15") || s.equals("16") || s.equals("17") || s.equals("18") || s.equals("31") || s.equals("32") || s.equals("33")) {
            dibujaTexto1(x - tot / 2 * Bricks.ratiow, y, s, 56);
            // fuente 1
        } else {
            dibujaTexto2(x - tot / 2 * Bricks.ratiow, y, s, 56);
        }

    }

    /**
     * The three font wrappers differ only in the atlas index passed to dibujaTexto.
     */
    static void dibujaTexto1(float x, float y, String texto, int tam) {
        dibujaTexto(x, y, texto, tam, TEXTURA_LETRAS1);

    }

    static void dibujaTexto2(float x, float y, String texto, int tam) {
        dibujaTexto(x, y, texto, tam, TEXTURA_LETRAS2);

    }

    static void dibujaTexto3(float x, float y, String texto, int tam) {
        dibujaTexto(x, y, texto, tam, TEXTURA_LETRAS3);

    }

    /**
     * anim 0 to 7 selects a 64x64 frame in a 128x256 sheet, column anim%2 and row anim/2; other
     * values draw frame 0. The sheet is texture mundo+30.
     */
    static void dibujaorbe(float x, float y, int anim, int mundo) {
        int xa = 0;
        int ya = 0;
        if (anim == 0) {
            xa = 0;
            ya = 0;
        }
        if (anim == 1) {
            xa = 64;
            ya = 0;
        }
        if (anim == 2) {
            xa = 0;
            ya = 64;
        }
        if (anim == 3) {
            xa = 64;
            ya = 64;
        }
        if (anim == 4) {
            xa = 0;
            ya = 128;
        }
        if (anim == 5) {
            xa = 64;
            ya = 128;
        }
        if (anim == 6) {
            xa = 0;
            ya = 192;
        }
        if (anim == 7) {
            xa = 64;
            ya = 192;
        }

        dibujaSpriteT(x, y, 64 * Bricks.ratiow, 64 * Bricks.ratioh, mundo + 30, xa, ya, 64,
                64, 128, 256);

    }
    /**
     * Lays glyphs left to right from x. Each glyph's width is half its atlas width, taken with
     * integer division and scaled by tam/28, and is drawn centred half a width right of the
     * running position. Example: "1" at size 21 has atlas width 25, giving 12 and then 9 pixels;
     * it samples 24 pixels at (64, 256) and advances 9.
     */
    static void dibujaTexto(float x, float y, String texto, int tam, int letras) {
        String s = texto.toUpperCase();
        float xacu = x;
        for (int i = 0; i < s.length(); i++) {
            int xa = getCoordenadasTexto(s.substring(i, i + 1))[0];
            int ya = getCoordenadasTexto(s.substring(i, i + 1))[1];
            float ancho = getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
            float ancho2 = ancho;
            ancho /= (28f / tam);
            dibujaSpriteT(((ancho / 2) * Bricks.ratiow) + xacu, y, ancho * Bricks.ratiow, Bricks.ratioh
                    * tam, letras, xa, ya, ancho2 * 2, 64, 512, 512);
            xacu += Bricks.ratiow * ancho;
        }

    }

    /**
     * Draws the (xx, yy, ww, hh) pixel region of an ancho x alto texture scaled to w x h; callers
     * pass the sprite centre as x, y, as the full-screen draws at ancho/2, alto/2 show. Example:
     * the 304x54 button in a 512x64 atlas gives u from 0 to 0.59375 and v from 0.84375 to 0.
     */
    static void dibujaSpriteT(float x, float y, float w, float h, int numtext,
                               float xx, float yy, float ww, float hh, float ancho, float alto) {
        float ui = (xx / ancho);
        float vi = ((yy + hh) / alto);
        float uf = ((xx + ww) / ancho);
        float vf = (yy / alto);
        Bricks.buffertexturedch.clear();
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vf);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vf);
        Bricks.buffertexturedch.position(0);
        // Alpha test discards fragments with alpha 0.3 or less, and blending mixes the rest over
        // what is already drawn.
        Bricks.glmain.glEnable(GL10.GL_TEXTURE_2D); // Enable Texture Mapping
        Bricks.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f);
        Bricks.glmain.glEnable(GL10.GL_ALPHA_TEST);

        Bricks.glmain.glEnable(GL10.GL_BLEND);
        Bricks.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);// Seleccionamos GL_BLEND
        // ( Transparencia )
        Bricks.glmain.glMatrixMode(GL10.GL_MODELVIEW);
        // The modelview matrix is reset for each sprite, so sprites never inherit each other's
        // transform.
        Bricks.glmain.glLoadIdentity();
        Bricks.glmain.glTranslatef(x, y, 0);
        Bricks.glmain.glScalef(w, h, 1);


        Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
        Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
        // Going through texturasmenu.get also records this texture in cacheInt.
        Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
        Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length / 3);

        Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // restore the default full-texture coordinates
        ui = 0;
        vi = 0;
        uf = 1;
        vf = -1;
        Bricks.buffertexturedch.clear();
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vf);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vf);
        Bricks.buffertexturedch.position(0);
    }
 /**
  * Hit-tests the buttons of the current message box in the flipped, bottom-up coordinates
  * menuTouch passes in. It only records a code; menuLoop decides what happens.
  */
 public static void msgTouch(float x, float y){
	  
		 if(nummsg==MSG_ERROR || nummsg==MSG_NOSEL || nummsg==MSG_NOAPLIC ||  nummsg==MSG_NOMONEY ||  nummsg==MSG_ENDLEVEL ||   nummsg==MSG_DEADLEVEL || nummsg==MSG_YALOTIENES ||  nummsg==MSG_PREMIO || nummsg==MSG_EAT_3_TIMES|| nummsg==MSG_ENDGAME|| nummsg==MSG_FPSLOW){//notices
			 // Any touch on a notice counts as the close button, whatever its position.
			 contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=10;
	 	    	
	 	     }
		 //yes and no 
		 if(nummsg==MSG_EXIT  || nummsg==MSG_DOWNLOAD_ALL || nummsg==MSG_DOWNLOAD|| nummsg==MSG_EXIT_PAUSE || nummsg==MSG_BUY|| nummsg==MSG_USE){
			 // The No area spans from centre+5 to centre+193 at y 103 to 157, and Yes mirrors it
			 // on the left. Example at ratio 1 on an 800-wide screen: No covers x 405 to 593.
			 if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+BOTONYESANCHO*Bricks.ratiow && y>130*Bricks.ratioh-Bricks.ratioh*27 && y<130*Bricks.ratioh+Bricks.ratioh*27){ //btn x
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=3;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-BOTONYESANCHO*Bricks.ratiow && y>130*Bricks.ratioh-Bricks.ratioh*27 && y<130*Bricks.ratioh+Bricks.ratioh*27){ //btn x
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=4;
		 	     }
				  
		 }
		 // The DOWNLOAD ALL button is 304 wide at y alto/2+120, matching where menuDraw draws it.
		 if(nummsg==MSG_DOWNLOAD  ){
			 if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>Bricks.alto/2+120*Bricks.ratioh-Bricks.ratioh*27 && y<Bricks.alto/2+120*Bricks.ratioh+Bricks.ratioh*27){ //btn x
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=5;
		 	     }
		 }
		  // Each pack has the same 188x54 area as yes/no, in rows at y 260, 200 and 140; the
		  // exchange button is 304 wide at y 360.
		  if(nummsg==MSG_COINS ){// coin packs
				 if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+BOTONYESANCHO*Bricks.ratiow && y>260*Bricks.ratioh-Bricks.ratioh*27 && y<260*Bricks.ratioh+Bricks.ratioh*27){			//3000
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=3;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-BOTONYESANCHO*Bricks.ratiow && y>260*Bricks.ratioh-Bricks.ratioh*27 && y<260*Bricks.ratioh+Bricks.ratioh*27){ //1000
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=4;
		 	     }
				 if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+BOTONYESANCHO*Bricks.ratiow && y>200*Bricks.ratioh-Bricks.ratioh*27 && y<200*Bricks.ratioh+Bricks.ratioh*27){			//15K
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=5;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-BOTONYESANCHO*Bricks.ratiow && y>200*Bricks.ratioh-Bricks.ratioh*27 && y<200*Bricks.ratioh+Bricks.ratioh*27){ //7000
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=6;
		 	     }
				  
				  if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+BOTONYESANCHO*Bricks.ratiow && y>140*Bricks.ratioh-Bricks.ratioh*27 && y<140*Bricks.ratioh+Bricks.ratioh*27){			//100K
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=8;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-BOTONYESANCHO*Bricks.ratiow && y>140*Bricks.ratioh-Bricks.ratioh*27 && y<140*Bricks.ratioh+Bricks.ratioh*27){ //30K
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=9;
		 	     }
				  if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>360*Bricks.ratioh-Bricks.ratioh*27 && y<360*Bricks.ratioh+Bricks.ratioh*27){ //exchange
						contbotonpulsado=TPO_BOTON_PULSADO;
			 	    	botonpulsado=7;
			 	     } 
	 
		  }
		  //ABOUT links
		  if(nummsg==MSG_ABOUT ){
			  // The ABOUT links are a column of 84x46 buttons at centre+170, spaced 50 apart.
			  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2+80*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2+80*Bricks.ratioh+23*Bricks.ratioh){ //btn x
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=3;
		 	     }
				  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2+30*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2+30*Bricks.ratioh+23*Bricks.ratioh){ //btn x
					contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=4;
		 	     }
				  
				  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2-20*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2-20*Bricks.ratioh+23*Bricks.ratioh){ //+
						contbotonpulsado=TPO_BOTON_PULSADO;
			 	    	botonpulsado=5;
			 	     }
				  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2-70*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2-70*Bricks.ratioh+23*Bricks.ratioh){ //+
						contbotonpulsado=TPO_BOTON_PULSADO;
			 	    	botonpulsado=8;
			 	     }
		  }
		  
		 // Settings hit areas are 40 design pixels tall, lower than the 54-pixel buttons drawn.
		 if(nummsg==MSG_CONFIG ){
			if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>330*Bricks.ratioh-Bricks.ratioh*20 && y<330*Bricks.ratioh+Bricks.ratioh*20){
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=11;
	 	     }
			
		  if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>150*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*150+Bricks.ratioh*20){
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=10;
	 	     }
		  
		  
		  
		  if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>210*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*210+Bricks.ratioh*20){
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=3;
	 	     }
		  
		  
		  // Music and particles sit 154 pixels left and right of centre, each 126 wide; sound is
		  // the centre 126 pixels.
		  if(x>Bricks.ancho/2-63*Bricks.ratiow-154*Bricks.ratiow && x<Bricks.ancho/2+63*Bricks.ratiow-154*Bricks.ratiow && y>270*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*270+Bricks.ratioh*20){
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=4;
	 	     }
		  
		  if(x>Bricks.ancho/2-63*Bricks.ratiow+154*Bricks.ratiow && x<Bricks.ancho/2+63*Bricks.ratiow+154*Bricks.ratiow && y>270*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*270+Bricks.ratioh*20){
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=6;
	 	     }
		  
		  if(x>Bricks.ancho/2-63*Bricks.ratiow && x<Bricks.ancho/2+63*Bricks.ratiow && y>270*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*270+Bricks.ratioh*20){
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=5;
	 	     }
		  
		 }

	 }
 /**
  * Ignores touches while a press is pending. It turns the screen y into the bottom-up system used
  * for drawing and, when a message is up, only tests that message's buttons.
  */
 public static void menuTouch(float x, float y){
	 if(contbotonpulsado<=0){
	 y=Bricks.alto-y;
	 if(showmsg==true){
		 msgTouch(x,y);
		 return;
	 }
	 
	 
	 // Any touch on the cover counts as a press that leaves it.
	 if(nummenu==MENU_COVER){
		 	    	contbotonpulsado=TPO_BOTON_PULSADO;
		 	    	botonpulsado=10;
	 }
	 // Vertical drag on the help text, below the top 30 pixels and only once the last drag has
	 // expired. A drag offset beyond 10 moves lineaayuda by one line, clamped to -2 through 8;
	 // example: scroll 12 becomes one more line and resets to 0.
	 if(nummenu==MENU_HELP && y>30*Bricks.ratioh && scrolling==0){
		 
			
		 if(scroll>10){
			 lineaayuda++;
			 scroll=0;
		}
		 if(scroll<-10){
			 lineaayuda--;
			 scroll=0;
		}
		 if(lineaayuda<-2)
			 lineaayuda=-2;
		 if(lineaayuda>8)
			 lineaayuda=8;
		 if(xanterior==-1)
			 xanterior=(int) y;
			else{
			// The offset counts 2-pixel steps from the anchor. Passing ±50 wraps it back and moves
			// the anchor, so one long drag does not grow without limit.
			scroll=	(int) ((y-xanterior)/(Bricks.ratioh*2));

			 if(scroll>50){//RESET Y MOV BTN
				while(scroll>50)
				 scroll-=50;
				xanterior=(int) y;
				
			 }
				 if(scroll<-50){//RESET Y MOV BTN
					while(scroll<-50)
						 scroll+=50;
						xanterior=(int) y;
					
				 }
			 
			}
		 
		 scrolling=TPO_SCROLLING;
		 
	 }

	 
		///////////////////////////////////////////////////////////
		if(nummenu==MENU_SHOP){ //SHOP 
		
			// Only touches within the item row band start a selection or a horizontal drag.
			if(y>Bricks.alto-140*Bricks.ratioh && y<Bricks.alto-68*Bricks.ratioh){
				
					// A tap selects an item only when no drag is active, which is what separates a
					// tap from scrolling.
					if(scrolling==0)
					for(int i=1;i<9;i++){
							if(x>(i-1)*86*Bricks.ratiow+100*Bricks.ratiow+scroll*Bricks.ratiow-43*Bricks.ratiow && x<(i-1)*86*Bricks.ratiow+100*Bricks.ratiow+scroll*Bricks.ratiow+43*Bricks.ratiow)
								if(y>(Bricks.alto-103*Bricks.ratioh)-43*Bricks.ratioh && y<(Bricks.alto-103*Bricks.ratioh)+43*Bricks.ratioh){
									
									if(items.getShopArrayTab(numtab).length> ((i-1)+punteroshop) && (i-1)+punteroshop>=0){
									
									selshop=(i-1)+punteroshop;
									}
									break;
								}
									
						}
								
			// Horizontal drag over the row. Example at ratio 1: dragging 120 pixels left gives
			// -60, which wraps to -10 and moves punteroshop forward by one, if it is below the tab
			// length minus 3, before the anchor is reset.
			if(xanterior==-1)
				 xanterior=(int) x;
				else{
				scroll=	(int) ((x-xanterior)/(Bricks.ratiow*2));

				 if(scroll>50){//RESET X MOV BTN
					while(scroll>50)
					 scroll-=50;
					 if(punteroshop>-5)
						 punteroshop--;
					xanterior=(int) x;
					
				 }
				 if(scroll<-50){//RESET X MOV BTN
						while(scroll<-50)
							 scroll+=50;
							 if(punteroshop <items.getShopArrayTab(numtab).length-3)
								 punteroshop++;
							xanterior=(int) x;
						
					 }
				 
				}
			 
			 scrolling=TPO_SCROLLING;
			}
			
		// The shop buttons span x 440..744. Buy is at y=100, get coins at y=160 and free coins at
		// y=220.
		if(x>BOTONBUYX*Bricks.ratiow+304*Bricks.ratiow/2-152*Bricks.ratiow && x<BOTONBUYX*Bricks.ratiow+304*Bricks.ratiow/2+152*Bricks.ratiow && y>BOTONBUYY*Bricks.ratioh-Bricks.ratioh*27 && y<BOTONBUYY*Bricks.ratioh+Bricks.ratioh*27){ //buy 
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=3;
	 	     }
			
			if(x>BOTONGCOINSX*Bricks.ratiow+304*Bricks.ratiow/2-152*Bricks.ratiow && x<BOTONGCOINSX*Bricks.ratiow+304*Bricks.ratiow/2+152*Bricks.ratiow && y>BOTONGCOINSY*Bricks.ratioh-Bricks.ratioh*27 && y<BOTONGCOINSY*Bricks.ratioh+Bricks.ratioh*27){ //get coins
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=4;
	 	     }
			if(!USAR_AMAZON)
			if(x>BOTONFCOINSX*Bricks.ratiow+304*Bricks.ratiow/2-152*Bricks.ratiow && x<BOTONFCOINSX*Bricks.ratiow+304*Bricks.ratiow/2+152*Bricks.ratiow && y>BOTONFCOINSY*Bricks.ratioh-Bricks.ratioh*27 && y<BOTONFCOINSY*Bricks.ratioh+Bricks.ratioh*27){ //free coins
				contbotonpulsado=TPO_BOTON_PULSADO;
	 	    	botonpulsado=5;
	 	     }
			
		}
		 
		 /////////////////////////////////////////////////////////
		 if(scrolling==0){ 
		// Top-bar buttons only react outside a drag, so a drag that ends over them does not press
		// them.
		if(x>BOTONSHOPX*Bricks.ratiow-152*Bricks.ratiow && x<BOTONSHOPX*Bricks.ratiow+152*Bricks.ratiow && y>BOTONSHOPY*Bricks.ratioh-Bricks.ratioh*27 && y<BOTONSHOPY*Bricks.ratioh+Bricks.ratioh*27){ //btn x
   	    	contbotonpulsado=TPO_BOTON_PULSADO;
   	    	botonpulsado=0;
   	     }
			if(x>BOTONCFGX*Bricks.ratiow-26*Bricks.ratiow && x<BOTONCFGX*Bricks.ratiow+26*Bricks.ratiow && y>BOTONCFGY*Bricks.ratioh-Bricks.ratioh*27 && y<BOTONCFGY*Bricks.ratioh+Bricks.ratioh*27){ //btn x
			contbotonpulsado=TPO_BOTON_PULSADO;
   	    	botonpulsado=2;
   	     }
	}
		// level grid: 4 rows of 6 buttons
		if(nummenu==MENU_MAPA){
			int fil;
			// Hit-tests the 24 level buttons with the same cell formula as the drawing. Row fil
			// covers levels 6*fil+1 to 6*fil+6 from left to right. Example: i = 7 gives fil 1 and
			// 6-1 = 5, plus 6 and 3, which is code 14, level 11, at (593, 302).
			for(int i=0;i<24;i++){
				int xx=800-((i%6)*128+64+15);
				int yy=480-((  (i)/6 )*(100)+110)+32;
			if(x>(xx-64)*Bricks.ratiow && x<(xx+64)*Bricks.ratiow && y<(yy+44)*Bricks.ratioh && y>(yy-44)*Bricks.ratioh){
				fil=(i/6);
			System.out.println("AA xy del botonpulsado --> "+x+" ,"+y+" vs "+xx+","+yy);
				System.out.println("AA i del botonpulsado --> "+i+" fila "+fil);
				int bp= (6-((i-(fil*6)  )));
				bp=6*fil+bp;
				bp+=3;
	    	// A locked level clears the press instead of recording it. Either way the loop stops
	    	// at the first button hit.
	    	if(bp-3<=Bricks.mMenu.getLevelMax()){
		    	contbotonpulsado=TPO_BOTON_PULSADO;
		    	botonpulsado=bp;
		    	System.out.println("AA botonpulsado --> "+botonpulsado+"--> lev="+(botonpulsado-3));
	    		break;
	    	}else{
	    		botonpulsado=-1;
		    	System.out.println("AA botonpulsado pero nivel cerrado --> "+botonpulsado);
	    		break;
	    	}
			}else{
				System.out.println("no i botonpulsado --> "+i);
			}
			}
	     }
		 
	 
		

 }
 }
 /**
  * Back key. It closes a message unless it is one of the loading, downloading, buying or changing
  * messages. Otherwise it returns to the map, or asks MSG_EXIT_PAUSE when a level is paused and
  * the map is already showing; back is also how a player cancels downloadAllLevels.
  */
 public static void menuAtras(){
	 if(showmsg==true){
		 if(nummsg!=MSG_LOAD)
		 if(nummsg!=MSG_DOWNLOADING)
		 if(nummsg!=MSG_BUYING)
		 if(nummsg!=MSG_BUYING_GOLD)
		 if(nummsg!=MSG_CHANGING)
			 showmsg=false;
		 
	 }else{
		  
		 
		
		if(!enpausa){ 
		  nummenu=MENU_MAPA;
		  mundosel=-1;
		}else{

			if(nummenu==MENU_MAPA){
				 showmsg=true;
				 nummsg=MSG_EXIT_PAUSE;
			}else{
				nummenu=MENU_MAPA;	
			}
	     }
		
	 }
	 
	 
}
 /**
  * Lists the files a level needs. It reads the comma-separated asset levels/nivelN and keeps each
  * distinct field containing ".png", adds animation frames for three textures, the enemies from
  * levels/enemiesN and the background, then switches extensions when Level.extensiontext differs.
  */
 public static ArrayList<String> getTexturasLevel(int nivel){
	 ArrayList<String> al=new ArrayList<String>();
	 
	String file="levels/nivel";
 		file+=nivel;
		try
       {
           InputStream fstream = Bricks.activity.getAssets().open(file);
           DataInputStream in = new DataInputStream(fstream);
           BufferedReader br = new BufferedReader(new InputStreamReader(in));
           String strLine;
           
           while ((strLine = br.readLine()) != null)   
           { 
        	   // Any field of any line may name a texture; fields without ".png" are ignored.
        	   String[] result = strLine.split(",");
               for (int i=0; i<result.length; i++){
            	   if(result[i].indexOf(".png")!=-1){
            		   if(al.size()!=0){
            		   
            		   boolean existe=false;
            		   for(int j=0;j<al.size();j++){
            			   if(al.get(j).equals(result[i])){
            				   existe=true;
            				   break;
            			   }
            		   }
            		   
            		   if(!existe)
            			   al.add(result[i]);
            		  
            		   }else{
            			   al.add(result[i]);
            		   }
            	   }
               }
           }
           in.close();
    }
	   	catch (Exception e)
	   	{ 
	   		e.printStackTrace();
       }
		// Walking backward from the original last index means the frames appended inside the loop
		// are never revisited, while every original entry is still checked.
		for(int i=al.size()-1;i>=0;i--){
			if(al.get(i).indexOf("text206.png")!=-1){
				al.add("/textures/main/text207.png");
				al.add("/textures/main/text208.png");
				al.add("/textures/main/text209.png");
				al.add("/textures/main/text210.png");
				al.add("/textures/main/text211.png");
				al.add("/textures/main/text212.png");
				al.add("/textures/main/text213.png");
								
			}
			if(al.get(i).indexOf("text320.png")!=-1){
				
				al.add("/textures/main/text321.png");
				al.add("/textures/main/text322.png");
				al.add("/textures/main/text323.png");
				al.add("/textures/main/text324.png");
				al.add("/textures/main/text325.png");
				al.add("/textures/main/text326.png");
				al.add("/textures/main/text327.png");
				
			}
			

			if(al.get(i).indexOf("text700.png")!=-1){
				
				al.add("/textures/main/text701.png");
				al.add("/textures/main/text702.png");
				al.add("/textures/main/text703.png");
				al.add("/textures/main/text704.png");
				al.add("/textures/main/text705.png");
				al.add("/textures/main/text706.png");
				al.add("/textures/main/text707.png");
				
			}
			
		}
		
		file="levels/enemies";
		file+=nivel;
		
		
		
		
		// Each enemies line is x,y,number. A line that fails to parse ends the reading of this
		// file, and only the lines before it count.
		try (InputStream fstream = Bricks.activity.getAssets().open(file))
	       {
	           DataInputStream in = new DataInputStream(fstream);
	           BufferedReader br = new BufferedReader(new InputStreamReader(in));
	           String strLine;
	           while ((strLine = br.readLine()) != null)   
	           { 
	        	   String[] result = strLine.split(",");
	           
	        	   // x and y are only validated here
	        	   Integer.parseInt(result[0]);
	        	   Integer.parseInt(result[1]);
	           
	        	// The enemy number picks its sprite file through getEnemiFromNumber; numbers 50
	        	// and 33 also bring extra frames.
	        	int numero=Integer.parseInt(result[2]);
	        	String ene=getEnemiFromNumber(numero);
	        	
	        	boolean yasta=false;
	        	for(int i=0;i<al.size();i++){
	        		if(al.get(i).equals(ene)){
	        			yasta=true;
	        			break;
	        		}
	        	}
	        	if(!yasta){
	        		
		            	al.add(ene);
		        	
		        	if(numero==50){
		        		al.add("/enemies/medusa2.png");
		        		al.add("/enemies/medusa3.png");
		        	}
		        	if(numero==33){
		        		al.add("/enemies/demoniodefuego2.png");
		        	}
	        		
	        	}
	           
	           }
	           in.close();
	    }
		   	catch (Exception e)
		   	{ 
		   		e.printStackTrace();
	       }
	 // The background follows the level number and is listed with a leading "/", like the other
	 // entries.
	 if(!getFondoFromNumber(nivel).equals(""))
	 al.add("/"+getFondoFromNumber(nivel));

	 // Each ".png" name in the list is rewritten to ".dzi" when the level extension is not ".png".
	 if(Level.extensiontext!=".png"){
		 for(int t=0;t<al.size();t++){
			 if(al.get(t).indexOf(".png")!=-1){
				 al.set(t, al.get(t).replaceAll(".png", ".dzi"));
			 }
		 }
	 }
	 
	 return al;
 }
	
	/**
	 * Splits a background path into directory and file name. Example: level 4 gives {"fondos/",
	 * "fondo4.png"}.
	 */
	public static String[] getFondosFromNumber(int i){
		String[] r = new String[2];
		
		String saux = getFondoFromNumber(i);
			
		r[0] = saux.substring(0, saux.lastIndexOf("/")+1);
		r[1] = saux.substring(saux.lastIndexOf("/")+1, saux.length());
		
		return r;
	}
	
	/**
	 * The checks run in the order 5, 4, 3, 2, so level 20 gets fondo5, 12 gets fondo4, 9 gets
	 * fondo3, 14 gets fondo2 and 7 gets fondo1.
	 */
	public static String getFondoFromNumber(int nivel){
		if(nivel % 5 == 0) return "fondos/fondo5.png";
		if(nivel % 4 == 0) return "fondos/fondo4.png";
		if(nivel % 3 == 0) return "fondos/fondo3.png";
		if(nivel % 2 == 0) return "fondos/fondo2.png";
		
		return "fondos/fondo1.png";
	}
	
	/**
	 * Splits an enemy path into directory and name, dropping the leading slash. Example: 1 gives
	 * {"enemies/", "rata.dzi"}. An unmapped number yields "", and substring(1, 0) then throws.
	 */
	public static String[] getEnemiesFromNumber(int i){
		String[] r = new String[2];
		
		String saux = getEnemiFromNumber(i);
		
		r[0] = saux.substring(1, saux.lastIndexOf("/")+1);
		r[1] = saux.substring(saux.lastIndexOf("/")+1, saux.length());
		
		return r;
	}
	
	/**
	 * Numbers 1 to 53 map to sprite files, with 16 and 17 sharing one; any other number returns
	 * "".
	 */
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
	
	/**
	 * True as soon as any file the level lists is found neither in the assets nor, non-empty, on
	 * the SD card. Plain texture names are looked up at the asset root, enemies under "enemies/",
	 * backgrounds under "fondos/", and ".ogg" files by their own directory. Example:
	 * "/textures/main/text206.png" is checked as "text206.png" at the root.
	 */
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
	
	/**
	 * Downloads every level on a worker thread while MSG_DOWNLOADING_ALL shows progress.
	 * comenzargame decides whether the chosen level starts afterwards.
	 */
	public static void downloadAllLevels(final boolean comenzargame){
		nummsg = MSG_DOWNLOADING_ALL;
		showmsg = true;
		barraprogreso = 1;
		leveldown = -1;		

		todocorrecto = true;
				
		new Thread(new Runnable() { public void run() { 
			boolean todoscorrectos = true;
			boolean nivelcorrecto = true;
			boolean cancelado = false;
			
			// Levels 1 to 48 are fetched in order, and the level number is published for the
			// progress text.
			for(int i = 1; i < 49; i++){
				// Closing the message cancels the download
				if(!showmsg){
					cancelado = true;
					break;
				}
				leveldown = i;
				// Each level starts with no failure, so an earlier one's does not stop its downloads
				todocorrecto = true;
				downloadingLevel(i);
				// Only a failure in the chosen level (Bricks.nivel) can keep the game from
				// starting.
				if(i == Bricks.nivel){
					if(!todocorrecto) nivelcorrecto = false;
				}
				if(!todocorrecto) todoscorrectos = false;
			}
			
			// After a cancel, nothing more happens. Otherwise a failed chosen level shows
			// MSG_ERROR; else the game starts when comenzargame is set; else the box closes, or
			// shows MSG_ERROR if any level failed.
			if(!cancelado){
				if(nivelcorrecto)
					if(comenzargame)
						startLevel();
					else{
						if(!todoscorrectos){
							showmsg = true;
							nummsg = MSG_ERROR;
						}else showmsg = false;
					}
				else{
					showmsg = true;
					nummsg = MSG_ERROR;
				}
			}
		}	
		}).start();
	}
	
	/**
	 * Fetches the chosen level's files on a worker thread under MSG_DOWNLOADING, then starts it or
	 * shows MSG_ERROR.
	 */
	public static void downloadLevel(){
		nummsg = MSG_DOWNLOADING;
		showmsg = true;
		barraprogreso = 1;

		todocorrecto = true;
				
		new Thread(new Runnable() { public void run() { 
			downloadingLevel(Bricks.nivel);
			
			if(todocorrecto)
				startLevel();
			else{
				showmsg = true;
				nummsg = MSG_ERROR;				
			}
		}	
		}).start();
	}
	
	/**
	 * Logs the start with Flurry, marks a level as in progress, shows MSG_LOAD with its progress
	 * bar and resets the eat counter for the new level. A worker thread then clears the game
	 * texture lists, flags Bricks.initgame and hands control to the game.
	 */
	public static void startLevel(){

		Map<String,String> parameters = new HashMap<String,String>();
		parameters.put("Tipo","Start Level");
		parameters.put("Nivel",new StringBuilder().append(Bricks.nivel).toString());
		parameters.put("Plata",new StringBuilder().append(plata).toString());
		parameters.put("Oro",new StringBuilder().append(oro).toString());
		FlurryAgent.onEvent("Start Level",parameters);
		
		enpausa=true;
		showmsg = true;
		nummsg = MSG_LOAD;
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
				// The worker waits 1.5 seconds before taking the life snapshot and leaving the
				// menu.
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			vidaInicial = vida;
			plataWarrior = 0;
			
			System.gc();
									
			enpausa=true;
			// The music position saved here lets menuDraw resume the music when the menu returns.
			Menu.stopMusic();
			Bricks.inmenu = false;
		} }).start();
	}
	
	/**
	 * A file counts as present when it opens from the assets or exists non-empty on the SD card.
	 */
	static boolean texturaDescargada(String dir, String nombre){
		return ReadFileFromAssets(dir, nombre) || ReadFileFromSD(dir, nombre);		
	}
	
	/**
	 * Tries the assets first, then the SD card, and downloads only when neither has the file.
	 */
	static void leeTextura(String dir, String nombre){
		if(!ReadFileFromAssets(dir, nombre))
			if(!ReadFileFromSD(dir, nombre))
				ReadFileFromInternet(dir, nombre);
	}
	
	/**
	 * Base address of the server that level textures are downloaded from.
	 */
	public static String servidorTexturas = "http://www.game-assets.example/hybrisdzi/";

	// Downloads the file to the SD card, trying up to two times
	private static boolean ReadFileFromInternet(String dir, String name) {
		if(todocorrecto){
			boolean bajado = false;
			
			// Up to two attempts. A thrown exception moves on to the next attempt, and a good
			// attempt sets bajado so the second one does nothing.
			for(int i = 0; i < 2; i++){
				try
				{
					if(!bajado){
						int len;				       
						// The server address is the base URL followed by the same dir and name the
						// file is saved under.
						URL url = new URL(servidorTexturas + dir + name);
	
						URLConnection pc = url.openConnection();
	
						InputStream is = pc.getInputStream();
	
						ByteArrayOutputStream bout = new ByteArrayOutputStream();
						byte[] bufferaux = new byte[1024];
	
						try {
							while (true) {
								len = is.read(bufferaux);
								if (len < 0)
									break;
								bout.write(bufferaux, 0, len);
							}
						} finally {
							is.close();
						}
	
						byte[] buffer = bout.toByteArray();
						
						SaveFileToSD(buffer, dir, name);					
					}
					
					// Success is judged by a non-empty file at the SD path, not by the transfer
					// alone.
					try{
						File f = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dir+name);
	
						if (f.exists()){
							if(f.length() > 0) bajado = true;
						}
					}catch(Exception e){}
				}catch(Exception e)
				{
					// a failed attempt leads to the second one
					continue;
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
	
	/**
	 * True only for an existing, non-empty file under Hybris on external storage; any exception
	 * counts as missing.
	 */
	private static boolean ReadFileFromSD(String dir, String name) {
		try{			
			File f = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dir+name);

			if (f.exists()){
				if(f.length() > 0) return true;
			}
		}catch(Exception e){}
		
		return false;
	}
	
	/**
	 * Creates the directory tree first, then writes the whole buffer in one call. Errors outside
	 * the write are ignored, so a file that was never written simply stays missing.
	 */
	private static void SaveFileToSD(byte[] buffer, String dire, String name) {
		try{
			File dir = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dire);
			dir.mkdirs();
			
			File f = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dire+name);
				    			
			OutputStream out = new FileOutputStream(f);
			try{
				out.write(buffer);
			}catch(IOException e){
				// a partial file would pass for a good download
				f.delete();
			}finally{
				out.close();
			}
		}catch(Exception e){}
	}
	
	/**
	 * True once the asset opens and reads without throwing; the decoded bitmap is discarded, so an
	 * undecodable file still counts as present.
	 */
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
	
	/**
	 * Decodes the whole buffer. The finally clause closes the given stream again; callers have
	 * already closed it, and that second close's IOException is ignored.
	 */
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
	
	/**
	 * Draws an empty 304-wide bar at y 130, then one 38x23 segment per VEL_BARRA_PROGRESO frames,
	 * 39 pixels apart, starting 117 pixels left of centre.
	 */
	private static void barraProgreso(){
		dibujaSpriteT(Bricks.ancho/2, 130*Bricks.ratioh, 304*Bricks.ratiow, 54*Bricks.ratioh, 1, 0, 0, 304, 54, 512, 64);
		
		for(int i = 0; i < barraprogreso/VEL_BARRA_PROGRESO; i++)
			dibujaSpriteT(Bricks.ancho/2+i*39*Bricks.ratiow+35*Bricks.ratiow-152*Bricks.ratiow, 130*Bricks.ratioh, 38*Bricks.ratiow, 23*Bricks.ratioh, 60, 0, 0, 38, 23, 64, 32);
	}
	
	/**
	 * Shows an inventory item: frame, icon, quantity when above 1, and description lines from the
	 * shop entry shopid, chosen by its tipo and price. Any exception, such as a bad index, ends
	 * the drawing silently.
	 */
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
	
			// Items of tipo 3 show a healing value when priced at 1000 or less and a time value
			// above that.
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
			
			// Cheap items and tab 3 items have "/100" in their text replaced by the current base
			// life, so it reads /125 once item 52 is owned.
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

    /**
     * Draws the selected shop item's panel: frame and icon, quantity, price, a split description,
     * two fixed hint lines for items 0 to 7 and the item's own text. Exceptions from bad indexes
     * are swallowed, so the caller's range check keeps the panel meaningful.
     */
    private static void showItemShop(float dw,float dh, int num){
    	try{
		dibujaSpriteT(dw, dh, 86* Bricks.ratiow, 86* Bricks.ratioh, 69, 0f, 0f, 86f, 86f, 128f, 128f);
			dibujaSpriteT(dw-1* Bricks.ratiow, dh-1* Bricks.ratioh, 81* Bricks.ratiow, 81* Bricks.ratioh, num, 0f, 0f, 64f, 64f, 64f, 64f);
		// Items 1 to 5 show their stored quantity; item 0 has an unlimited supply.
		if(selshop>=1&&selshop<6)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-125* Bricks.ratioh, "Qty : "+items.getShopArrayTab(numtab)[selshop].getCantidad());
		else if(selshop==0)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-125* Bricks.ratioh, "Qty : All you need");
		if((selshop>=0&&selshop<items.getShopArrayTab(numtab).length)){
			dibujaTextoIzquierdaGrande(dw+310* Bricks.ratiow, dh-34*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getPrecio()+"$");
			if(selshop>=0&&selshop<items.getShopArrayTab(numtab).length&&items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")!=-1){
				dibujaTextoCentrado(dw+180*Bricks.ratiow, dh+20*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring(0, items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")));
				if(selshop>=0&&selshop<items.getShopArrayTab(numtab).length)dibujaTextoCentrado(dw+180*Bricks.ratiow, dh-10*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDscaCorta().substring(items.getShopArrayTab(numtab)[selshop].getDscaCorta().lastIndexOf(" ")+1, items.getShopArrayTab(numtab)[selshop].getDscaCorta().length()));
			}else if(selshop>=0&&selshop<items.getShopArrayTab(numtab).length)dibujaTextoCentrado(dw+180*Bricks.ratiow, dh+20*Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDscaCorta());
		}
		if(items.getShopArrayTab(numtab)[selshop].getTipo()!=3){
			if(items.getShopArrayTab(numtab)[selshop].getTipo()!=6&&items.getShopArrayTab(numtab)[selshop].getTipo()!=5){
				String l1="",l2="";
				     // The hint texts depend on the item's position in the tab. For 6 and 7 they
				     // turn to "already open" once getLevelMax reaches 24.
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
		// Expensive items other than tipo 3 keep their text as stored; the rest get the base-life
		// replacement, as in showItemInv.
		if(items.getShopArrayTab(numtab)[selshop].getTipo()!=3&&items.getShopArrayTab(numtab)[selshop].getPrecio()>1000){
			if(items.getShopArrayTab(numtab)[selshop].getTipo()!=6)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-105* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca1());
			else                             dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-85* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca1());
		}else
			dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-105* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca1().replaceAll("/100", "/"+getBaseLife()));
		if(items.getShopArrayTab(numtab)[selshop].getTipo()!=5&&items.getShopArrayTab(numtab)[selshop].getTipo()!=6)dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-125* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca2());
		else dibujaTextoDerecha(dw-38* Bricks.ratiow, dh-65* Bricks.ratioh, items.getShopArrayTab(numtab)[selshop].getDsca2());
		}catch (Exception e) {}
    }

    /**
     * Draws oro with "$" and plata with "%" right-aligned at x, 24 design pixels apart; with
     * dinero false nothing is drawn.
     */
    private static void showLife(float x, float y,boolean dinero){
    	if(dinero){
	    	String p=plata+"";
	    	String o=oro+"";
	    	dibujaTextoIzquierdaLife(x*Bricks.ratiow, y*Bricks.ratioh, o+" $");
	    	dibujaTextoIzquierdaLife(x*Bricks.ratiow, y*Bricks.ratioh-24*Bricks.ratioh, p+" %");
    	}
    }

  	/**
  	 * Reads into cache the bitmaps of every texture the last frame used (cacheInt), looking in the
  	 * assets first and then on the SD card; a missing file is stored as null.
  	 */
  	public void cargarCache(){
  		if(usarcache){
	  		Log.i("CACHE","LOAD CACHE");
	  		cache  = new HashMap<Integer, Bitmap>();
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
  	
  	/**
  	 * Pushes each cached bitmap into its texture, then drops the cache and reloads the banner. It
  	 * needs a non-null cache, which menuDraw checks before calling.
  	 */
  	public static void vaciarCache(){
  		if(usarcache){
	  		Log.i("CACHE","FILLING CON CACHE");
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
  	
  	/**
  	 * Reloads from disk every texture not already filled from the cache, then clears the
  	 * cargadadesdecache marks so the next reload starts clean.
  	 */
  	public static void rellenarSinCache(){
		if(usarcache){
	  		Log.i("CACHE","FILLING SIN CACHE");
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
    
	/**
	 * Reads a file from Hybris on external storage and returns the decoded bitmap, or null on any
	 * failure.
	 */
	public static Bitmap ReadFileFromSD(String dir,String name,boolean cifrar){
	  	try{
	  		File sdCard = new File(Environment.getExternalStorageDirectory()+"/Hybris/"+dir+name);
	  		FileInputStream is = new FileInputStream(sdCard);
	  		int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			
			// For cifrar files, the first 50 bytes are adjusted before decoding: even positions
			// drop by one and odd positions rise by one. A file shorter than 50 bytes throws here
			// and yields null.
			if(cifrar){
				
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
	
	/**
	 * Assets version of the reader. An empty dir opens the name at the asset root, and any failure
	 * yields null.
	 */
	public static Bitmap ReadFileFromAssets(String dir,String name,boolean cifrar){
		Bitmap aux=null;
		try{
			InputStream is;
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
  	//----------------------------------------------------------------- REGION COMPRAS -------------------------------------------------------------
  	//--------------------------------------------------------------------------------------------------------------------------------------------------

	public static void comprar(int id){
		
		// Logs the pack size with Flurry, then hands the id to the store in use. Ids 0 to 5 are
		// 1k, 3k, 7k, 15k, 30k and 100k; any other id is logged as "0k".
		Map<String, String> articleParams = new HashMap<String, String>();
		String   tipo =  "Compra monedas";
		String cantidad = "0k";
		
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
	
	/**
	 * Shows MSG_BUYING_GOLD at once, then starts the store purchase on the UI thread, since the
	 * vending object is used from there.
	 */
	public static void comprarGoogle(final int id ){
		showmsg=true;
		Menu.nummsg=MSG_BUYING_GOLD;
		botonpulsado=-1;
        Bricks.activity.runOnUiThread(new Runnable() {
        	@Override
        	public void run() {
        		Bricks.mVending.inicializar(Bricks.activity);
	  			Bricks.mVending.comprar(id);
        	}
        });
	}
	
	/**
	 * Opens the Tapjoy offer wall from the shop's free-coins button.
	 */
	public static void muroTapjoy(){
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	//Tapjoy
	public static void meterMonedasTapjoy(int i){		
		// Without Bricks.tapjoy set, nothing is awarded.
		if(Bricks.tapjoy!=null)
			TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(i, Bricks.tapjoy);	
	}

	
	/**
	 * Logs the item purchase with Flurry, then spends cantidad Tapjoy points when Bricks.tapjoy is
	 * set.
	 */
	public static void sacarMonedasTapjoy(String dsca,int cantidad){
		Map<String, String> articleParams = new HashMap<String, String>();
	    articleParams.put("Tipo", "Compra item");
		articleParams.put("Item", dsca);
		articleParams.put("Precio", cantidad+" Coins");
	    FlurryAgent.onEvent("Compra Item", articleParams);
		
		if(Bricks.tapjoy!=null)			
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(cantidad, Bricks.tapjoy);	
	}
	/**
	 * Awards a tenth of plata in points, using integer division: plata 2500 awards 250 and plata 9
	 * awards 0. plata itself is not reduced here.
	 */
	public static void cambiarMonedas(){
		meterMonedasTapjoy(plata/10);
		desdemarket=false;
	}
	
	/**
	 * Writes each byte as two lowercase hex digits, high nibble first, through the two passes of
	 * the do-while. Masking with 0x0F after the unsigned shift keeps negative bytes right: -1
	 * becomes "ff".
	 */
	private static String convertToHex(byte[] data){
	     StringBuffer buf = new StringBuffer();
	   for (int i = 0; i < data.length; i++) {
	     int halfbyte = (data[i] >>> 4) & 0x0F;
	     int two_halfs = 0;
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
	
	/**
	 * Returns the MD5 digest of the ISO-8859-1 bytes of text as 32 lowercase hex digits, or "" if
	 * hashing fails.
	 */
	public static String emedecinco(String text){
	     String md5 = "";
	    try{
	       MessageDigest md = MessageDigest.getInstance("MD5");
	      md.update(text.getBytes("iso-8859-1"),0, text.length());
	      byte[] md5hash = md.digest();
	        md5 = convertToHex(md5hash);
	    }catch(Exception e){}
	    return md5;
	}
	
	/**
	 * Saves the inventory as "hash,id,id,...": each id is repeated once per unit, and the hash
	 * covers the list with dashes. Example: one entry with id 5 and quantity 2 yields "5,5,5", and
	 * the stored value is the MD5 of "5-5-5" followed by that list. Needs at least one entry, or
	 * substring(0, -1) throws.
	 */
	public void invtoString(){
		String s = "";
		for (int i = 0; i < items.invArray.length; i++) {
			if(i==0)
				s+=items.invArray[i].getId()+",";
			for (int j = 0; j < items.invArray[i].getCantidad(); j++) {
				s+=items.invArray[i].getId()+",";
			}
		}
		// Drops the trailing comma left by the loop.
		s = s.substring(0, s.length()-1);
		String m = Menu.emedecinco(s.replaceAll(",", "-"));
		s = m+","+s;
		this.setInv(s);
	}
	
	/**
	 * Restores the inventory saved by invtoString. A stored hash that does not match the list
	 * discards the whole saved inventory.
	 */
	private void stringtoInv(){
		String s = this.getInv();
		if(s!="")
		{
			String m = s.substring(0,s.indexOf(","));
			s = s.substring(s.indexOf(",")+1);
			String ma = Menu.emedecinco(s.replaceAll(",", "-"));
			if(m.equals(ma)){
				String [] ss = s.split(",");
				for (int i = 0; i < ss.length ; i++) {
					// Id 0 entries are skipped. A known id adds one unit to the matching entry; a
					// new id appends the shop entry itself with quantity 1, so the same Item
					// object sits in both arrays. Ids beyond the shop array are dropped.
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
	
	/**
	 * Opens the private "DataGame" preferences on first use; needs Bricks.activity.
	 */
	private void checkPreferences() {
		if (preferences == null) 
		{
			preferences = Bricks.activity.getSharedPreferences("DataGame", 0); 
		}
	}
	
	/**
	 * Quick-use slot preferences: slot 1 defaults to 0 and slots 2 and 3 default to -1; each
	 * setter commits at once.
	 */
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

	/**
	 * The saved inventory string, "" when none was saved.
	 */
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

	/**
	 * The amount is stored as three related values. Example: 2500 is saved as 2067, 2134 and 2000;
	 * reading checks 2067 = 2134-67 and 2067 = 2000+67 and returns 2067+433. Any mismatch,
	 * including a missing value, reads as 0.
	 */
	public int getPla() {
		int a = getPlaUno();
		int b = getPlaDos();
		int c = getPlaTres();
		
		if(a==b-67 && a==c+67)
			return getPlaUno()+433;
		else 
			return 0;
	} 

	/**
	 * Writes all three related values; getPla accepts them only as a set.
	 */
	public void setPla(int p) {
		setPlaUno(p-433);
		setPlaDos(p-433+67);
		setPlaTres(p-433-67);
	}

	/**
	 * Life preference, 100 when never saved.
	 */
	public int getVida() {
		checkPreferences();
		
		return preferences.getInt("vida", 100);
	}
	
	/**
	 * Clamps to 0 through getBaseLife before saving and writes the clamped value back to vida as
	 * well. Example: 140 with base 100 stores 100 and sets vida to 100.
	 */
	public void setVida(int v) {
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
  	
  	/**
  	 * Opens a fixed web page through an ACTION_VIEW intent; the other goto methods differ only in
  	 * the address.
  	 */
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
  	
	/**
	 * Defaults to true when never saved, as do sound, particles, blood and lava.
	 */
	public boolean isMusic() {   
		checkPreferences();
		
		return preferences.getBoolean("music", true);
	}
	
	/**
	 * Shows the new state in a toast on the UI thread, then saves it and updates musica before
	 * committing.
	 */
	public void setMusic(final boolean b) {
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
  public void setSound(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Sound ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Sound OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("sound", b);
    sonido = b;
    editor.commit();
  }

  /**
   * The "zee" preference defaults to false, unlike the other switches.
   */
  public boolean isZeemote() {
    checkPreferences();
    return preferences.getBoolean("zee", false);
  }

  public void setZeemote(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Zeemote ON, Switch On your zeemote controller", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Zeemote OFF, Disconectting from zeemote controller", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("zee", b);
    zeemote = b;
    editor.commit();
  }

  public boolean isParticles() {
    checkPreferences();
    return preferences.getBoolean("particl", true);
  }

  public void setParticles(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Particles ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Particles OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });

    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("particl", b);
    particles = b;
    editor.commit();
  }

  public boolean isBlood() {
    checkPreferences();
    return preferences.getBoolean("blood", true);
  }

  public void setBlood(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Blood ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Blood OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });

    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("blood", b);
    blood = b;
    editor.commit();
  }

  public boolean isLava() {
    checkPreferences();
    return preferences.getBoolean("lava", true);
  }

  public void setLava(boolean b) {
    Bricks.activity.runOnUiThread(new Runnable() {

      public void run() {
        if (b) {
          Toast toast = Toast.makeText(Bricks.activity, "Lava ON", Toast.LENGTH_SHORT);
          toast.show();
        } else {
          Toast toast = Toast.makeText(Bricks.activity, "Lava OFF", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    });
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("lava", b);
    lava = b;
    editor.commit();
  }

  /**
   * After saving, it refreshes nivelmasaltoabierto through getLevelMax, which may report 24
   * regardless of the saved value.
   */
  public void setLevelMax(int lev) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("levelmax", lev);
    editor.commit();
    nivelmasaltoabierto = getLevelMax();
  }


  /**
   * Defaults to true. quitMostrarPublicidad turns it off once and thanks the player with a toast
   * only the first time.
   */
  public boolean isMostrarPublicidad() {
    checkPreferences();
    return preferences.getBoolean("mospu", true);
  } 

  public void quitMostrarPublicidad() {
    if (isMostrarPublicidad()) {
      Bricks.activity.runOnUiThread(new Runnable() {

        public void run() {
          Toast toast = Toast.makeText(Bricks.activity, "Thanks, Now the advertisments are disabled.", Toast.LENGTH_SHORT);
          toast.show();
        }
      });

      checkPreferences();
      SharedPreferences.Editor editor = preferences.edit();
      editor.putBoolean("mospu", false);
      editor.commit();
    }
  }

  /**
   * Two levels are open when nothing is saved, and owning item id 54 opens all 24.
   */
  public int getLevelMax() {
    checkPreferences();
    int def = 2;

    int dev = preferences.getInt("levelmax", def);
    if (getHadesOrb()) { 
      dev = 24;
    }
    return dev;
  }

  /**
   * Runs once until stopMusic clears the guard. It releases any old player, creates a looping one,
   * resumes at seekmusicmenu with volume 0 and starts FadeMusic to fade it in. With music off it
   * only sets the guard.
   */
  public static void initMusic() {
    if (!initmusicmenu) {
      if (musica) {
        if (mediap_menu != null) {
          mediap_menu.stop();
          mediap_menu.release();
        }
        // MediaPlayer.create returns null when the player cannot be built, which the following
        // null checks cover.
        mediap_menu = MediaPlayer.create(Bricks.context, R.raw.menu);
        if (mediap_menu != null)
          mediap_menu.setLooping(true);
      }
      if (!initmusicmenu && mediap_menu != null && musica) {
        mediap_menu.setVolume(0, 0);
        mediap_menu.seekTo(seekmusicmenu);
        mediap_menu.start();
        fadeMusic = new FadeMusic();
        fadeMusic.start();
      }
      initmusicmenu = true;
    }
  }

  /**
   * Saves the playback position for initMusic, then stops and releases the player and sets it to
   * null, which also ends FadeMusic. Nothing happens while musica is false.
   */
  public static void stopMusic() {
    if (musica) {
      if (mediap_menu != null) {
        seekmusicmenu = mediap_menu.getCurrentPosition();
        mediap_menu.stop();
        mediap_menu.reset();
        mediap_menu.release();
        mediap_menu = null;
      }
      initmusicmenu = false;
    }
  }

  /**
   * Only clears the guard, so the next initSound builds a new sound pool.
   */
  public static void stopSound() {
    initsoundmenu = false;
  }

  /**
   * Builds the menu sound pool once per guard: id 1 is the click that HiloBotonPulsado plays,
   * alongside ids 2 and 3.
   */
  public static void initSound() {
    if (!initsoundmenu) {
      if (sonido) {
        soundm_menu = new SoundManager();
        soundm_menu.initSounds(Bricks.context);
        soundm_menu.addSound(1, R.raw.stone);
        soundm_menu.addSound(2, R.raw.baldo);
        soundm_menu.addSound(3, R.raw.fin);
      }
      initsoundmenu = true;
    }
  }

  /**
   * Base life is 125 when item id 52 is in the inventory, else 100; setVida clamps to it.
   */
  public static int getBaseLife() {
    for (int i = 0; i < items.invArray.length; i++) {
      if (items.invArray[i].getId() == 52) {
        return 100 + 25;
      }
    }
    return 100;
  }

  /**
   * True when item id 53 is in the inventory.
   */
  public boolean getRunicRing() {
    for (int i = 0; i < items.invArray.length; i++) {
      if (items.invArray[i].getId() == 53) {
        return true;
      }
    }
    return false;
  }

  /**
   * True when item id 54 is in the inventory; getLevelMax then opens every level.
   */
  public boolean getHadesOrb() {
    for (int i = 0; i < items.invArray.length; i++) {
      if (items.invArray[i].getId() == 54) {
        return true;
      }
    }
    return false;
  }



  /**
   * Uses and then removes one unit of an inventory entry. While a level is in progress, eating is
   * limited to three times per level: past that, the menu shows MSG_EAT_3_TIMES, and outside the
   * menu the call returns false without using anything.
   */
  public static boolean usaryVender(int numinv) {
    boolean b = true;
    if (enpausa) {
      if (Bricks.mMenu.getVecesComido() < 3) {
        Bricks.mMenu.setVecesComido(Bricks.mMenu.getVecesComido() + 1);
        usar(numinv);
        vender(numinv);
      } else { 
        if (Bricks.inmenu) {
          showmsg = true;
          nummsg = MSG_EAT_3_TIMES;
          botonpulsado = -1;
        } else {
          b = false;
        }
      }
    } else {
      usar(numinv);
      vender(numinv);
    }
    return b;
  }

  /**
   * Only food items, ids 39 to 44, do anything here.
   */
  public static void usar(int numinv) {
    if (numinv != -1) {
      if (numinv < items.invArray.length) {
        if (items.invArray[numinv].getId() == 39 || items.invArray[numinv].getId() == 40 || items.invArray[numinv].getId() == 41 || items.invArray[numinv].getId() == 42 || items.invArray[numinv].getId() == 43 || items.invArray[numinv].getId() == 44) {
          // Ids outside the inventory or -1 are ignored by the checks above.
          comer(items.invArray[numinv].getId());
        }
      }
    }
  }

  /**
   * Count of eats in the current level; startLevel resets it to 0.
   */
  public void setVecesComido(int v) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("vecescomido", v);
    editor.commit();
  }

  public int getVecesComido() {
    checkPreferences();
    return preferences.getInt("vecescomido", 0);
  }


  /**
   * True until the first eat in the menu has shown the reminder.
   */
  public boolean isPrimeraVezComer() {
    checkPreferences();
    return preferences.getBoolean("ipvezcomido", true);
  }

  public void setPrimeraVezComer(boolean b) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ipvezcomido", b);
    editor.commit();
  }

  /**
   * Heals by 5, 10, 15, 25, 50 or 100 for ids 39 to 44. In game it first takes the warrior's
   * current life; in the menu the first eat shows the three-times reminder. Example: life 90 at
   * base 100 eating id 42 reaches 115, setVida clamps it to 100 and the warrior gets 100.
   */
  public static void comer(int i) {
    if (!Bricks.inmenu) { 
      if (Bricks.warrior != null) {
        vida = Bricks.warrior.getLife();
      }
    } else {
      if (Bricks.mMenu.isPrimeraVezComer()) {
        showmsg = true;
        nummsg = MSG_EAT_3_TIMES;
        botonpulsado = -1;
        Bricks.mMenu.setPrimeraVezComer(false);
      } else {
        botonpulsado = -1;
        showmsg = false;
      }
    }

    if (i == 39) {
      vida = vida + 5;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 40) {
      vida = vida + 10;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 41) {
      vida = vida + 15;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 42) {
      vida = vida + 25;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 43) {
      vida = vida + 50;
      Bricks.mMenu.setVida(vida);
    }
    if (i == 44) {
      vida = vida + 100;
      Bricks.mMenu.setVida(vida);
    }
    if (Bricks.warrior != null) {
      Bricks.warrior.setLife(vida);
    }
  }

  /**
   * Removes one unit through items.vender. When the array shrank, slots pointing at the removed
   * entry become -1 and slots above it move down one. Example: {0, 3, 5} after removing entry 3
   * becomes {0, -1, 4}. The slots are saved afterwards.
   */
  public static void vender(int numinv) {
    System.out.println("VENDER " + numinv);
    moviendoinv = true;
    int tamant = items.invArray.length;
    items.vender(items.invArray[numinv]);
    if (tamant > items.invArray.length) {
      int i;
      for (i = 0; i < usearray.length; i++) {
        if (usearray[i] == numinv) {
          usearray[i] = -1;
        }
      }
      for (i = 0; i < usearray.length; i++) {
        if (usearray[i] > numinv) {
          usearray[i] = usearray[i] - 1;
        }
      }
    }

    if (selinv == numinv) {
      selinv = -1;
    }

    Bricks.mMenu.setUse1(usearray[0]);
    Bricks.mMenu.setUse2(usearray[1]);
    Bricks.mMenu.setUse3(usearray[2]);

    moviendoinv = false;
  }

  /**
   * Called once per cover tap. The reward comes every third tap when at least a day has passed
   * since the last one, or every fiftieth tap regardless; 86399999 ms is one millisecond short of
   * 24 hours. It adds 1000, plus another 1000 when the total is still under 1500, so 200 becomes
   * 2200 and 600 becomes 1600.
   */
  public static void testPremio() {
    if (Bricks.mMenu.getTimestamp() == 0) {
      Bricks.mMenu.setTimestamp();
    }
    // daily reward every third game, or every 50th game regardless of time
    if ((Bricks.mMenu.getTimestamp() != 0) && (System.currentTimeMillis() > Bricks.mMenu.getTimestamp() + 86399999)
        && (Bricks.mMenu.getVecesJugado() % 3 == 0) && (Bricks.mMenu.getVecesJugado() != 0)
        || (Bricks.mMenu.getVecesJugado() % 50 == 0) && (Bricks.mMenu.getVecesJugado() != 0)) {
      showmsg = true;
      nummsg = MSG_PREMIO;
      botonpulsado = -1;
      anuncios.showBanner();
      plata = plata + 1000;
      if (plata < 1500)
        plata = plata + 1000;
      Bricks.mMenu.setPla(plata);
      Bricks.mMenu.setTimestamp();
    }
    Bricks.mMenu.incVecesJugado();
  }

  /**
   * Counts cover taps; testPremio increments it after checking.
   */
  public void incVecesJugado() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("vecesjugado", getVecesJugado() + 1);
    editor.commit();
  }

  public int getVecesJugado() {
    checkPreferences();
    return preferences.getInt("vecesjugado", 0);
  }

  /**
   * Stores the current time in milliseconds; 0 means never set.
   */
  public void setTimestamp() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("timestamp", System.currentTimeMillis());
    editor.commit();
  }

  public long getTimestamp() {
    checkPreferences();
    return preferences.getLong("timestamp", 0);
  }

  /**
   * Completed runs plus one; getVueltasJuego defaults to 1.
   */
  public void incVueltasJuego() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("vujuego", getVueltasJuego() + 1);
    editor.commit();
  }

  public int getVueltasJuego() {
    checkPreferences();
    return preferences.getInt("vujuego", 1);
  }

  /**
   * Pays out the level's earnings and unlocks the next level. Needs Bricks.warrior while enpausa
   * is set. Outside a level it only shows the level-end notice.
   */
  public static void checkEndGame() {
    if (enpausa) {
      if ((Bricks.mMenu.getLevelMax() == Bricks.nivel)) {
        // Earnings scale with remaining life: the highest unlocked level pays 11 per point, levels
        // 1 to 3 pay 4, and other levels pay nivel/5+5. Example: level 12 with 80 life gives 7*80
        // = 560; as the highest level, 880.
        plataWarrior = (Bricks.warrior.getLife()) * 11;
      } 
      else if ((Bricks.nivel == 1) || (Bricks.nivel == 2) || (Bricks.nivel == 3)) {
        plataWarrior = (Bricks.warrior.getLife()) * 4;
      } else {
        plataWarrior = (Bricks.warrior.getLife()) * ((Bricks.nivel / 5) + 5);
      }
      Bricks.mMenu.setPla(plata+plataWarrior);
      plata = Bricks.mMenu.getPla();
      Bricks.warrior.setSilver(plata);
      // Finishing level 24 counts a completed run and locks the map back to level 1; any other
      // level unlocks the next one when it was the highest.
      if (Bricks.nivel == 24) {
        Bricks.mMenu.incVueltasJuego();
        VUELTAS_JUEGO = Bricks.mMenu.getVueltasJuego();
        showmsg = true;
        nummsg = MSG_ENDGAME;
        botonpulsado = -1;
        Bricks.mMenu.setLevelMax(1);
      } else {
        nummsg = MSG_ENDLEVEL;
        showmsg = true;
        botonpulsado = -1;
        if (Bricks.mMenu.getLevelMax() == Bricks.nivel) {
          Bricks.mMenu.setLevelMax(Bricks.nivel + 1);
        }
      }
    } else { 
      nummsg = MSG_ENDLEVEL;
      showmsg = true;
      botonpulsado = -1;
    }
  }

  /**
   * Checks levels 1 to 24 and raises MSG_DOWNLOAD_ALL at the first one that lacks a file. Each
   * check reads that level's assets.
   */
  public static void questionDownloadAll() {
    for (int i = 1; i <= 24; i++) {
      if (needDownloadLevel(i)) {
        nummsg = MSG_DOWNLOAD_ALL;
        showmsg = true;
        return;
      }
    }
  }

  /**
   * Runs only while the cover-tap count is 0. It gives two of shop item 1, one of item 2 and ten
   * of item 5, saves the inventory, sets the coins to 2500 and locks the map to level 1.
   */
  private static void doRegalos() {
    if (Bricks.mMenu.getVecesJugado() == 0) {
      items.comprar(items.shopArray[1]);
      items.comprar(items.shopArray[1]);
      items.comprar(items.shopArray[2]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      items.comprar(items.shopArray[5]);
      Bricks.mMenu.invtoString();
      Bricks.mMenu.setPla(2500);
      plata = Bricks.mMenu.getPla();
      nivelmasaltoabierto = 1;
      Bricks.mMenu.setLevelMax(1);
    }
  }

  /**
   * Defaults to high graphics when never saved; the setter keeps gfxHigh in step.
   */
  public boolean isGFXHigh() {
    checkPreferences();
    return preferences.getBoolean("gfxh", true);
  }

  public void setGFXHigh(boolean b) {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("gfxh", b);
    gfxHigh = b;
    editor.commit();
  }

  /**
   * False until putAvisedGFXHigh records that the player has been told.
   */
  public boolean isAvisedGFXHigh() {
    checkPreferences();
    return preferences.getBoolean("AvisedGFXHigh", false);
  }

  public void putAvisedGFXHigh() {
    checkPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("AvisedGFXHigh", true);  
    estayaavisadogfxHigh = true; 
    editor.commit();
  }

  /**
   * True only when the installing package name equals one fixed name, read through PackageManager.
   */
  private boolean isInstallFromMarket() {
    String pname = Bricks.activity.getPackageName();
    PackageManager pm = Bricks.activity.getPackageManager();
    String installPM = pm.getInstallerPackageName(pname);
    if (installPM != null && installPM.equals("com.google.android.feedback"))
      return true;
    else
      return false;
  }}
