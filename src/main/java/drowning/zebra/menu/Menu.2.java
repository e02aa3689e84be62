package drowning.zebra.menu;
import android.graphics.Bitmap;
import android.util.Log;

import drowning.zebra.bricks.Atlasmenu;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.R;
import drowning.zebra.items.Items;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds all menu state in static fields and draws the menus and message dialogs every frame.
 * Positions are laid out on an 800x480 design grid and scaled by Bricks.ratiow and Bricks.ratioh.
 * Later draws cover earlier ones, so the order of the blocks in menuDraw is the stacking order.
 */
public class Menu {
	
	/**
	 * When true, the free-coins button in the shop is not drawn.
	 */
	public static boolean USAR_AMAZON=false;
	/**
	 * Enables the PayPal highlight on coin packs and changes the height of the message box for
	 * message 1.
	 */
	public static boolean USAR_PAYPAL=false;
	/**
	 * Coin pack drawn with the highlight texture 48. It must equal one of the message-1 button ids
	 * 3, 4, 5, 6, 8 or 9 to have any effect. The default of 6 highlights the "7000 $" pack.
	 */
	public static int paypal_button=6;
	
	/** desplazamiento en lineas del texto de ayuda
	 */
	public static int lineaayuda=0;
	/** indica si vamos a usar cache para leer las texturas o 
	 * se leen tal cual del disco
	 */
	public static boolean usarcache=true;
	/**
	 * Outside the cover screen, music is set up again every frame while this is above zero and
	 * music is on.
	 */
	public static int seekmusicmenu=0;
	/** contador para el parpadeo del texto Tap to start*/
	static int contcover=0;

	/**
	 * Level number shown in message 22. -1 hides that line.
	 */
	static int leveldown=-1;
	/**
	 * Values above 1 show "Dificulty:x" on the level map. Message 24 prints this value minus one
	 * as the number of completed runs.
	 */
	public static int VUELTAS_JUEGO;
	
	/**
	 * Orb animation frame. It cycles 0..6.
	 */
	static int animorbes=0;
	/**
	 * Frame counter that advances animorbes once every four frames.
	 */
	static int steporbes=0;
	
	/**
	 * Text shown under the error title in message 2.
	 */
	public static String msgerror="";
	
	/**
	 * Shown as a percentage in messages 14 and 15.
	 */
	static public int plataWarrior=0;
	
	/**
	 * Decides which reload path menuDraw takes when Bricks.init_menu is set. A null value reads
	 * from disk, and a non-null value calls vaciarCache.
	 */
	private static HashMap<Integer, Bitmap> cache;
	
	/**
	 * While true, every level tile except Bricks.nivel gets the lock overlay.
	 */
	public static boolean enpausa=false;
	
	/**
	 * Levels numbered above this get the lock overlay. A value of 24 or more leaves all 24 tiles
	 * open.
	 */
	public static int nivelmasaltoabierto=13;
	/**
	 * The list index is the texture id passed to dibujaSpriteT. Entry order is therefore part of
	 * the drawing contract.
	 */
	public static ArrayListCache texturasmenu;
	
	/** indica si se va a mostrar un mensaje o no*/
	public static boolean showmsg=false;
	/** indica el numero de mensaje a mostrar en el sistema de mensajes del menu*/
	public static int nummsg=-1;
	/**
	 * Its banner is hidden every frame unless message 1, 12 or 20 is shown.
	 */
	public static Anuncios anuncios;
	
	/** desplazamiento en pixeles del scroll de la tienda y de la ayuda*/
	static int scroll=0;
	/** item seleccionado en el inventario*/
	static int selinv;
	/** puntero de la fila que esta seleccionada de los items en la tienda
	 */
	static int punteroshop;
	/**
	 * Index into the current shop tab's array. -1 means nothing is selected.
	 */
	public static int selshop;
	/**
	 * Selects the screen: 0 level map, 2 shop, 4 cover, 5 help. Any other value still gets the
	 * frame and bottom buttons.
	 */
	public static int nummenu;
	/** numero de tab de la tienda que se esta mostrando
	 */
	public static int numtab;
	//Estado del boton pulsado
	//botonpulsado=0 tienda	
	//botonpulsado=2 configuracion
	//botonpulsado=3 buy item
	//botonpulsado=4 pedirmoney
	public static int botonpulsado;
	
	/**
	 * Picks which of two characters labels the music toggle in options.
	 */
	public static boolean musica;
	/**
	 * Picks which of two characters labels the sound toggle in options.
	 */
	public static boolean sonido;
	/**
	 * Picks which of two characters labels the particles toggle in options.
	 */
	public static boolean particles;
	/**
	 * Only changes the options label between "GFX HIGH" and "GFX LOW" here.
	 */
	public static boolean gfxHigh;
	
	/**
	 * Source of shop tabs and inventory. It must be set before the shop or messages 8 and 9 are
	 * drawn.
	 */
	public static Items items;
	
	/**
	 * Emptied at the start of each frame rather than replaced, so the same list object is reused
	 * across frames.
	 */
	static ArrayList<Integer> cacheInt;
	
	
	/** dibuja los menú y submenúes del juego*/
	public static void menuDraw(){
		
		// Runs once per frame. Texture setup comes first so every id used below exists before the
		// first draw.
		if (Menu.usarcache){
			if (cacheInt!=null)
				cacheInt.clear();
			else
				cacheInt=new ArrayList<Integer>();		
		}
	
		// The list is built only when empty. A list that already has entries goes through the
		// cache branch instead. Every dummy.png entry is kept on purpose so the real textures stay
		// at the ids the draw calls use, such as 28 for the message box, 29 for the dim layer, 62
		// for the shop background and 70+ for item icons. Inserting or removing one entry shifts
		// every id after it.
		if (Menu.texturasmenu.isEmpty() ){
			Menu.texturasmenu.clear();
			// Cleared so the reload branches below do not run on later frames until init_menu is
			// set again.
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
			// Item icons are drawn as 70 + getMenudib(). With entries ending at 77, getMenudib
			// must return 0..7.
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat0.png", false));	//70
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat1.png", false));	//71
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat2.png", false));	//72
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat3.png", false));	//73
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "plat4.png", false));	//74
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "stop.png", false));	//75
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "unlock1.png", false));//76
			Menu.texturasmenu.add(new Atlasmenu("menu/weapons/", "unlock2.png", false));//77		
		}else if(Menu.usarcache){
			// This check runs first and clears init_menu, so the two reload paths never both run
			// in the same frame.
			if ( (Bricks.init_menu) && (Menu.cache==null) ){
				Log.i("CACHE", "SEGUNDA PASADA LEER DE DISCO" );
				Menu.rellenarSinCache();
				Bricks.init_menu=false;
	        }
			// This path leaves init_menu set. It repeats every frame until cache becomes null or
			// init_menu is cleared elsewhere.
			if ( (Bricks.init_menu) && (Menu.cache!=null) ){
				Log.i("CACHE", "PRIMERA PASADA RECARGAR DESDE CACHE" );
				Menu.vaciarCache();
			}
		}
		
		// Blending is turned on for the textures' transparency and the semi-transparent dim layer.
		Bricks.glmain.glEnable(GL10.GL_BLEND);
		Bricks.glmain.glMatrixMode(GL10.GL_PROJECTION);
		Bricks.glmain.glLoadIdentity();
		// The origin is bottom-left and one unit is one screen pixel, so every y below grows
		// upward. For example, 35*ratioh is near the bottom edge.
		Bricks.glmain.glOrthof(0, Bricks.ancho, 0, Bricks.alto, 0f, 1f);	
		Bricks.glmain.glMatrixMode(GL10.GL_MODELVIEW);
		Bricks.glmain.glLoadIdentity();
	
		// Clears to transparent black every frame, so nothing from the game view shows through the
		// menu.
		Bricks.glmain.glClearColor(0f, 0f, 0f, 0f);
		Bricks.glmain.glClear(GL10.GL_COLOR_BUFFER_BIT);

		if (Menu.nummenu==5){
			// Help screen. The message-box texture is stretched 50 scaled pixels past the screen
			// in each direction so its border falls outside the view. Across the calls, the last
			// four numbers follow the pattern region width, region height, texture width, texture
			// height, as in 493x336 inside 512x512.
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho+50*Bricks.ratiow,  Bricks.alto+50*Bricks.ratioh,  28, 0,    0, 493, 336, 512, 512);
			// Shared vertical offset for every help line. One lineaayuda step equals one 30-pixel
			// text row. For example, with ratioh 1, scroll 0 and lineaayuda 2, every line moves up
			// 60 pixels.
			float cene=scroll*Bricks.ratioh+30*Bricks.ratioh*lineaayuda;
			// Rows are spaced 30 units apart, and a 60-unit step leaves a blank row. The empty
			// strings also hold rows open.
			Menu.dibujaTextoCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+360*Bricks.ratioh,"WELCOME TO BRICKING JACK");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+300*Bricks.ratioh,"After a night out Jack is something lost");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+270*Bricks.ratioh,"You must help Jack get home");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+210*Bricks.ratioh,"without falling through the");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+180*Bricks.ratioh,"  holes and climbing walls");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+150*Bricks.ratioh,"you use bricks in different");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+120*Bricks.ratioh," colors and properties to help Jack");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+60*Bricks.ratioh,"stop Jack and prepares the way");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+30*Bricks.ratioh," bricks is going to follow");
	
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+0*Bricks.ratioh,"White bricks are free");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+-60*Bricks.ratioh," others bricks and items you can buy");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+-90*Bricks.ratioh,"at the shop with coins earned in previous levels ");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+-120*Bricks.ratioh,"");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+-150*Bricks.ratioh,"You care over time and save Jack");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+-180*Bricks.ratioh,"");
			Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 80*Bricks.ratioh+cene+-240*Bricks.ratioh,"good luck");
		}	
		
		if (Menu.nummenu==4){
			// Cover image: an 800x480 region of a 1024x512 texture, stretched to the screen.
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho,  Bricks.alto,  4, 0,    0, 800, 480, 1024, 512);
			// Called on every frame the cover is shown, so both calls must tolerate being
			// repeated.
			Menu.initMusic();
			Menu.initSound();
			// "Tap to start" stays hidden for the first 100 frames, then blinks 20 frames on and
			// 20 off. For example, contcover 120 gives 120/20=6, which is even, so the text is
			// drawn; 140 gives 7, so it is hidden.
			if (contcover>100){
		
				if((contcover/20)%2==0){
					Menu.dibujaTextoCentradoBoton(620*Bricks.ratiow,20*Bricks.ratioh,"Tap to start");
				}
	
				// Wraps back to 100 instead of 0, so the 100-frame initial delay happens only
				// once.
				if (contcover>300)contcover=100;
			}
			contcover++;	
		}else if ( (seekmusicmenu>0)&&(Menu.musica) ) {
			Menu.initMusic();
		}
		
		if (Menu.nummenu==0){
			// The orb frame changes every fourth frame (steporbes 0..3) and wraps after frame 6,
			// giving a 7-frame loop.
			steporbes++;
			if (steporbes>3){
				steporbes=0;
				animorbes++;
				if (animorbes>6)animorbes=0;
			}
			// Map drawn 32 scaled pixels smaller than the screen in each dimension, centred.
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho-32*Bricks.ratiow,  Bricks.alto-32*Bricks.ratioh,  3, 0,    0, 768, 448, 1024, 512);
			if (Menu.VUELTAS_JUEGO>1){
				Menu.dibujaTextoIzquierda(782*Bricks.ratiow,455*Bricks.ratioh,"Dificulty:x"+Menu.VUELTAS_JUEGO);
			}
		}
		
		if ( (Menu.nummenu==2) ){

			// Shop background covers the whole screen before the buttons and item row.
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho,  Bricks.alto,  62, 0,    0, 800, 480, 1024, 512);
		
	// The pressed look is the same sprite moved 5 scaled pixels down. It applies only when no
	// dialog is open, because dialogs reuse the same botonpulsado numbers for their own buttons.
	if ( (Menu.botonpulsado==3) && (!Menu.showmsg) ){
		Menu.dibujaSpriteT(440*Bricks.ratiow+304*Bricks.ratiow/2-0*Bricks.ratiow,100*Bricks.ratioh-5*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(440*Bricks.ratiow+304*Bricks.ratiow/2-0*Bricks.ratiow,100*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.buyitem));
	}
	else {
		// x is the left edge 440 plus half of the 304 width, so the first argument is the sprite's
		// centre.
		Menu.dibujaSpriteT(440*Bricks.ratiow+304*Bricks.ratiow/2,100*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(440*Bricks.ratiow+304*Bricks.ratiow/2,100*Bricks.ratioh,(String)Bricks.activity.getText(R.string.buyitem));
	}
	
	if ( (Menu.botonpulsado==4) && (!Menu.showmsg) ){
		Menu.dibujaSpriteT(440*Bricks.ratiow+304*Bricks.ratiow/2-0*Bricks.ratiow,160*Bricks.ratioh-5*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(440*Bricks.ratiow+304*Bricks.ratiow/2-0*Bricks.ratiow,160*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.getcoins));
	}
	else {
		Menu.dibujaSpriteT(440*Bricks.ratiow+304*Bricks.ratiow/2,160*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(440*Bricks.ratiow+304*Bricks.ratiow/2,160*Bricks.ratioh,(String)Bricks.activity.getText(R.string.getcoins));
	}
	
// The free-coins button is skipped when USAR_AMAZON is set.
if (!USAR_AMAZON){
	if ( (Menu.botonpulsado==5) && (!Menu.showmsg) ){
		Menu.dibujaSpriteT(440*Bricks.ratiow+304*Bricks.ratiow/2-0*Bricks.ratiow,220*Bricks.ratioh-5*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(440*Bricks.ratiow+304*Bricks.ratiow/2-0*Bricks.ratiow,220*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.freecoins));
	}
	else {
		Menu.dibujaSpriteT(440*Bricks.ratiow+304*Bricks.ratiow/2,220*Bricks.ratioh,304*Bricks.ratiow,54*Bricks.ratioh,1,0,0, 304, 54, 512, 64);
		Menu.dibujaTextoCentradoBoton(440*Bricks.ratiow+304*Bricks.ratiow/2,220*Bricks.ratioh,(String)Bricks.activity.getText(R.string.freecoins));
	}
}
	// Item row of 10 slots, each 86 units wide. Slot c shows item (c-1)+punteroshop at x =
	// (c-1)*86+100+scroll. With punteroshop 0 and scroll 0, slot 0 sits at x=14 and would show
	// index -1, so it is an empty frame that can fill in as scroll moves. Slot 1 shows item 0 at
	// x=100.
	for (int c=0 ; c<10; c++){
	Menu.dibujaSpriteT((c-1)*86*Bricks.ratiow+100*Bricks.ratiow+Menu.scroll*Bricks.ratiow, Bricks.alto-113*Bricks.ratioh, 86*Bricks.ratiow, 88*Bricks.ratioh,  69,   0, 0, 86, 86, 128, 128);

		// Slots whose index falls before 0 or past the tab's array keep only the empty frame 69,
		// with no icon or price.
		if (((c-1)+Menu.punteroshop>=0)&&((c-1)+Menu.punteroshop<Menu.items.getShopArrayTab(Menu.numtab).length))
			Menu.dibujaSpriteT((c-1)*86*Bricks.ratiow+98*Bricks.ratiow+Menu.scroll*Bricks.ratiow, Bricks.alto-112*Bricks.ratioh, 81*Bricks.ratiow, 81*Bricks.ratioh,  70+(Menu.items.getShopArrayTab(Menu.numtab)[(c-1)+Menu.punteroshop].getMenudib()),   0, 0, 64, 64, 64, 64);
		
		// Price text starts 138 units right of the slot origin, which places it under the icon.
		if (((c-1)+Menu.punteroshop>=0)&&((c-1)+Menu.punteroshop<Menu.items.getShopArrayTab(Menu.numtab).length))
			Menu.dibujaTextoIzquierda((c-1)*86*Bricks.ratiow+43*Bricks.ratiow+95*Bricks.ratiow+Menu.scroll*Bricks.ratiow,  Bricks.alto-148*Bricks.ratioh,Menu.items.getShopArrayTab(Menu.numtab)[(c-1)+Menu.punteroshop].getPrecio()+"$");

		}
	

	
	// Tab header strip 126 scaled pixels above the centre line.
	Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2+126*Bricks.ratioh,  800*Bricks.ratiow,  118*Bricks.ratioh,  16, 0,    0, 800, 118, 1024, 128);
	
	// Info panel left of centre that holds the selected item's details.
	Menu.dibujaSpriteT(Bricks.ancho/2-165*Bricks.ratiow,  Bricks.alto/2-50*Bricks.ratioh,  390*Bricks.ratiow,  210*Bricks.ratioh,  18, 0,    0, 390, 210, 512, 256);	
	
	

	
	// The large item view is drawn only when selshop is a valid index into the current tab.
	if ((Menu.selshop!=-1) && (Menu.selshop>=0) && (Menu.selshop<Menu.items.getShopArrayTab(Menu.numtab).length))
	Menu.showItemShop(100*Bricks.ratiow, Bricks.alto/2-5*Bricks.ratioh, Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getMenudib()+70);
	
	// Passed design-grid values unscaled, unlike the calls around it.
	Menu.showLife(740, 290, true);
		
		}
		
		
		
		// Every screen except the cover gets the frame, drawn after the screen content so it lies
		// over it.
		if (Menu.nummenu!=4)Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2,  Bricks.ancho,  Bricks.alto,  0, 0,    0, 800, 480, 1024, 512);//Marco menu
		
		
		if (Menu.nummenu==0) {
		// 24 level tiles in 4 rows of 6. posx runs from 721 for c%6=0 down to 81 for c%6=5. posy
		// runs 110, 210, 310, 410 upward. The label 24-c puts level 1 at top-left (c=23) and level
		// 24 at bottom-right (c=0), so levels read left to right, top to bottom.
		for (int c=0 ; c<24; c++){
			int id=63; 
			int posx=	800-(((c%6)*128)+64+15);	
			int posy=110+((c/6)*100);	
			Menu.dibujaSpriteT(posx*Bricks.ratiow,  posy*Bricks.ratioh,  86*Bricks.ratiow,  86*Bricks.ratioh,  id, 0,    0, 86, 86, 128, 128);	
			// nivel bloqueado
			if ( ( (Menu.enpausa ) && ( (24-c)!=Bricks.nivel  ) ) ||  ( (24-c)>Menu.nivelmasaltoabierto ) ) 
				Menu.dibujaSpriteT(posx*Bricks.ratiow,  posy*Bricks.ratioh,  86*Bricks.ratiow,  86*Bricks.ratioh,  id+1, 0,   0, 86, 86, 128, 128);		
			// Any exception from drawing a label is dropped, so the rest of the grid and the frame
			// still draw.
			try{
				Menu.dibujaTextoCentrado(posx*Bricks.ratiow,  posy*Bricks.ratioh,String.valueOf((24-c)));
			}catch(Exception e){}
		}
		}
			
		// Bottom bar on every screen except the cover: the main button at x 400 and the config
		// icon at x 750.
		if (Menu.nummenu!=4){
		// On the shop screen the same button reads LEVELS and leads back; elsewhere it reads SHOP.
		if ((Menu.botonpulsado==0)&&(!Menu.showmsg)) {
			Menu.dibujaSpriteT(400*Bricks.ratiow-0*Bricks.ratiow,35*Bricks.ratioh-5*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
			if (Menu.nummenu==2) Menu.dibujaTextoCentradoBoton(400*Bricks.ratiow-0*Bricks.ratiow,35*Bricks.ratioh-5*Bricks.ratioh,"LEVELS");
			else Menu.dibujaTextoCentradoBoton(400*Bricks.ratiow-0*Bricks.ratiow,35*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.shop));
		}
		else {
			Menu.dibujaSpriteT(400*Bricks.ratiow,35*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
			if (Menu.nummenu==2) Menu.dibujaTextoCentradoBoton(400*Bricks.ratiow,35*Bricks.ratioh,"LEVELS");
			else Menu.dibujaTextoCentradoBoton(400*Bricks.ratiow,35*Bricks.ratioh,(String)Bricks.activity.getText(R.string.shop));
		}
		if ((Menu.botonpulsado==2) && (!Menu.showmsg)){
			Menu.dibujaSpriteT(750*Bricks.ratiow-0*Bricks.ratiow,35*Bricks.ratioh-5*Bricks.ratioh,  53*Bricks.ratiow, 54*Bricks.ratioh,  49, 0, 0, 53, 54, 64, 64);
		}
		else Menu.dibujaSpriteT(750*Bricks.ratiow,35*Bricks.ratioh,  53*Bricks.ratiow, 54*Bricks.ratioh,  49, 0, 0, 53, 54, 64, 64);
		}
		
		// Dialog layer. It is drawn last so it covers everything, with a 32x32 dark texture
		// stretched over the whole screen first.
		if (Menu.showmsg){
			Menu.dibujaSpriteT(Bricks.ancho/2, Bricks.alto/2,  Bricks.ancho, Bricks.alto,  29, 0,   0, 32, 32, 32, 32);//Fondo semitransparente
			
			// la caja crece cuando se muestra el banner o los botones de paypal
			int altocaja=336;
			int centroy=0;
			// Only messages 1, 12 and 20 may show the banner. Every other message hides it on
			// every frame.
			if ( (Menu.nummsg!=1)&&(Menu.nummsg!=20)&&(Menu.nummsg!=12) ){
				Menu.anuncios.hideBanner();
			}else if ( (Anuncios.loadban)&&(Anuncios.showingban) ){
				altocaja=406;
				centroy=40;
				if ( (Menu.nummsg==1)&&(USAR_PAYPAL) ){
					altocaja=451;
					centroy=20;
				}
			}else if ( (Menu.nummsg==1)&&(USAR_PAYPAL) ){
				altocaja=371;
				centroy=-20;
			}
			Menu.dibujaSpriteT(Bricks.ancho/2,  Bricks.alto/2+centroy*Bricks.ratioh,  493*Bricks.ratiow, altocaja*Bricks.ratioh,  28, 0,    0, 493, 336, 512, 512);			//caja mensajes	
			
			if ( (Menu.nummsg==3)){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.load1)+" "+Bricks.nivel);
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.load2));
				Menu.barraProgreso();
			}
			
			if ( (Menu.nummsg==7)){
				// About dialog. Each of the four label rows has a "*" button 170 units right of
				// centre at the same height: +80, +30, -20 and -70, with button ids 3, 4, 5 and 8
				// in that order.
				Menu.dibujaTextoCentrado(Bricks.ancho/2-50*Bricks.ratiow, Bricks.alto/2+80*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about2));
				Menu.dibujaTexto3(Bricks.ancho/2-225*Bricks.ratiow, Bricks.alto/2+70*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about1)+"AND "+(String)Bricks.activity.getText(R.string.about8),  22);
				Menu.dibujaTextoCentrado(Bricks.ancho/2-50*Bricks.ratiow, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about4));
				Menu.dibujaTexto3(Bricks.ancho/2-135*Bricks.ratiow, Bricks.alto/2+20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about3),  22);
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2-50*Bricks.ratiow, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about5));
				Menu.dibujaTexto3(Bricks.ancho/2-208*Bricks.ratiow, Bricks.alto/2-30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about3),  22);
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2-35*Bricks.ratiow, Bricks.alto/2-70*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about9));
				Menu.dibujaTexto3(Bricks.ancho/2-175*Bricks.ratiow, Bricks.alto/2-80*Bricks.ratioh, (String)Bricks.activity.getText(R.string.about8),  22);
				
			
				// Dialog buttons check botonpulsado without showmsg, since they are drawn only
				// while a dialog is open.
				if ( (Menu.botonpulsado==3)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh-5*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh-5*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+80*Bricks.ratioh,"*");
				}	
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh-5*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh-5*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);					
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2+30*Bricks.ratioh,"*");
				}		
				if ( (Menu.botonpulsado==5)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh-5*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh-5*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-20*Bricks.ratioh,"*");
				}		
				if ( (Menu.botonpulsado==8)){
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh-5*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow-0*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh-5*Bricks.ratioh,"*");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh,  85*Bricks.ratiow, 46*Bricks.ratioh,  2, 0,  0, 85, 46, 128, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+170*Bricks.ratiow,Bricks.alto/2-70*Bricks.ratioh,"*");
				}				
			}
			
			// Options dialog: GFX toggle at 330 (id 11), three small toggles at 270, ABOUT at 210
			// (id 3) and HELP at 150 (id 10).
			if ( (Menu.nummsg==6)){
				String tx="GFX HIGH";
				if (!gfxHigh)		tx="GFX LOW";
				
				if ( (Menu.botonpulsado==11)){
					Menu.dibujaSpriteT(Bricks.ancho/2-0*Bricks.ratiow,330*Bricks.ratioh-5*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-0*Bricks.ratiow,330*Bricks.ratioh-5*Bricks.ratioh,tx);
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,330*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,330*Bricks.ratioh,tx);
				}					
	
				if ( (Menu.botonpulsado==10)){
					Menu.dibujaSpriteT(Bricks.ancho/2-0*Bricks.ratiow,150*Bricks.ratioh-5*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-0*Bricks.ratiow,150*Bricks.ratioh-5*Bricks.ratioh,"HELP");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,150*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,150*Bricks.ratioh,"HELP");
				}
				if ( (Menu.botonpulsado==3)){
					Menu.dibujaSpriteT(Bricks.ancho/2-0*Bricks.ratiow,210*Bricks.ratioh-5*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-0*Bricks.ratiow,210*Bricks.ratioh-5*Bricks.ratioh,"ABOUT");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,210*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0,  0, 304, 54, 512, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,210*Bricks.ratioh,"ABOUT");
				}
			
				if ( (Menu.botonpulsado==4)){
					// Small toggles are 126 wide, and the side ones sit 153 units from centre
					// (90+126/2). Edges land at 63 and 90 from centre, leaving a 27-unit gap.
					// Music (4) is left, sound (5) centre and particles (6) right. Each flag picks
					// one of two label characters for on and off.
					Menu.dibujaSpriteT(Bricks.ancho/2-(90*Bricks.ratiow+126*Bricks.ratiow/2)-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,  126*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.musica)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+126*Bricks.ratiow/2)-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,"(");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+126*Bricks.ratiow/2)-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,",");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2-(90*Bricks.ratiow+126*Bricks.ratiow/2),270*Bricks.ratioh,  126*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.musica)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+126*Bricks.ratiow/2),270*Bricks.ratioh,"(");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(90*Bricks.ratiow+126*Bricks.ratiow/2),270*Bricks.ratioh,",");
				}
				
				if ( (Menu.botonpulsado==6)){
					Menu.dibujaSpriteT(Bricks.ancho/2+(90*Bricks.ratiow+126*Bricks.ratiow/2)-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,  126*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.particles)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+126*Bricks.ratiow/2)-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,"{");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+126*Bricks.ratiow/2)-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,"}");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(90*Bricks.ratiow+126*Bricks.ratiow/2),270*Bricks.ratioh,  126*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.particles)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+126*Bricks.ratiow/2),270*Bricks.ratioh,"{");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(90*Bricks.ratiow+126*Bricks.ratiow/2),270*Bricks.ratioh,"}");	
				}
				
				if ( (Menu.botonpulsado==5)){
					Menu.dibujaSpriteT(Bricks.ancho/2-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,  126*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.sonido)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,")");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-0*Bricks.ratiow,270*Bricks.ratioh-5*Bricks.ratioh,".");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2,270*Bricks.ratioh,  126*Bricks.ratiow, 54*Bricks.ratioh,  14, 0, 0, 126, 54, 128, 64);
					if (Menu.sonido)Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,270*Bricks.ratioh,")");
					else Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,270*Bricks.ratioh,".");
				}
			}
				
			// Buy confirmation. selshop must be a valid index into the current tab here, because
			// it is read without the range check used in the shop view. Indexes 1..4 use the
			// wantbuy3/4 text, and every other index uses wantbuy1/2.
			if ( (Menu.nummsg==8) ){	
				if ( (Menu.selshop>0)&&(Menu.selshop<5)  ){
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.wantbuy4));
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-50*Bricks.ratioh,(String)Bricks.activity.getText(R.string.wantbuy3)+" "+(Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getPrecio())+"$?");			
				}
				else{
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.wantbuy1));
					Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-50*Bricks.ratioh,(String)Bricks.activity.getText(R.string.wantbuy2)+" "+(Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getPrecio())+"$?");
				}	

				Menu.dibujaSpriteT(Bricks.ancho/2-98*Bricks.ratiow, 321*Bricks.ratioh, 81*Bricks.ratiow, 81*Bricks.ratioh,  70+(Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getMenudib()),   0, 0, 64, 64, 64, 64);
				String qty="";
				// Items of type 4 get a "5 " prefix on their name line.
				if (Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getTipo()==4) qty="5 ";//hardcode muy feo!!!!
				
				// A description with a space is split at the last space into two lines, 30 units
				// apart. For example, "RED BRICK PACK" becomes "RED BRICK" and "PACK". A
				// description without a space stays on one line.
				if (Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().lastIndexOf(" ")!=-1){
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,qty+Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().substring(0, Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().lastIndexOf(" ")));
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 290*Bricks.ratioh,Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().substring(Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().lastIndexOf(" ")+1, Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta().length()));
				}else Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,Menu.items.getShopArrayTab(Menu.numtab)[Menu.selshop].getDscaCorta());
				
				// Yes/No pair: buttons 188 wide centred 99 units (5+188/2) either side of the
				// centre, leaving a 10-unit gap. "No" (3) is on the right and "Yes" (4) on the
				// left, and the same layout repeats in messages 9, 4, 21, 10 and 0.
				if ( (Menu.botonpulsado==3 )){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}
			
			// Use-item confirmation. selinv must be a valid index into items.invArray.
			if ( (Menu.nummsg==9) ){	

				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-20*Bricks.ratioh, (String)Bricks.activity.getText(R.string.wantuse1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-50*Bricks.ratioh,(String)Bricks.activity.getText(R.string.wantuse2));
				Menu.dibujaSpriteT(Bricks.ancho/2-98*Bricks.ratiow, 321*Bricks.ratioh, 81*Bricks.ratiow, 81*Bricks.ratioh,  70+(Menu.items.invArray[selinv].getMenudib()),   0, 0, 64, 64, 64, 64);
				if (Menu.items.invArray[selinv].getDscaCorta().lastIndexOf(" ")!=-1){
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,Menu.items.invArray[selinv].getDscaCorta().substring(0, Menu.items.invArray[selinv].getDscaCorta().lastIndexOf(" ")));
					Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 290*Bricks.ratioh,Menu.items.invArray[selinv].getDscaCorta().substring(Menu.items.invArray[selinv].getDscaCorta().lastIndexOf(" ")+1, Menu.items.invArray[selinv].getDscaCorta().length()));
				}else Menu.dibujaTextoCentrado(Bricks.ancho/2+100*Bricks.ratiow, 320*Bricks.ratioh,Menu.items.invArray[selinv].getDscaCorta());
				if ( (Menu.botonpulsado==3 )){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}//fin msg 9
			
			// Download progress with fixed text. Message 22 below adds the level number.
			if ( (Menu.nummsg==5) ){//down menu ini
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, (String)Bricks.activity.getText(R.string.down1));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.down2));
				
				Menu.barraProgreso();

			}
			if ( (Menu.nummsg==22) ){

				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.down2));
				// The level line appears only when leveldown is not -1.
				if (Menu.leveldown!=-1) Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, "DOWNLOADING LEVEL "+Menu.leveldown);				
				Menu.barraProgreso();

			}
			// Download prompt. "DOWNLOAD ALL" uses id 5 above the usual Yes/No pair.
			if ( (Menu.nummsg==4) ){
				if (Menu.botonpulsado==5){
					Menu.dibujaSpriteT(Bricks.ancho/2-0*Bricks.ratiow,Bricks.alto/2+120*Bricks.ratioh-5*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0, 0, 304, 54, 512, 64);//304 54
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-0*Bricks.ratiow,Bricks.alto/2+120*Bricks.ratioh-5*Bricks.ratioh,"DOWNLOAD ALL");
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
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}
			
		// Download-all prompt with the usual Yes/No pair.
		if ( (Menu.nummsg==21) ){
				
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+130*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall1));				
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+100*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall2));				
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+65*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall3));
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+35*Bricks.ratioh, (String)Bricks.activity.getText(R.string.needdownall4));
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.needdownall5));
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, "download all ");
			Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-60*Bricks.ratioh, "content now?");
	
				
				if ( (Menu.botonpulsado==3 )){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado==4)){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}//down all menu fin
			
			// Coin packs in 3 rows by 2 columns: ids 3 and 4 at 260, 5 and 6 at 200, 8 and 9 at
			// 140, right column first. Id 7 is the wide button at 360. These blocks test != to
			// draw the resting look, the reverse of the other dialogs.
			if ( (Menu.nummsg==1) ){
				if ( (Menu.botonpulsado!=3) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),260*Bricks.ratioh,188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),260*Bricks.ratioh,"3000 $");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,260*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,260*Bricks.ratioh-5*Bricks.ratioh,"3000 $");
				}
					// With nothing pressed and PayPal on, the pack whose id equals paypal_button
					// is drawn again with texture 48 over its resting sprite. That way exactly one
					// pack, or none, appears highlighted.
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==3){
							Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2), 260*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}
				
				if ( (Menu.botonpulsado!=4) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),260*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),260*Bricks.ratioh,"1000 $");
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,260*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,260*Bricks.ratioh-5*Bricks.ratioh,"1000 $");
				}
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==4){
							Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2), 260*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}
					
				if ( (Menu.botonpulsado!=5) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),200*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),200*Bricks.ratioh,"15K $");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,200*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,200*Bricks.ratioh-5*Bricks.ratioh,"15K $");
				}
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==5){
							Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2), 200*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}
					
				if ( (Menu.botonpulsado!=6) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),200*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),200*Bricks.ratioh,"7000 $");
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,200*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,200*Bricks.ratioh-5*Bricks.ratioh,"7000 $");
				}
				if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
					if(Menu.paypal_button==6){
						Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2), 200*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
					}
				}
				
				if ( (Menu.botonpulsado!=8) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),140*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),140*Bricks.ratioh,"100k $");
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,140*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,140*Bricks.ratioh-5*Bricks.ratioh,"100K $");
				}
					if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
						if(Menu.paypal_button==8){
							Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2), 140*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);
						}
					}	
					
				if ( (Menu.botonpulsado!=9) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),140*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),140*Bricks.ratioh,"30k $");
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,140*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,140*Bricks.ratioh-5*Bricks.ratioh,"30k $");
				}
				if ((Menu.botonpulsado==-1)&&(USAR_PAYPAL)){
					if(Menu.paypal_button==9){
						Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2), 140*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh, 48, 0, 0, 188, 54, 256, 64);				
					}
				}
				
				
				Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 314*Bricks.ratioh,"buying red coins $ avoids ");
				Menu.dibujaTextoHelpCentrado(Bricks.ancho/2, 291*Bricks.ratioh,"advertisements coming out");
				
				if ( (Menu.botonpulsado!=7) ){
					Menu.dibujaSpriteT(Bricks.ancho/2,360*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0, 0, 304, 54, 512, 64);//304 54
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2,360*Bricks.ratioh,(String)Bricks.activity.getText(R.string.turn));
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2-0*Bricks.ratiow,360*Bricks.ratioh-5*Bricks.ratioh,  304*Bricks.ratiow, 54*Bricks.ratioh,  1, 0, 0, 304, 54, 512, 64);//304 54
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-0*Bricks.ratiow,360*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.turn));
				}
				
			}
			// Error dialog. It shows whatever msgerror holds, including an empty string.
			if ( (Menu.nummsg==2) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.error));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, msgerror);
			}
			
			if ( (Menu.nummsg==11) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.selitembuy1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.selitembuy2));
			}
			
			if ( (Menu.nummsg==26) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, "ALL LEVELS ARE");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, "OPEN");
				
			}
			
			if ( (Menu.nummsg==17) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.still));
			}
			

			if ( (Menu.nummsg==12) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.nobuy1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.nobuy2));
			}
			
			if ( (Menu.nummsg==23) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, "remember that you");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, "can only eat 3 times");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, "per level");
			}
			
			if ( (Menu.nummsg==20) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.premio1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.premio2));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.premio3));
			}
			
			if ( (Menu.nummsg==13) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.buying1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.buying2));
			}
			
			if ( (Menu.nummsg==19) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.buyinggold1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.buying2));
			}
			if ( (Menu.nummsg==18) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.changing1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.changing2));
			}
			
			if ( (Menu.nummsg==25) ){
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+90*Bricks.ratioh, "Your framerate");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, "is very slow");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+0*Bricks.ratioh, "To solve this change");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+-30*Bricks.ratioh, "in options menu your");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+-60*Bricks.ratioh, "gfx detail ");
			}	
			
			if ( (Menu.nummsg==24) ){
				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, "Congratulations");
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh, "All levels completed");
				// Prints one less than VUELTAS_JUEGO. For example, 3 gives "2 Times" and 2 gives
				// "1 Time".
				if (Menu.VUELTAS_JUEGO>2)
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-60*Bricks.ratioh, Menu.VUELTAS_JUEGO-1+" Times");
				else
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-90*Bricks.ratioh, Menu.VUELTAS_JUEGO-1+" Time");
			}	
			if ( (Menu.nummsg==14) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.endlev1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.endlev2)+" "+Bricks.nivel);
				// Level-complete text with the level number and plataWarrior as a percentage.
				// Message 15 uses the same layout for a failed level.
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh,"You win "+plataWarrior+" %");
			}	
			
			if ( (Menu.nummsg==15) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.deadlev1));
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.deadlev2)+" "+Bricks.nivel);
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2-30*Bricks.ratioh,"You win "+plataWarrior+" %");
			}	

			// Unpause prompt with the Yes/No pair.
			if ( (Menu.nummsg==10) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+60*Bricks.ratioh, (String)Bricks.activity.getText(R.string.despause1));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+30*Bricks.ratioh, (String)Bricks.activity.getText(R.string.despause2));				
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2, (String)Bricks.activity.getText(R.string.despause3));
				
				if ( (Menu.botonpulsado!=3) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado!=4) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				
			}
			
			
			// Exit prompt with the Yes/No pair.
			if ( (Menu.nummsg==0) ){
				Menu.dibujaTextoCentrado(Bricks.ancho/2, Bricks.alto/2+50*Bricks.ratioh, (String)Bricks.activity.getText(R.string.exit));				
				if ( (Menu.botonpulsado!=3) ){
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				else {
					Menu.dibujaSpriteT(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2+(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.no));
				}
				if ( (Menu.botonpulsado!=4) ){
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2),130*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
				else { 
					Menu.dibujaSpriteT(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,  188*Bricks.ratiow, 54*Bricks.ratioh,  13, 0, 0, 188, 54, 256, 64);
					Menu.dibujaTextoCentradoBoton(Bricks.ancho/2-(5*Bricks.ratiow+188*Bricks.ratiow/2)-0*Bricks.ratiow,130*Bricks.ratioh-5*Bricks.ratioh,(String)Bricks.activity.getText(R.string.yes));
				}
			}
		}else{
			// With no dialog open, the banner is hidden on every frame.
			Menu.anuncios.hideBanner();
		}
	}
}
