/*
 * Hosts the game as an activity that is also its own OpenGL ES renderer and touch listener,
 * keeping nearly all state in static fields shared with Menu, Level and other classes. On first
 * launch onStart lets HiloLogo wait and post go, which builds the menu once, installs the
 * GLSurfaceView, loads sounds and starts the single HiloMain thread. HiloMain runs maingame, a
 * 30-tick loop that advances the menu or gameLoop and requests a render; onDrawFrame draws on the
 * GL thread and sets procesado so the next tick may run. Touches select or place platforms, and
 * fades, messages and slow frame rates return control through toMenu.
 */
package drowning.zebra.bricks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.pontiflex.mobile.webview.sdk.AdManagerFactory;
import com.pontiflex.mobile.webview.sdk.IAdConfig;
import com.pontiflex.mobile.webview.sdk.IAdManager;
import com.tapjoy.TapjoyConnect;

import drowning.zebra.menu.Anuncios;
import drowning.zebra.menu.Menu;
import drowning.zebra.particlesystem.ParticleSystem;
import drowning.zebra.vending.BillingService;
import drowning.zebra.vending.ResponseHandler;
import drowning.zebra.vending.Tapjoy;
import drowning.zebra.vending.Vending;
import drowning.zebra.world.Lanza;
import drowning.zebra.world.Lava;
import drowning.zebra.world.Sierra;
import drowning.zebra.world.Square;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * As renderer, onSurfaceCreated, onSurfaceChanged and onDrawFrame run on the GL thread, while
 * onTouch, onKeyDown and the lifecycle methods run on the UI thread and maingame on HiloMain; the
 * static flags below are shared by all three.
 */
public class Bricks extends Activity implements GLSurfaceView.Renderer,
		MediaPlayer.OnCompletionListener, View.OnTouchListener {

	public static final int NUMENEMIES = 0;
	public static final int NUMTEXTURES = 0;

	public static final int TOTALTEXTURESENEMIES = 100;
	public static final int TOTALTEXTURES = 800;

	public static final int TIME_DELAY = 100;
	/**
	 * Joystick size in 800x480 layout units: processJoystick walks beyond a third of it (scaled)
	 * and clamps the knob to half of it, and dibujaJoystick draws the base at this size.
	 */
	static final int TAMJOY = 100;

	/**
	 * avgFPS sums one-second frame counts and is divided by 3 every three seconds in onDrawFrame;
	 * rx and ry scale a 1280x752 reference screen to the real one, and processPlatfform divides by
	 * them to undo that scaling.
	 */
	public static float avgFPS, rx, ry;
	/**
	 * ratiow and ratioh scale the 800x480 layout to the surface; ratiox is 0.75 on surfaces wider
	 * than 860 pixels and 1 otherwise, shrinking the joystick and side buttons there.
	 */
	public static float ratiox, ratioh, ratiow;

	/**
	 * Half the surface width; with medioh it is the centre where full-screen quads are translated
	 * before being scaled to ancho by alto.
	 */
	public static int mediow;
	static int medioh;
	/**
	 * FPSAVISO is the average frame rate below which onDrawFrame counts a three-second window as
	 * slow.
	 */
	public static final int MULTVALOR = 9, FPSAVISO = 25;

	/**
	 * Set by onSurfaceCreated when determineGraphicSupport fails; HiloLogo then skips its loading
	 * toast and calls go without the one-second delay.
	 */
	public static boolean noopengl = false;

	public static Warrior warrior;
	public static Level level;
	/**
	 * nivel is the level number given to Level and tested for special levels; plataformasel is the
	 * selected bottom button, 0 to 4; avisoFPS counts consecutive slow three-second windows.
	 */
	public static int nivel = 0, plataformasel = 0, avisoFPS = 0;
	public static int lap;

	/**
	 * Created on the UI thread in onCreate, so runnables posted through it by HiloLogo, such as
	 * the delayed go, run on the UI thread.
	 */
	private Handler mHandler;
	public static Vending mVending;

	/**
	 * Replaced in every GL callback; all drawing helpers use it, so they may only run on the GL
	 * thread after onSurfaceCreated.
	 */
	public static GL10 glmain;

	/**
	 * Created by startGL; static so the logic thread and HiloDibujado can call requestRender on
	 * it.
	 */
	public static GLSurfaceView screen;

	/**
	 * With both debugcapturas and debugparado true, gameLoop skips the level and warrior updates;
	 * fading makes onDrawFrame call fadeout every frame until fadeout clears it.
	 */
	public boolean debugcircles = false, debugcapturas = false,
			debugvideo = false, debugparado = false, fading = false;

	/**
	 * muriendo counts logic ticks since the warrior died and starts the fade on the 11th;
	 * moverwarrior is the block whose tipo_puerta gives the teleport target when the fade reaches
	 * step 10, and -1 means the fade is a death or a level end.
	 */
	public int muriendo = 0, moverwarrior = -1;
	public static Context context;
	public static Activity activity;

	/**
	 * Turned on by the first frame that has all world textures; gameLoop advances the level only
	 * after that, and go clears it for each new, unpaused game.
	 */
	public static boolean texturas_cargadas;
	/**
	 * time is the current uptime; frameTime and fpsTime mark the last one-second and three-second
	 * boundaries; framerate counts frames drawn in the current second.
	 */
	public static long time, fpsTime, frameTime;
	public static short framerate;

	private long mLastTime;

	/**
	 * Cleared when the end-of-level message is tapped; gameLoop then sets finalizado.
	 */
	public static boolean level_running;
	/**
	 * onDrawFrame draws the level, and sets procesado, only while this is true.
	 */
	static boolean nivel_cargado;

	public static int ancho = 0, alto = 0; // dimensions of the screen

	/**
	 * animcorazon is the heart frame 0 to 3, stepcorazon counts drawn frames between frame
	 * changes, and soundcorazon holds the looped heartbeat stream id or -1 when none plays.
	 */
	static int animcorazon = 0, stepcorazon = 0, soundcorazon = -1;

	public static int ANUNCIOSCADAXMUERTES = 2;
	public static int MAXIMOANUNCIOSCADAXMUERTES = 2;

	/**
	 * CJOYX and CJOYY are the joystick centre in 800x480 units; xj and yj are the knob position in
	 * surface pixels, where (0, 0) means no input; CJOYX2, CJOYY2 and ESPACECJOY2 place the side
	 * buttons measured from the right edge.
	 */
	public static int CJOYX = 120, CJOYY = 120;
	static int CJOYX2 = 60, CJOYY2 = 60, ESPACECJOY2 = 3;
	public static float xj = CJOYX, yj = CJOYY;
	/**
	 * Horizontal walking step set by processJoystick: -2, 0 or 2.
	 */
	public static float xd;
	static float xx, yy, yd;
	/**
	 * Camera height used by the last drawn frame; processPlatfform subtracts the same 108-unit
	 * offset to map touches back to the world.
	 */
	float ycam;

	/**
	 * Empties every texture list so onDrawFrame reloads them into the new surface's context, since
	 * the lists are refilled only when empty and texture ids from an earlier context are not valid
	 * in a new one. It then replaces the content view with the GL layout and registers this
	 * activity as renderer and touch listener.
	 */
	public void startGL() {

		Log.e("inicio gl----------","****************");
		
		if (Bricks.worldtextures.size() > 0)
			Bricks.worldtextures.clear();
		if (Bricks.warriortextures.size() > 0)
			Bricks.warriortextures.clear();
		if (Bricks.comuntextures.size() > 0)
			Bricks.comuntextures.clear();
		if (Bricks.demonioextratextures.size() > 0)
			Bricks.demonioextratextures.clear();
		if (Bricks.medusaextratextures.size() > 0)
			Bricks.medusaextratextures.clear();
		if (Bricks.efectostextures.size() > 0)
			Bricks.efectostextures.clear();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.opengl);
		screen = (GLSurfaceView) findViewById(R.id.glSurface);

		// Asks for any configuration with at least a 16-bit depth buffer and takes the first
		// match; configs[0] stays null when nothing matches.
		screen.setEGLConfigChooser(new GLSurfaceView.EGLConfigChooser() {

			@Override
			public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

				int[] attribs = new int[] { EGL10.EGL_DEPTH_SIZE, 16,
						EGL10.EGL_NONE };

				EGLConfig[] configs = new EGLConfig[1];
				int[] result = new int[1];
				egl.eglChooseConfig(display, attribs, configs, 1, result);

				return configs[0];
			}
		});
		// GLSurfaceView accepts setRenderMode only after setRenderer, so this order is required.
		screen.setRenderer(this);
        // In this mode onDrawFrame runs only when requestRender is called, which maingame and
        // HiloDibujado do once per logic tick.
        screen.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

		screen.setOnTouchListener(this);
	}

	/**
	 * Starts HiloLogo only once per process, since the field is static and never set back to null
	 * here.
	 */
	public void goconlogo() {
		if (hiloLogo == null) {
			hiloLogo = new HiloLogo();
			hiloLogo.start();
		}
	}

	/**
	 * Called after the logo and on every later onStart. The menu is created once per process and
	 * may show an offer when the game was played before and the menu allows ads; the rest runs
	 * every call: the GL view is rebuilt, sounds are reloaded and, unless a level is paused, the
	 * flags that make gameLoop build a fresh level are set. HiloMain is started only the first
	 * time, so later calls reuse the running loop.
	 */
	public void go() {

		activity = this;

		if (mMenu == null) {
			mMenu = new Menu();

			if ((mMenu.getVecesJugado() > 0)
					&& (mMenu.isMostrarPublicidad())) {

				IAdManager adManager = AdManagerFactory
						.createInstance(this.getApplication());

				IAdConfig config = adManager.getAdConfig();

				if (!adManager.hasValidRegistrationData()) {
					adManager.showAd(config);
				} else {
					config.setWithSingleOffer(false);
					adManager.showAd(config);
				}
			}

			Anuncios.recargarBanner();
		}

		// On devices maquinon accepts, the high-graphics notice is stored as already given, once.
		if (maquinon()) {
			if (!mMenu.isAvisedGFXHigh()) {
				mMenu.putAvisedGFXHigh();
			}
		}

		startGL();

		inmenu = true;

		// Must be set before initSound, which hands it to SoundManagerLatir.
		context = getApplicationContext();

		initSound();

		game_running = true;

		// While Menu.enpausa is true the level, warrior and message state are kept so play resumes
		// where it stopped.
		if (!Menu.enpausa) {
			initgame = true;
			tipoMensaje = 0;
			pulso = false;
			finalizado = false;
			texturas_cargadas = false;
		}

		if (hiloMain == null) {
			hiloMain = new HiloMain();
			hiloMain.start();
		}
	}

	/**
	 * Until HiloLogo has set logomostrado the logo path is taken; afterwards every start goes
	 * straight to go.
	 */
	@Override
	public void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

		if (logomostrado == false)
			goconlogo();
		else
			go();
	}

	/**
	 * Runs once per activity instance, before onStart. requestWindowFeature must come before any
	 * setContentView, which Android enforces. The main layout shown here stays visible during the
	 * logo wait, until go swaps in the GL view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (tapjoy == null)
			tapjoy = new Tapjoy();

		TapjoyConnect.requestTapjoyConnect(this,
				"YOUR_TAPJOY_APP_ID",
				"YOUR_TAPJOY_SECRET_KEY");

		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(tapjoy);

		setContentView(R.layout.main);

		mHandler = new Handler();
		// Vending is wired to this activity, a purchase observer built on mHandler and a billing
		// service using this context, and the observer is registered with ResponseHandler before
		// billing support is checked.
		mVending = new Vending();
		mVending.TheActivity = this;
		mVending.mVendingPurchaseObserver = mVending
				.createVendingPurchaseObserver(mHandler);
		mVending.mBillingService = new BillingService();
		mVending.mBillingService.setContext(this);
		ResponseHandler.register(mVending.mVendingPurchaseObserver);

		if (!mVending.mBillingService.checkBillingSupported()) {
			mVending.problema(1);
		}
	}

	/**
	 * Sets the menu and hybris initialisation flags and, when no level is paused, marks a new
	 * game, music to be restarted and procesado true so the logic loop runs its next tick; the GL
	 * view is resumed only if go has created it.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (tapjoy == null)
			tapjoy = new Tapjoy();

		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(tapjoy);
		init_menu = true;
		init_hybris = true;

		if (!Menu.enpausa) {
			initgame = true;
			game_running = true;
			initmusic = false;
			procesado = true;
		}

		if (screen != null) {
			screen.setOnTouchListener(this);
			screen.onResume();
		}
	}

	/**
	 * Stops the level music without keeping its position and ends the whole process; maingame
	 * calls it when the menu asks to quit.
	 */
	private void fin() {
		game_running = false;
		level_running = false;
		gameover = false;
		tipoMensaje = 0;
		stopMusic(false);
		System.gc();
		System.exit(0);
	}

	/**
	 * Pauses rendering, stops and releases the heartbeat, unbinds billing, keeps the music
	 * position and lets the menu save its cache.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (screen != null) {
			screen.onPause();
		}

		if (Menu.sonido && (soundcorazon != -1)) {
			mSoundManagerLatir.stopSound(soundcorazon);
			mSoundManagerLatir.killSound();
			soundcorazon = -1;
		}

		// Only drops the reference; a HiloDibujado already started still makes its requestRender
		// call.
		hiloDibujado = null;
		mVending.mBillingService.unbind();
		System.gc();

		// Pausing during play sets Menu.enpausa, which go and onResume check to keep the level
		// instead of rebuilding it.
		if (inmenu == false)
			Menu.enpausa = true;

		initmusic = false;
		// true stores the playback position in seekmusic, where initMusic resumes.
		stopMusic(true);
		Menu.stopMusic();
		// Before go() (during the logo) there is no menu yet
		if (mMenu != null)
			mMenu.cargarCache();

	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Treats a device as capable when it has two or more processors or runs API 14 or later; a
	 * single-core device on API 10 gives false, one on API 14 gives true.
	 */
	boolean maquinon() {
		int cores = Runtime.getRuntime().availableProcessors();
		if ((cores >= 2) || (Build.VERSION.SDK_INT >= 14))
			return true;

		return false;
	}

	public boolean determineGraphicSupport(GL10 gl) {
		// glGetString needs a current context, which holds inside onSurfaceCreated, its caller
		// here.
		String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
		String egl_renderer = gl.glGetString(GL10.GL_RENDERER);

		boolean swRenderer = egl_renderer.contains("PixelFlinger");
		boolean hwOESExtension = extensions.contains("draw_texture");

		final int[] arGlMaxTextureSize = new int[1];
		gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, arGlMaxTextureSize, 0);

		// only the software renderer is rejected
		return !swRenderer;
	}

	/**
	 * buffervertex holds the unit quad for HUD and full-screen quads placed by matrix;
	 * buffertexturedch holds standard UVs that resetCoordsAtlas and dibujaFondo rewrite;
	 * buffertextureblock and buffervertex2 are scratch buffers refilled before each square, so the
	 * drawing helpers share them and must not overlap.
	 */
	static FloatBuffer buffertextureblock, buffervertex2;
	public static FloatBuffer buffervertex, buffertexturedch, buffertextureizq;
	static int mTextureBufferId, mVertexBufferId;

	/**
	 * Runs on the GL thread each time a GL context is created, so the direct buffers and base GL
	 * state are rebuilt here every time.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glmain = gl;
		gl11main = (GL11)gl;
		
		Log.e("created-------","*****");
		
		noopengl = false;

		if (!determineGraphicSupport(gl)) {
			noopengl = true;
			// Toasts need the UI thread, so the message is posted there; rendering continues
			// anyway.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast toast = Toast
							.makeText(
									activity,
									"Your device doesn't have hardware-accelerated graphics, sorry.",
									Toast.LENGTH_LONG);
					toast.show();
				}
			});
		}

		initGL();

		// The GL bindings read vertex data from direct buffers in native byte order; at 4 bytes
		// per float the 12-float quad takes 48 bytes.
		ByteBuffer byteBuf = ByteBuffer
				.allocateDirect(vertex_xyz.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		buffervertex = byteBuf.asFloatBuffer();
		buffervertex.put(vertex_xyz);
		buffervertex.position(0);

		ByteBuffer byteBuf2 = ByteBuffer
				.allocateDirect(texture_uv_dch.length * 4);
		byteBuf2.order(ByteOrder.nativeOrder());
		buffertexturedch = byteBuf2.asFloatBuffer();
		buffertexturedch.put(texture_uv_dch);
		buffertexturedch.position(0);

		ByteBuffer byteBuf4 = ByteBuffer
				.allocateDirect(texture_uv_izq.length * 4);
		byteBuf4.order(ByteOrder.nativeOrder());
		buffertextureizq = byteBuf4.asFloatBuffer();
		buffertextureizq.put(texture_uv_izq);
		buffertextureizq.position(0);

		// Sized from texture_uv_izq (8 floats) and filled with mirrored UVs at first; dibujaSquare
		// and dibujaLava overwrite all eight values before each draw.
		ByteBuffer byteBuf5 = ByteBuffer
				.allocateDirect(texture_uv_izq.length * 4);
		byteBuf5.order(ByteOrder.nativeOrder());
		buffertextureblock = byteBuf5.asFloatBuffer();
		buffertextureblock.put(texture_uv_izq);
		buffertextureblock.position(0);

		// Kept apart from buffervertex so per-square world coordinates never overwrite the unit
		// quad used by the HUD.
		ByteBuffer byteBuf3 = ByteBuffer
				.allocateDirect(vertex_xyz.length * 4);
		byteBuf3.order(ByteOrder.nativeOrder());
		buffervertex2 = byteBuf3.asFloatBuffer();
		buffervertex2.put(vertex_xyz);
		buffervertex2.position(0);

		// Clears a pending message so maingame does not stay in its redraw-only branch after the
		// context is rebuilt.
		pulso = false;
		tipoMensaje = 0;
	}

	/**
	 * With depth testing off, visibility depends only on draw order, and GL_REPLACE makes texels
	 * ignore vertex colours.
	 */
	private void initGL() {
		glmain.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		glmain.glDisable(GL10.GL_DEPTH_TEST);
		glmain.glDisable(GL10.GL_DITHER);
		glmain.glDisable(GL10.GL_LIGHTING);
		glmain.glShadeModel(GL10.GL_SMOOTH);

		glmain.glEnable(GL10.GL_TEXTURE_2D);
		glmain.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_REPLACE);

		glmain.glClearColor(0, 0, 0, 1);
		glmain.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

	}

	/**
	 * Derives every screen scale. For a 1280x720 surface: ratiox 0.75 (wider than 860), mediow
	 * 640, medioh 360, ratiow 1.6, ratioh 1.5, rx 1.0, ry about 0.957, and the knob resets to xj
	 * 192, yj 180.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		glmain = gl;
		gl11main = (GL11)gl;
		
		Log.e("changed-------","*****");
		
		ancho = width;
		alto = height;

		ratiox = 1;

		if (ancho > 860)
			ratiox = (float) 0.75;

		mediow = ancho / 2;
		medioh = alto / 2;

		ratiow = (float) ancho / (float) 800;
		ratioh = (float) alto / (float) 480;

		rx = (float) ancho / (float) 1280;
		ry = (float) alto / (float) 752;

		xj = CJOYX * ratiow;
		yj = CJOYY * ratioh;

		changeGl();
	}

	/**
	 * Sets the viewport and a 45-degree perspective from 1 to 100; onDrawFrame replaces the
	 * projection in every game frame.
	 */
	private void changeGl() {
		glmain.glViewport(0, 0, ancho, alto);
		glmain.glMatrixMode(GL10.GL_PROJECTION); // select the P matrix
		glmain.glLoadIdentity(); // reset the P matrix
		glmain.glDisable(GL10.GL_DEPTH_TEST);
		GLU.gluPerspective(glmain, 45.0f, (float) ancho
				/ (float) alto, 1, 100f);
		glmain.glShadeModel(GL10.GL_FLAT); // set shading to flat
		glmain.glDisable(GL10.GL_BLEND);
	}

	// fixed-step loop: updates menu or game at 30 ticks per second and
	// asks for a redraw after each processed frame
	void maingame() {
		int FRAMES_PER_SECOND = 30;
		// 1000 / 30 is integer division, so each tick lasts 33 ms, about 30.3 ticks per second.
		int SKIP_TICKS = 1000 / FRAMES_PER_SECOND;

		// next_game_tick is an absolute schedule: if a tick starts at 1000 and work ends at 1020,
		// the loop sleeps 13 ms until 1033; if work ends at 1040 it does not sleep and aims for
		// 1066, so slow ticks are caught up.
		long next_game_tick = SystemClock.uptimeMillis();

		procesado = true;

		// Nothing sets this false, so the loop ends only when fin ends the process.
		boolean game_is_running = true;

		while (game_is_running) {
			// While a message is shown no logic runs and each tick only asks for a redraw.
			if (pulso) {
				screen.requestRender();
			} else if (procesado) {
				procesado = false;

				if (inmenu) {
					if (Menu.terminar) {
						fin();
						finish();
					} else
						Menu.menuLoop();
				} else
					gameLoop();

				// The render request is made from a new short-lived thread each tick;
				// requestRender may be called from any thread.
				hiloDibujado = new HiloDibujado(screen);
				hiloDibujado.start();
			}

			next_game_tick += SKIP_TICKS;
			long sleep_time = next_game_tick - SystemClock.uptimeMillis();
			if (sleep_time >= 0) {
				try {
					Thread.sleep(sleep_time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runs on the logic thread once per tick. When initgame is set it builds the level for nivel,
	 * puts the warrior at x 192, rearms the exit countdown, makes all six buttons ready and, if
	 * the level has particles, creates them. Level updates wait until onDrawFrame reports textures
	 * loaded, but the joystick is processed every tick while the level runs.
	 */
	private void gameLoop() {
		if (gameover) {
		}

		if (game_running && initgame) {
			gameover = false;
			initgame = false;

			level = new Level(nivel);
			avisoFPS = 0;
			level.creaNivel();

			// The start height is whatever Collide.calculaSuelo returns for x 192, so the warrior
			// starts on the floor of that column.
			float yw = Collide.calculaSuelo(192, 0, false);
			warrior = new Warrior(192, yw, 30);

			// Counts down in cuentaAtrasPuerta while the warrior stands on the exit;
			// processButtonPuerta reacts once it is below 30 and again at 0.
			loopfinal = 60;

			mana[0] = 0;
			mana[1] = 0;
			mana[2] = 0;
			mana[3] = 0;
			mana[4] = 0;
			mana[5] = 0;

			if (level.particulas) {
				particulas = new ParticleSystem(level.getTipoParticles());
				particulas.initSystem();
			}
		}

		if (level_running) {
			if (texturas_cargadas) {
				if (!debugcapturas || (debugcapturas && !debugparado)) {
					level.refresh();
					warrior.refresh();
					manarefresh();
					processButtonPuerta();

					// At 30 ticks per second the fade begins about a third of a second after
					// death, on the 11th tick.
					if (warrior.muerto)
						muriendo++;

					if (muriendo > 10) {
						fading = true;
						muriendo = 0;
					}

					if (level.particulas && mMenu.isParticles())
						particulas.refreshSystem();
				}

				// heartbeat sound while life is low
				if (warrior.getLife() <= Menu.CORAZONLATE && warrior.getLife() > 0) {
					// The loop starts only when none is playing, so repeated ticks do not stack
					// heartbeat streams.
					if (Menu.sonido && soundcorazon == -1 && !inmenu)
						soundcorazon = mSoundManagerLatir.playLoopedSound();
				} else if (Menu.sonido && soundcorazon != -1) {
					mSoundManagerLatir.stopSound(soundcorazon);
					soundcorazon = -1;
				}
			}

			// Pushes the knob a third of CJOYX toward the facing direction: with ratiow 1, vel is
			// 40, so xj becomes 160 facing right or 80 facing left. processJoystick then sees an
			// offset of 40, beyond its 33.3 walking threshold, so the warrior keeps walking its
			// way; yj stays centred, so the angle is 0 or 180 and neither jump nor crouch fires.
			int vel = CJOYX / 3;
			if (warrior.direccion == 1)
				xj = CJOYX * ratiow + vel * ratiow;
			else
				xj = CJOYX * ratiow - vel * ratiow;

			processJoystick();

			// level_running is cleared by tapping the end-of-level message; finalizado records it.
			if (!level_running)
				finalizado = true;
		}
	}

	/**
	 * Runs on the GL thread after each requestRender. The menu branch delegates to Menu.menuDraw;
	 * with no level yet only procesado is set; otherwise missing texture lists are loaded and a
	 * pending message is either shown or only starts the music. A full game frame draws the
	 * background in screen pixels, the world in perspective around the warrior, then the HUD in
	 * screen pixels again.
	 */
	public void onDrawFrame(GL10 gl) {
		if (inmenu) {
			Menu.menuDraw();
			procesado = true;
			contprocesado = 0;
		} else if (level == null) {
			procesado = true;
		} else {
			// Lists emptied by startGL are refilled here on the GL thread the first frame a level
			// exists; each is loaded only when empty.
			if (comuntextures.isEmpty())
				readTexturesComun();
			if (warriortextures.isEmpty())
				readTextureswarrior();
			if (worldtextures.isEmpty())
				level.cargaTexturas();
			if (efectostextures.isEmpty())
				readTexturesefectos();

			// Fog parameters are set every frame, but fog is only enabled below when Level.niebla
			// is set.
			glmain.glFogf(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
			glmain.glFogfv(GL10.GL_FOG_COLOR, Level.fogColorBuffer);
			glmain.glFogf(GL10.GL_FOG_DENSITY, 0.1f);
			glmain.glHint(GL10.GL_FOG_HINT, GL10.GL_DONT_CARE);
			glmain.glFogf(GL10.GL_FOG_START, 64);
			glmain.glFogf(GL10.GL_FOG_END, 500);

			glmain.glEnable(GL10.GL_TEXTURE_2D);
			glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f);
			glmain.glEnable(GL10.GL_ALPHA_TEST);
			glmain.glDisable(GL10.GL_BLEND);
			glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			if (nivel_cargado) {
				// With a pending message, tipoMensaje above 0 only starts the music, while 0 draws
				// the full-screen image of showScreen.
				if (pulso) {
					if (tipoMensaje > 0)
						initMusic();
					else
						showScreen();
				} else if (worldtextures.size() > 149 && !gameover
						&& level_running) {
					// The first complete frame hides the menu message and lets gameLoop start
					// updating the level.
					if (!texturas_cargadas) {
						Menu.showmsg = false;
						texturas_cargadas = true;
					}

					initMusic();

					gl.glDisable(GL10.GL_FOG);

					// Levels with clearniebla clear to the fog colour; the others rely on the
					// background quad covering the screen.
					if (Level.clearniebla) {
						gl.glClearColor(Level.fogColor[0], Level.fogColor[1],
								Level.fogColor[2], Level.fogColor[3]);
						gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
					}

					// background in orthographic projection
					glmain.glDisable(GL10.GL_BLEND);
					glmain.glMatrixMode(GL10.GL_PROJECTION);
					glmain.glLoadIdentity();
					glmain.glOrthof(0, ancho, 0, alto, 0, 1);
					glmain.glMatrixMode(GL10.GL_MODELVIEW);
					glmain.glLoadIdentity();

					dibujaFondo(Level.dibujofondo);

					// world in perspective, camera following the warrior
					glmain.glMatrixMode(GL10.GL_PROJECTION);
					glmain.glLoadIdentity();
					GLU.gluPerspective(glmain, 45.0f, (float) ancho
							/ (float) alto, 10, 512);
					glmain.glMatrixMode(GL10.GL_MODELVIEW);
					glmain.glLoadIdentity();

					yCamMax();
					// The eye sits 108 units above the warrior at z 320 and looks at a point 70
					// units lower at z 0, so the view tilts down; a warrior at y 64 gives an eye
					// at y 172 looking at y 102.
					ycam = warrior.getY() + 44 + 64;

					GLU.gluLookAt(glmain, warrior.getX(), ycam, 320,
							warrior.getX(), ycam - 70, 0, 0, 1, 0);

					glmain.glAlphaFunc(GL10.GL_GREATER, 0.01f);
					glmain.glEnable(GL10.GL_ALPHA_TEST);

					if (Level.niebla)
						glmain.glEnable(GL10.GL_FOG);
					else
						glmain.glDisable(GL10.GL_FOG);

					glmain.glDisable(GL10.GL_BLEND);

					dibujaBlocks();

					// Levels 32, 33 and 47 have an extra platform whose edges, floor and border
					// are drawn with world textures.
					if (nivel == 33) {
						dibujaSquare(level.plat33.bordedch, 2, 0);
						dibujaSquare(level.plat33.bordeizq, 2, 0);
						dibujaSquare(level.plat33.suelo, 2, 0);
						dibujaSquare(level.plat33.borde, 2, 0);
					}

					if (nivel == 32) {
						dibujaSquare(level.plat32.bordedch, 2, 0);
						dibujaSquare(level.plat32.bordeizq, 2, 0);
						dibujaSquare(level.plat32.suelo, 2, 0);
						dibujaSquare(level.plat32.borde, 2, 0);
					}

					if (nivel == 47) {
						dibujaSquare(level.plat47.bordedch, 2, 0);
						dibujaSquare(level.plat47.bordeizq, 2, 0);
						dibujaSquare(level.plat47.suelo, 2, 0);
						dibujaSquare(level.plat47.borde, 2, 0);
					}

					glmain.glEnable(GL10.GL_BLEND);

					for (int i1 = 0; i1 < level.nrayomagos; i1++)
						level.rayomagos[i1].draw();

					for (int i1 = 0; i1 < level.nescupitajos; i1++)
						level.escupitajos[i1].draw();

					for (int i1 = 0; i1 < level.ncoins; i1++)
						level.coins[i1].draw();

					// Resetting around the warrior and the particles makes each of those draws,
					// and the decor after them, start from the standard UVs in buffertexturedch.
					resetCoordsAtlas(false);
					warrior.dibuja(glmain);
					resetCoordsAtlas(false);

					if (level.particulas && mMenu.isParticles())
						particulas.drawSystem(false, 30);

					resetCoordsAtlas(false);

					dibujaAdornosDelante();
					// Runs once per drawn frame, so the exit countdown follows the frame rate
					// rather than the tick rate.
					cuentaAtrasPuerta();

					// HUD in orthographic projection
					glmain.glEnable(GL10.GL_BLEND);
					glmain.glMatrixMode(GL10.GL_PROJECTION);
					glmain.glLoadIdentity();
					glmain.glOrthof(0, ancho, 0, alto, 0, 1);
					glmain.glMatrixMode(GL10.GL_MODELVIEW);
					glmain.glLoadIdentity();

					dibujaBotones();
					dibujaMarcadores();

					glmain.glAlphaFunc(GL10.GL_GREATER, 0.01f);
					glmain.glEnable(GL10.GL_ALPHA_TEST);

					if (fading)
						fadeout();

					// frame rate measured over 3 seconds
					time = SystemClock.uptimeMillis();

					// Each second adds that second's frame count to avgFPS; every three seconds
					// the sum is divided by 3, so counts of 28, 30 and 29 give an average of 29.
					if (time >= frameTime + 1000.0f) {
						frameTime = time;
						avgFPS += framerate;
						framerate = 0;
					}

					if (time >= fpsTime + 3000.0f) {
						fpsTime = time;
						avgFPS /= 3;
						Log.d("FPS: ", Float.toString(avgFPS));

						// Eleven slow windows in a row, about 33 seconds under FPSAVISO, with high
						// graphics on and the warrior alive, store the notice and pause to the
						// menu with the low-FPS message.
						if (!Menu.estayaavisadogfxHigh) {
							if (avgFPS > 0 && avgFPS < FPSAVISO) {
								avisoFPS++;
								Log.d("FPS: ", "Atencion FPS peque\u00f1o cont="
										+ avisoFPS);
							} else
								avisoFPS = 0;

							if (Menu.gfxHigh && avisoFPS > 10 && !warrior.muerto) {
								avisoFPS = 0;
								mMenu.putAvisedGFXHigh();
								Menu.showmsg = true;
								Menu.nummsg = Menu.MSG_FPSLOW;
								toMenu(true);
							}
						}

						// Reset so the next three-second window sums from zero.
						avgFPS = 0;
					}

					framerate++;
				}

				// Set only when nivel_cargado is true, so the logic loop waits until the level is
				// marked loaded.
				procesado = true;
			}
		}
	}

	/**
	 * Created once by go; queried during play for options such as particles and lava.
	 */
	public static Menu mMenu = null;

	public static boolean init_menu = true, init_hybris = true;

	boolean game_running;
	/**
	 * Set by onDrawFrame after drawing and cleared by maingame before each update.
	 */
	public static boolean procesado = true;
	public static int contprocesado = 0;
	public static boolean gameover;
	public static boolean inmenu = true; // true while the menu runs instead
											// of the game
	public static boolean initgame;
	/**
	 * True once the level music has been started; cleared to make initMusic start it again.
	 */
	public static boolean initmusic;
	/**
	 * iatlas counts slots while the texture lists are filled; it is passed to each placeholder
	 * ATexture and reset to 0 by readTexturesComun.
	 */
	public static int iatlas = 0, it = 0;

	/**
	 * Entries are looked up by fixed index, such as comuntextures 6 for the platform selector
	 * image and 7 for the dark overlay, so the order of additions in the read methods must not
	 * change.
	 */
	public static ArrayList<Atlas> worldtextures = new ArrayList<Atlas>();
	public static ArrayList<Atlas> warriortextures = new ArrayList<Atlas>();
	public static ArrayList<Atlas> comuntextures = new ArrayList<Atlas>();
	public static ArrayList<Atlas> demonioextratextures = new ArrayList<Atlas>();
	public static ArrayList<Atlas> medusaextratextures = new ArrayList<Atlas>();
	public static ArrayList<Atlas> efectostextures = new ArrayList<Atlas>();

	static FadeMusic fadeMusic = null;
	/**
	 * Shared by the GL thread, the UI thread and FadeMusic; stopMusic sets it to null after
	 * releasing it.
	 */
	static MediaPlayer mediap_nivel;
	/**
	 * While true a message is on screen, maingame only redraws, and the next touch in play clears
	 * it.
	 */
	public static boolean pulso = false;
	/**
	 * Vertical centre of the bottom button row in 480-high units, measured from the bottom.
	 */
	public static int BOTONESY = 50;
	/**
	 * Cooldown per bottom button, 0 ready and 100 just used; index 5 is the stop button driven by
	 * warrior.cont_parado.
	 */
	public static int[] mana = new int[6];

	/**
	 * Loads the music from the APK assets and, if that throws IOException, from the same path
	 * under Hybris on external storage; errors in that second attempt are only printed.
	 */
	public void cargaMediaPlayer() {
		String m = "musica/musica.ogg";
		try {
			AssetFileDescriptor afd = activity.getAssets().openFd(m);
			mediap_nivel = new MediaPlayer();
			mediap_nivel.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			mediap_nivel.prepare();
		} catch (IOException e) {
			File f = new File(Environment.getExternalStorageDirectory()
					+ "/Hybris/" + m);
			try {
				mediap_nivel = new MediaPlayer();
				mediap_nivel.setDataSource(f.getPath());
				mediap_nivel.prepare();
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * Runs its body once per initmusic reset: replaces any old player with a freshly prepared
	 * looping one, seeks to seekmusic so a paused level continues, starts muted and lets FadeMusic
	 * raise the volume.
	 */
	public void initMusic() {
		if (initmusic == false) {
			if (Menu.musica == true) {
				if (mediap_nivel != null) {
					mediap_nivel.stop();
					mediap_nivel.release();
				}

				cargaMediaPlayer();

				if (mediap_nivel != null)
					mediap_nivel.setLooping(true);
			}

			if (initmusic == false && mediap_nivel != null && Menu.musica == true) {
				mediap_nivel.setVolume(0, 0);
				mediap_nivel.seekTo(seekmusic);
				mediap_nivel.start();
				fadeMusic = new FadeMusic();
				fadeMusic.start();
			}

			// Set even when music is off, so onDrawFrame does not retry every frame.
			initmusic = true;
		}
	}

	/**
	 * Raises the level music volume by 0.2 every 200 ms from 0 until v passes 1, about a second in
	 * all.
	 */
	private static class FadeMusic extends Thread {
		float v = 0;

		public FadeMusic() {
		}

		public void run() {
			while (v <= 1) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The player may be released meanwhile by stopMusic or initMusic
				MediaPlayer mp = mediap_nivel;
				if (mp == null)
					break;
				try {
					mp.setVolume(v, v);
				} catch (IllegalStateException e) {
					break;
				}
				v += (float) 0.2;
			}
		}
	}

	/**
	 * Writes the standard UVs (0,0), (1,0), (0,-1), (1,-1) in the strip order of vertex_xyz, or
	 * with u swapped to mirror horizontally when flip is true, and makes them the current texture
	 * coordinate pointer.
	 */
	public static void resetCoordsAtlas(boolean flip) {

		float aux, ui, uf;
		float vi, vf;

		ui = 0;
		uf = 1;

		vi = 0;
		vf = -1;

		if (flip) {
			aux = ui;
			ui = uf;
			uf = aux;
		}

		buffertexturedch.clear();
		buffertexturedch.put(ui);
		buffertexturedch.put(vi);// 1
		buffertexturedch.put(uf);

		buffertexturedch.put(vi);// 2
		buffertexturedch.put(ui);

		buffertexturedch.put(vf);// 3
		buffertexturedch.put(uf);

		buffertexturedch.put(vf);// 4

		buffertexturedch.position(0);

		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);
	}

	/**
	 * Draws one quad from a Square. modo 1 takes its texture from comuntextures and modo 2 from
	 * worldtextures; other values draw with whatever texture is bound. desf shifts x, as
	 * dibujaBlock does with 128 or -128 to show a neighbour's geometry one block over. Texture 0
	 * means nothing to draw.
	 */
	void dibujaSquare(Square squa, int modo, int desf) {

		float ax, ay, bx, by, cx, cy, dx, dy, px1, py1, px2, py2, px3, py3, px4, py4, pz1, pz2, pz3, pz4;

		ax = squa.getU1().getX();
		ay = squa.getU1().getY();
		bx = squa.getU2().getX();
		by = squa.getU2().getY();
		cx = squa.getU3().getX();
		cy = squa.getU3().getY();
		dx = squa.getU4().getX();
		dy = squa.getU4().getY();

		if (squa.getTexture() == 0 || squa.getTexture() == 0)
			return;

		if (modo == 1) {
			// Blending is switched per texture, so later draws inherit the state left by the last
			// square.
			if (comuntextures.get(squa.getTexture()).isNecesitablend())
				glmain.glEnable(GL10.GL_BLEND);
			else
				glmain.glDisable(GL10.GL_BLEND);

			// The waterfall texture dibcascada2 is animated by binding a later slot: with
			// contcascada 8 the texture two slots after it is used.
			if (squa.getTexture() == level.dibcascada2)
				glmain.glBindTexture(GL10.GL_TEXTURE_2D,
						comuntextures.get(
								squa.getTexture() + level.contcascada / 4).texture[0]);
			else
				glmain.glBindTexture(GL10.GL_TEXTURE_2D,
						comuntextures.get(squa.getTexture()).texture[0]);
		}

		if (modo == 2) {
			if (worldtextures.get(squa.getTexture()).isNecesitablend())
				glmain.glEnable(GL10.GL_BLEND);
			else
				glmain.glDisable(GL10.GL_BLEND);

			if (squa.getTexture() == level.dibcascada2)
				glmain.glBindTexture(GL10.GL_TEXTURE_2D,
						worldtextures.get(
								squa.getTexture() + level.contcascada / 4).texture[0]);
			else
				glmain.glBindTexture(GL10.GL_TEXTURE_2D,
						worldtextures.get(squa.getTexture()).texture[0]);
		}

		// UVs spanning more than one unit repeat along that axis: U1.y 0 and U3.y -2 give ay - cy
		// = 2, so the texture tiles twice vertically while S clamps; the waterfall textures repeat
		// along their scroll axis.
		if ((ay - cy > 1) || squa.getTexture() == level.dibcascada
				|| squa.getTexture() == level.dibcascada3) {
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					GL10.GL_REPEAT);
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
					GL10.GL_CLAMP_TO_EDGE);
		} else if ((bx - ax > 1) || squa.getTexture() == level.dibcascada4) {
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					GL10.GL_CLAMP_TO_EDGE);
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
					GL10.GL_REPEAT);
		} else {
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					GL10.GL_CLAMP_TO_EDGE);
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
					GL10.GL_CLAMP_TO_EDGE);
		}

		px1 = squa.getP1().getX() + desf;
		py1 = squa.getP1().getY();
		pz1 = squa.getP1().getZ();

		px2 = squa.getP2().getX() + desf;
		py2 = squa.getP2().getY();
		pz2 = squa.getP2().getZ();

		px3 = squa.getP3().getX() + desf;
		py3 = squa.getP3().getY();
		pz3 = squa.getP3().getZ();

		px4 = squa.getP4().getX() + desf;
		py4 = squa.getP4().getY();
		pz4 = squa.getP4().getZ();

		ax = squa.getU1().getX();
		ay = squa.getU1().getY();
		bx = squa.getU2().getX();
		by = squa.getU2().getY();
		cx = squa.getU3().getX();
		cy = squa.getU3().getY();
		dx = squa.getU4().getX();
		dy = squa.getU4().getY();

		// Vertical waterfalls scroll V by contcascada / stepcascada each frame; dibcascada4
		// scrolls U instead.
		if (squa.getTexture() == level.dibcascada
				|| squa.getTexture() == level.dibcascada3) {
			float stepc = level.contcascada / level.stepcascada;
			ay -= stepc;
			by -= stepc;
			cy -= stepc;
			dy -= stepc;
		}

		if (squa.getTexture() == level.dibcascada4) {
			float stepc = level.contcascada / level.stepcascada;
			ax -= stepc;
			bx -= stepc;
			cx -= stepc;
			dx -= stepc;
		}

		buffertextureblock.clear();
		buffertextureblock.put(ax);
		buffertextureblock.put(ay);
		buffertextureblock.put(bx);

		buffertextureblock.put(by);
		buffertextureblock.put(cx);
		buffertextureblock.put(cy);

		buffertextureblock.put(dx);
		buffertextureblock.put(dy);

		buffertextureblock.position(0);

		buffervertex2.clear();
		buffervertex2.put(px1);
		buffervertex2.put(py1);// 1
		buffervertex2.put(pz1);

		buffervertex2.put(px2);
		buffervertex2.put(py2);// 2
		buffervertex2.put(pz2);

		buffervertex2.put(px3);
		buffervertex2.put(py3);// 3
		buffervertex2.put(pz3);

		buffervertex2.put(px4);
		buffervertex2.put(py4);// 4
		buffervertex2.put(pz4);

		buffervertex2.position(0);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex2);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertextureblock);

		// vertex_xyz holds 12 floats, so 4 vertices form a two-triangle strip; P1, P2 must be one
		// edge and P3, P4 the opposite one, matching the unit quad's order.
		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		// Client states are switched off after each draw so the next helper starts from a known
		// state.
		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	}

	/**
	 * Same quad drawing, but the texture index is given rather than taken from the Square, S
	 * always clamps, T repeats only when the UVs span more than a unit, and neither texture 0 nor
	 * waterfalls get special treatment. dibujaSierra and dibujaLanza use it to show animation
	 * frames.
	 */
	void dibujaSquare(Square squa, int ntexture, int modo, int desf) {

		float ax, ay, bx, by, cx, cy, dx, dy;

		ax = squa.getU1().getX();
		ay = squa.getU1().getY();
		bx = squa.getU2().getX();
		by = squa.getU2().getY();
		cx = squa.getU3().getX();
		cy = squa.getU3().getY();
		dx = squa.getU4().getX();
		dy = squa.getU4().getY();

		if (modo == 1) {
			if (comuntextures.get(ntexture).isNecesitablend())
				glmain.glEnable(GL10.GL_BLEND);
			else
				glmain.glDisable(GL10.GL_BLEND);
			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(ntexture).texture[0]);
		}

		if (modo == 2) {
			if (worldtextures.get(ntexture).isNecesitablend())
				glmain.glEnable(GL10.GL_BLEND);
			else
				glmain.glDisable(GL10.GL_BLEND);
			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					worldtextures.get(ntexture).texture[0]);
		}

		glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		if (ay - cy > 1) {
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					GL10.GL_REPEAT);
		} else {
			glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					GL10.GL_CLAMP_TO_EDGE);
		}

		float px1 = squa.getP1().getX() + desf;
		float py1 = squa.getP1().getY();
		float pz1 = squa.getP1().getZ();

		float px2 = squa.getP2().getX() + desf;
		float py2 = squa.getP2().getY();
		float pz2 = squa.getP2().getZ();

		float px3 = squa.getP3().getX() + desf;
		float py3 = squa.getP3().getY();
		float pz3 = squa.getP3().getZ();

		float px4 = squa.getP4().getX() + desf;
		float py4 = squa.getP4().getY();
		float pz4 = squa.getP4().getZ();

		buffertextureblock.clear();
		buffertextureblock.put(ax);
		buffertextureblock.put(ay);
		buffertextureblock.put(bx);
		buffertextureblock.put(by);
		buffertextureblock.put(cx);
		buffertextureblock.put(cy);
		buffertextureblock.put(dx);
		buffertextureblock.put(dy);
		buffertextureblock.position(0);

		buffervertex2.clear();
		buffervertex2.put(px1);
		buffervertex2.put(py1);// 1
		buffervertex2.put(pz1);

		buffervertex2.put(px2);
		buffervertex2.put(py2);// 2
		buffervertex2.put(pz2);

		buffervertex2.put(px3);
		buffervertex2.put(py3);// 3
		buffervertex2.put(pz3);

		buffervertex2.put(px4);
		buffervertex2.put(py4);// 4
		buffervertex2.put(pz4);

		buffervertex2.position(0);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex2);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertextureblock);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	}


	/**
	 * Draws a lava Square as a grid of getXtam() by getYtam() points from lava.suelo, one quad per
	 * cell, each cell taking its own slice of the texture. Inner points rise by
	 * Level.lavamovement.getAlturas; border points stay fixed unless the matching flag
	 * (isIzquierda, isDerecha, isDebajo, isArriba) says that edge moves too.
	 */
	private void dibujaLava(Lava lava, Square squa) {
		float ax, ay, bx, by, cx, cy, dx, dy, px1, py1, px2, py2, px3, py3, px4, py4, pz1, pz2, pz3, pz4, desfu, desfv;

		if (squa.getTexture() == 0 || squa.getTexture() == 0)
			return;


		// UV step per cell: with getXtam() 5, desfu is 0.25, so cell i 2 spans u 0.5 to 0.75.
		desfu = (float) 1 / (lava.getXtam() - 1);
		desfv = (float) 1 / (lava.getYtam() - 1);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				worldtextures.get(squa.getTexture()).texture[0]);

		// Only S is set; T keeps the wrap last set while this texture was bound.
		glmain.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);

		for (int i = 0; i < lava.getXtam() - 1; i++)
			for (int j = 0; j < lava.getYtam() - 1; j++) {

				px1 = lava.suelo[i][j].getX();
				// The left column moves only if isIzquierda, and the first row (j 0) is pinned
				// unless isDebajo, which overrides the column rule.
				if ((i != 0) || (i == 0 && lava.isIzquierda()))
					py1 = lava.suelo[i][j].getY()
							+ Level.lavamovement.getAlturas(i, j);
				else
					py1 = lava.suelo[i][j].getY();
				if (j == 0 && !lava.isDebajo())
					py1 = lava.suelo[i][j].getY();

				pz1 = lava.suelo[i][j].getZ();

				px2 = lava.suelo[i + 1][j].getX();
				if ((i != lava.getXtam() - 2)
						|| (i == lava.getXtam() - 2 && lava.isDerecha()))
					py2 = lava.suelo[i + 1][j].getY()
							+ Level.lavamovement.getAlturas(i + 1, j);
				else
					py2 = lava.suelo[i + 1][j].getY();
				if (j == 0 && !lava.isDebajo())
					py2 = lava.suelo[i + 1][j].getY();
				pz2 = lava.suelo[i + 1][j].getZ();

				px3 = lava.suelo[i][j + 1].getX();
				if ((j != lava.getYtam() - 2)
						|| (j == lava.getYtam() - 2 && lava.isArriba()))
					py3 = lava.suelo[i][j + 1].getY()
							+ Level.lavamovement.getAlturas(i, j + 1);
				else
					py3 = lava.suelo[i][j + 1].getY();
				if (i == 0 && !lava.isIzquierda())
					py3 = lava.suelo[i][j + 1].getY();
				pz3 = lava.suelo[i][j + 1].getZ();

				px4 = lava.suelo[i + 1][j + 1].getX();
				if ((j != lava.getYtam() - 2)
						|| (j == lava.getYtam() - 2 && lava.isArriba()))
					py4 = lava.suelo[i + 1][j + 1].getY()
							+ Level.lavamovement.getAlturas(i + 1, j + 1);
				else
					py4 = lava.suelo[i + 1][j + 1].getY();
				// Empty branch: py4 keeps its animated height unless the cell is in the last
				// column and the right edge is fixed, where it is pinned back.
				if ((i != lava.getXtam() - 2)
						|| (i == lava.getXtam() - 2 && lava.isDerecha()))
					;
				else
					py4 = lava.suelo[i + 1][j + 1].getY();
				pz4 = lava.suelo[i + 1][j + 1].getZ();

				ax = desfu * i;
				ay = desfv * j;
				bx = desfu * (i + 1);
				by = desfv * j;
				cx = desfu * i;
				cy = desfv * (j + 1);
				dx = desfu * (i + 1);
				dy = desfv * (j + 1);

				if (squa.getTexture() == level.dibcascada
						|| squa.getTexture() == level.dibcascada3) {
					float stepc = level.contcascada / level.stepcascada;
					ay -= stepc;
					by -= stepc;
					cy -= stepc;
					dy -= stepc;
				}

				buffertextureblock.clear();
				buffertextureblock.put(ax);
				buffertextureblock.put(ay);
				buffertextureblock.put(bx);
				buffertextureblock.put(by);
				buffertextureblock.put(cx);
				buffertextureblock.put(cy);
				buffertextureblock.put(dx);
				buffertextureblock.put(dy);
				buffertextureblock.position(0);

				buffervertex2.clear();
				buffervertex2.put(px1);
				buffervertex2.put(py1);// 1
				buffervertex2.put(pz1);

				buffervertex2.put(px2);
				buffervertex2.put(py2);// 2
				buffervertex2.put(pz2);

				buffervertex2.put(px3);
				buffervertex2.put(py3);// 3
				buffervertex2.put(pz3);

				buffervertex2.put(px4);
				buffervertex2.put(py4);// 4
				buffervertex2.put(pz4);

				buffervertex2.position(0);

				// One draw call per cell, so a 5 by 5 grid issues 16 draws.
				glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

				glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex2);
				glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertextureblock);

				glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
						vertex_xyz.length / 3);

				glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

				glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			}

	}

	/**
	 * Draws the three saw parts with their current frames from comuntextures; squa serves only to
	 * skip when its texture is 0.
	 */
	private void dibujaSierra(Sierra sierra, Square squa) {
		if (squa.getTexture() == 0 || squa.getTexture() == 0)
			return;

		dibujaSquare(sierra.sierra1, sierra.dibujoActual(1), 1, 0);
		dibujaSquare(sierra.sierra2, sierra.dibujoActual(2), 1, 0);
		dibujaSquare(sierra.sierra3, sierra.dibujoActual(3), 1, 0);
	}

	private void dibujaLanza(Lanza lanza, Square squa) {
		if (squa.getTexture() == 0 || squa.getTexture() == 0)
			return;

		// lanza2 is drawn before lanza1; without depth testing the later one covers the earlier
		// where they overlap.
		dibujaSquare(lanza.lanza2, lanza.dibujoActual(), 1, 0);
		dibujaSquare(lanza.lanza1, lanza.dibujoActual(), 1, 0);
	}

	public static void finlevel() {
		boolean sonido = Menu.sonido;
	}

	public static boolean finalizado = false;
	public static int nivelseek = 0;

	/**
	 * Sets up the end-of-level message: pulso pauses logic, and tipoMensaje 2 makes the next tap
	 * in onTouch stop the level.
	 */
	public void finlevel2() {
		pulso = true;
		tipoMensaje = 2;
	}

	public static Context getContext() {
		return context;
	}

	int loopfinal;

	/**
	 * Block index is x / 128, so x 300 gives block 2; the upper wall texture wins over the far
	 * wall, and 0 means neither has one.
	 */
	int texturaPuerta() {
		int posb = (int) (warrior.getX() / 128);

		int t1 = level.blocks[posb].paredlejos.texture;
		int t2 = level.blocks[posb].paredalta.texture;

		int t = 0;

		if (t2 != 0)
			t = t2;
		else if (t1 != 0)
			t = t1;

		return t;
	}

	/**
	 * Maps a few texture numbers from texturaPuerta to a horizontal offset of -64, -32 or 32; any
	 * other number gives 0, and 55, for example, gives 32.
	 */
	int desfasePuerta() {
		int desfx = 0;
		int t = texturaPuerta();

		if ((t == 50) || (t == 67) || (t == 243) || (t == 332))
			desfx = -32;
		if ((t == 55) || (t == 61) || (t == 330))
			desfx = 32;
		if (t == 49)
			desfx = -64;

		return desfx;
	}

	/**
	 * The comparison is exact, so the countdown runs only while the warrior stands on the block
	 * floor, not during a jump over it.
	 */
	private void cuentaAtrasPuerta() {
		int posb = (int) (warrior.getX() / 128);

		// standing on the level exit counts down the end of the level
		if (level.blocks[posb].tipo_puerta == 9999
				&& level.blocks[posb].suelo.getP1().getY() == warrior.getY())
			loopfinal--;
	}

	/**
	 * Chooses six block indices around the warrior, farthest first and its own block last, so
	 * nearer geometry is painted over farther without depth testing. For x 300, posb is 2 and posc
	 * 44, so orden becomes -1, 0, 1, 4, 3, 2. Platforms of blocks leaving this window are removed,
	 * platforms age while the warrior moves, and each block is drawn followed by every visible
	 * platform that starts inside it.
	 */
	private void dibujaBlocks() {
		int posb = (int) (warrior.getX() / 128); // cogemos bloque
		int posc = (int) (warrior.getX() % 128); // cogemos posicion dentro del
		// bloque

		int[] ordenant = new int[orden.length];
		// orden is a field, so this keeps last frame's window to compare against the new one.
		for (int i = 0; i < 6; i++)
			ordenant[i] = orden[i];

		if (posc > 64) {
			orden[0] = posb + 3;
			orden[1] = posb + 2;
			orden[2] = posb + 1;
			orden[3] = posb - 2;
			orden[4] = posb - 1;
			orden[5] = posb;
		} else {
			orden[0] = posb - 3;
			orden[1] = posb - 2;
			orden[2] = posb - 1;
			orden[3] = posb + 2;
			orden[4] = posb + 1;
			orden[5] = posb;
		}

		for (int i = 0; i < 6; i++) {
			boolean encont = false;
			// A block in last frame's window but not in this one loses its platforms through
			// borrarPlataf.
			if (ordenant[i] >= 0 && (ordenant[i] < level.nblocks)) {

				for (int j = 0; j < 6; j++) {
					if (orden[j] >= 0 && orden[j] < level.nblocks
							&& orden[j] == ordenant[i]) {
						encont = true;
						break;
					}
				}

				if (encont == false)
					level.blocks[ordenant[i]].borrarPlataf();
			}
		}

		// Platforms age only while the warrior is not stopped; one whose contvida reaches 0 or
		// below is deleted.
		if (warrior.parado == false) {
			for (int i = 0; i < 6; i++)
				if (orden[i] >= 0 && (orden[i] < level.nblocks)) {
					for (int z = 0; z < 4; z++) {
						for (int j = 0; j < level.blocks[orden[i]].plataf[z].length; j++) {
							if (level.blocks[orden[i]].plataf[z][j] != null) {
								level.blocks[orden[i]].plataf[z][j].refresh(
										orden[i], j);
								if (level.blocks[orden[i]].plataf[z][j].contvida <= 0)
									level.blocks[orden[i]].borrarPlataf(z, j);
							}

						}
					}
				}
		}

		if (nivel == 33)
			level.plat33.refreshBalsa();

		if (nivel == 32)
			level.plat32.refreshBalsa();

		if (nivel == 47)
			level.plat47.refreshBalsa();

		for (int i = 0; i < 6; i++)
			if (orden[i] >= 0 && (orden[i] < level.nblocks)) {
				level.blocks[orden[i]].refresh();


				// An empty block shows its left neighbour shifted one block right, or else its
				// right neighbour shifted one block left.
				if (level.blocks[orden[i]].isEmpty()) {
					if (!level.blocks[orden[i] - 1].isEmpty())
						dibujaBlock(orden[i] - 1, 128);
					else if (!level.blocks[orden[i] + 1].isEmpty())
						dibujaBlock(orden[i] + 1, -128);
				} else
					dibujaBlock(orden[i], 0);


				// Platforms are collected from all six blocks and drawn if their floor starts
				// inside block orden[i], so a platform stored in another block is still drawn
				// right after the geometry it lies over.
				for (int k = 0; k < 6; k++)
					if (orden[k] >= 0 && (orden[k] < level.nblocks)) {
						int bl = orden[k];

						int[] orden2 = new int[4];

						// Draw order of the four plataf rows: blocks to the right go 3 to 0,
						// blocks to the left 0 to 3, and the warrior's own block depends on its
						// quarter, so posc 50 gives 0, 3, 2, 1.
						if (orden[k] > posb) {
							orden2[0] = 3;
							orden2[1] = 2;
							orden2[2] = 1;
							orden2[3] = 0;
						} else if (orden[k] < posb) {
							orden2[0] = 0;
							orden2[1] = 1;
							orden2[2] = 2;
							orden2[3] = 3;
						} else // evitamos engancharse a dibujar bordes de
							// plataformas en bloques anteriores
						{
							if (posc < 32) {
								orden2[0] = 3;
								orden2[1] = 2;
								orden2[2] = 1;
								orden2[3] = 0;
							}
							if (posc >= 32 && posc < 64) {
								orden2[0] = 0;
								orden2[1] = 3;
								orden2[2] = 2;
								orden2[3] = 1;
							}
							if (posc >= 64 && posc < 96) {
								orden2[0] = 0;
								orden2[1] = 1;
								orden2[2] = 3;
								orden2[3] = 2;
							}
							if (posc >= 96 && posc < 128) {
								orden2[0] = 0;
								orden2[1] = 1;
								orden2[2] = 2;
								orden2[3] = 3;
							}
						}

						for (int z = 0; z < 4; z++) {
							for (int j = 0; j < level.blocks[bl].plataf[orden2[z]].length; j++) {
								if (level.blocks[bl].plataf[orden2[z]][j] != null) {

									int bb = orden[i];
									// Span of block bb: block 2 covers x 256 up to 384.
									int xi = bb * 128;
									int xf = xi + 128;
									float xp1 = level.blocks[bl].plataf[orden2[z]][j].suelo.getP1().getX();
									float xp2 = level.blocks[bl].plataf[orden2[z]][j].suelo.getP1().getX();

									if ((xp1 >= xi && xp1 < xf)
											|| (xp2 >= xi && xp2 < xf)) {
										dibujaSquare(
												level.blocks[bl].plataf[orden2[z]][j].bordedch,
												1, 0);
										dibujaSquare(
												level.blocks[bl].plataf[orden2[z]][j].bordeizq,
												1, 0);
										dibujaSquare(
												level.blocks[bl].plataf[orden2[z]][j].suelo,
												1, 0);
										dibujaSquare(
												level.blocks[bl].plataf[orden2[z]][j].borde,
												1, 0);
									}
								}
							}
						}
					}
			} else {
				// The indices just outside the level, -1 and nblocks, draw the first or last block
				// shifted one width outward; other out-of-range values draw nothing.
				if (orden[i] == -1) // las esquinas
					dibujaBlock(0, -128);

				if (orden[i] == level.nblocks)
					dibujaBlock(level.nblocks - 1, 128);
			}
	}

	/**
	 * Draws one block's far layer, then particles, then its near layer. Each side wall is drawn
	 * depending on which side of its P1 x the warrior is; ladodch, for example, needs warrior x
	 * greater than that x. Lava replaces the far floor or the low front wall when the block has
	 * lava and the menu allows it, and a saw on the far floor is refreshed and drawn.
	 */
	void dibujaBlock(int i, int desf) {

		dibujaSquare(level.blocks[i].paredarribalejos, 2, desf);
		dibujaSquare(level.blocks[i].paredlejos, 2, desf);
		if (warrior.getX() < level.blocks[i].paredarribadch.getP1().getX())
			dibujaSquare(level.blocks[i].paredarribadch, 2, desf);
		if (warrior.getX() > level.blocks[i].paredarribaizq.getP1().getX())
			dibujaSquare(level.blocks[i].paredarribaizq, 2, desf);

		if (warrior.getX() > level.blocks[i].ladodchlejos.getP1().getX())
			dibujaSquare(level.blocks[i].ladodchlejos, 2, desf);
		if (warrior.getX() < level.blocks[i].ladoizqlejos.getP1().getX())
			dibujaSquare(level.blocks[i].ladoizqlejos, 2, desf);


		if (level.blocks[i].lavalejos != null && mMenu.isLava())
			dibujaLava(level.blocks[i].lavalejos, level.blocks[i].suelolejos);
		else
			dibujaSquare(level.blocks[i].suelolejos, 2, desf);
		if (level.blocks[i].sierralejos != null) {
			level.blocks[i].sierralejos.refresh();
			dibujaSierra(level.blocks[i].sierralejos,
					level.blocks[i].suelolejos);
		}

		dibujaSquare(level.blocks[i].adornofondo, 2, desf);
		dibujaSquare(level.blocks[i].pareddchlejos, 2, desf);
		dibujaSquare(level.blocks[i].paredizqlejos, 2, desf);


		// Client arrays are disabled before the particle pass that sits between the far and near
		// layers.
		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		if (level.particulas && mMenu.isParticles()) {

			particulas.drawSystem(true, 30);

		}

		dibujaSquare(level.blocks[i].techo, 2, desf);

		dibujaSquare(level.blocks[i].paredarriba, 2, desf);
		dibujaSquare(level.blocks[i].paredalta, 2, desf);
		if (warrior.getX() > level.blocks[i].ladodch.getP1().getX()) {
			dibujaSquare(level.blocks[i].ladodch, 2, desf);
			if (level.blocks[i].playa)
				dibujaSquare(level.blocks[i].ladodchplaya, 2, desf);
		}
		if (warrior.getX() < level.blocks[i].ladoizq.getP1().getX()) {
			dibujaSquare(level.blocks[i].ladoizq, 2, desf);
			if (level.blocks[i].playa)
				dibujaSquare(level.blocks[i].ladoizqplaya, 2, desf);
		}

		float ycam = warrior.getY() + 44 + 64;
		float ymax = yCamMax();

		if (ycam > ymax - 48)
			ycam = ymax - 48;
		if (nivel != 16 && nivel != 17 && nivel == 30) {
		}

		dibujaSquare(level.blocks[i].suelo, 2, desf);
		if (level.blocks[i].lavadelante != null && mMenu.isLava())
			dibujaLava(level.blocks[i].lavadelante, level.blocks[i].paredbaja);
		else
			dibujaSquare(level.blocks[i].paredbaja, 2, desf);

	}

	/**
	 * Returns 235 on levels 10 and 40; otherwise the y of P3 of the far upper wall of the
	 * warrior's block.
	 */
	float yCamMax() {
		float f = 235;
		if (nivel == 10 || nivel == 40)
			return f;

		int posb = (int) (warrior.getX() / 128);
		f = level.blocks[posb].paredarribalejos.getP3().y;
		return f;
	}

	/**
	 * Draws the front decor of five blocks around the warrior, its own block last. Out-of-range
	 * neighbours are clamped rather than skipped: at x 100, posb 0 and posc 100 give 2, 1, -2, -1,
	 * 0, clamped to 2, 1, 0, 0, 0, so block 0's decor is drawn three times.
	 */
	void dibujaAdornosDelante() {

		int posb = (int) (warrior.getX() / 128); // cogemos bloque
		int posc = (int) (warrior.getX() % 128); // cogemos posicion dentro del
		// bloque

		int[] orden = new int[5];

		if (posc > 64) {
			orden[0] = posb + 2;
			orden[1] = posb + 1;
			orden[2] = posb - 2;
			orden[3] = posb - 1;
			orden[4] = posb;
		} else {
			orden[0] = posb - 2;
			orden[1] = posb - 1;
			orden[2] = posb + 2;
			orden[3] = posb + 1;
			orden[4] = posb;
		}

		// Only the first four entries are clamped; the last is the warrior's own block.
		for (int i = 0; i < 4; i++) {
			if (orden[i] < 0)
				orden[i] = 0;
			if (orden[i] >= level.nblocks)
				orden[i] = level.nblocks - 1;
		}

		for (int i = 0; i < 5; i++) {
			dibujaSquare(level.blocks[orden[i]].adornodelante, 2, 0);
		}

	}

	/**
	 * Draws the background over the whole surface in pixel coordinates. With fondomovil the
	 * visible U window slides with the warrior: in a 20-block level (2560 units) at x 1280 on an
	 * 800-wide surface, aux is 0.5 and aux3 0.3125, so u runs from 0.34375 to 0.65625. Standard
	 * UVs are restored at the end for the HUD quads.
	 */
	void dibujaFondo(int numfondo) {

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				comuntextures.get(numfondo).texture[0]);

		float px1, py1, pz1, px2, py2, pz2, px3, py3, pz3, px4, py4, pz4;

		px1 = 0;
		py1 = 0;
		pz1 = 0;

		px2 = ancho;
		py2 = 0;
		pz2 = 0;

		px3 = 0;
		py3 = alto;
		pz3 = 0;

		px4 = ancho;
		py4 = alto;
		pz4 = 0;

		float ax, ay, bx, by, cx, cy, dx, dy;
		if (Level.fondomovil == true) {
			float aux = warrior.getX() / (level.nblocks * 128.0f);

			float aux3 = ancho / (level.nblocks * 128.0f);
			float inicx = aux - aux3 / 2;
			float finx = aux + aux3 / 2;

			ax = inicx;
			ay = 0;
			bx = finx;
			by = 0;
			cx = inicx;
			cy = -1;
			dx = finx;
			dy = -1;
		} else {
			ax = 0;
			ay = 0;
			bx = 1;
			by = 0;
			cx = 0;
			cy = -1;
			dx = 1;
			dy = -1;
		}

		buffertexturedch.clear();
		buffertexturedch.put(ax);
		buffertexturedch.put(ay);
		buffertexturedch.put(bx);

		buffertexturedch.put(by);
		buffertexturedch.put(cx);
		buffertexturedch.put(cy);

		buffertexturedch.put(dx);
		buffertexturedch.put(dy);

		buffertexturedch.position(0);

		buffervertex2.clear();
		buffervertex2.put(px1);
		buffervertex2.put(py1);// 1
		buffervertex2.put(pz1);

		buffervertex2.put(px2);
		buffervertex2.put(py2);// 2
		buffervertex2.put(pz2);

		buffervertex2.put(px3);
		buffervertex2.put(py3);// 3
		buffervertex2.put(pz3);

		buffervertex2.put(px4);
		buffervertex2.put(py4);// 4
		buffervertex2.put(pz4);
		buffervertex2.position(0);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex2);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		ax = 0;
		ay = 0;
		bx = 1;
		by = 0;
		cx = 0;
		cy = -1;
		dx = 1;
		dy = -1;

		buffertexturedch.clear();
		buffertexturedch.put(ax);
		buffertexturedch.put(ay);
		buffertexturedch.put(bx);

		buffertexturedch.put(by);
		buffertexturedch.put(cx);
		buffertexturedch.put(cy);

		buffertexturedch.put(dx);
		buffertexturedch.put(dy);

		buffertexturedch.position(0);

		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);
	}

	/**
	 * Draws the bottom row: first the selector under plataformasel, then for each of the six
	 * buttons its item icon and a dark overlay showing its cooldown. Button i is centred at 132 *
	 * i + 66 layout units.
	 */
	void dibujaBotones() {
		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glLoadIdentity();

		glmain.glTranslatef((plataformasel * 132 * ratiow + (132 / 2) * ratiow),
				BOTONESY * ratioh, 0);
		glmain.glScalef(96 * ratiow, 96 * ratioh, 1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				comuntextures.get(6).texture[0]);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		for (int i = 0; i < 6; i++) {
			glmain.glMatrixMode(GL10.GL_MODELVIEW);
			glmain.glLoadIdentity();

			glmain.glTranslatef(132 * i * ratiow + (132 / 2) * ratiow,
					BOTONESY * ratioh, 0);
			glmain.glScalef(96 * ratiow, 96 * ratioh, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					Menu.texturasmenu.get(i + Menu.INIC_ITEMS).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			// CARGANDO

			glmain.glMatrixMode(GL10.GL_MODELVIEW);
			glmain.glLoadIdentity();
			// The overlay height equals mana[i] and its centre is mana[i] - 50: at 100 it spans 0
			// to 100 and covers the whole button, at 40 it spans -30 to 10 and covers only the
			// bottom edge, and at 0 it vanishes.
			glmain.glTranslatef(
					132 * i * ratiow + (132 / 2) * ratiow,
					(mana[i] - BOTONESY) * ratioh, 0);
			glmain.glScalef(96 * ratiow, mana[i] * ratioh, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(7).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		}

	}

	/**
	 * Random colour chosen by readTextureswarrior and painted into the shirt pixels of each
	 * warrior sprite.
	 */
	static int newcolor;

	/**
	 * Reads the whole asset into memory, decodes it, makes a mutable copy because decoded bitmaps
	 * cannot be edited, replaces every pixel equal to the fixed key value with newcolor and frees
	 * the original. Any exception is printed and null is returned.
	 */
	static Bitmap warriortshirt(String dir, String name) {
		Bitmap b, bitmap;
		int pixel, x, y;

		try {
			InputStream is;
			// An empty dir means name is already the full asset path.
			if (dir.equals(""))
				is = activity.getAssets().open(name);
			else
				is = activity.getAssets().open(dir + name);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			is.close();

			b = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
			bitmap = b.copy(b.getConfig(), true);

			// recolour the shirt pixels with the random colour
			for (x = 0; x < b.getWidth(); x++) {
				for (y = 0; y < b.getHeight(); y++) {
					pixel = b.getPixel(x, y);

					if (pixel == -16738304) {
						bitmap.setPixel(x, y, newcolor);
					}
				}
			}
			b.recycle();
			return bitmap;

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return null;
	}

	static void readTextureswarrior() {

		Random r = new Random();

		// nextInt(255) yields 0 to 254, so each channel stays below full intensity; alpha is
		// opaque.
		newcolor = Color.argb(255, r.nextInt(255), r.nextInt(255),
				r.nextInt(255));

		// Fourteen sprites, 00.png to 13.png, each recoloured with the same newcolor.
		for (int i = 0; i <= 13; i++) {

			NumberFormat formatter = new DecimalFormat("00");
			String s = formatter.format(i);

			try {
				warriortextures.add(new Atlas(s + ".png", warriortshirt(
						"warrior/", s + ".png")));
			} catch (Exception e) {
				// warriortshirt catches its own failures and returns null, so this fallback runs
				// only when the Atlas constructor itself throws.
				warriortextures.add(new Atlas("warrior/", s + ".png", false));
			}

		}

	}

	/**
	 * Fills slots 0 to 72 with placeholders so the two real images land at indices 73 and 74.
	 */
	public static void readTexturesefectos() {
		iatlas = 0;
		do {
			efectostextures.add(new Atlas("", "dummy.dzi", false));
			efectostextures.get(efectostextures.size() - 1).textures
					.add(new ATexture(efectostextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1, 0,
							0, 1, 1));
			iatlas++;
		} while (iatlas < 73);

		efectostextures.add(new Atlas("efectos/", "rm0.png", false));
		efectostextures.add(new Atlas("efectos/", "rm1.png", false));
	}

	/**
	 * Builds comuntextures to exactly 150 entries: 0 a placeholder, 1 to 5 platform images, 6 the
	 * selector, 7 the dark pixel, placeholders to 69, the level background at 70 when Menu has
	 * one, placeholders to 134, particle images at 135 to 139 and placeholders to 149. Every
	 * do-while adds at least one entry, which these counts rely on.
	 */
	static void readTexturesComun() {
		it = 0;
		iatlas = 0;
		
		comuntextures.add(new Atlas("", "dummy.dzi", false));

		iatlas++;

		comuntextures.add(new Atlas("common/", "plat0.png", false));

		iatlas++;

		comuntextures.add(new Atlas("common/", "plat1.png", false));

		iatlas++;

		comuntextures.add(new Atlas("common/", "plat2.png", false));

		iatlas++;

		comuntextures.add(new Atlas("common/", "plat3.png", false));

		iatlas++;

		comuntextures.add(new Atlas("common/", "plat4.png", false));

		iatlas++;

		comuntextures.add(new Atlas("menu/weapons/", "platsel.png", false));

		iatlas++;

		comuntextures.add(new Atlas("menu/", "darkpixel.png", false));

		iatlas++;

		do {
			comuntextures.add(new Atlas("", "dummy.dzi", false));
			comuntextures.get(comuntextures.size() - 1).textures
					.add(new ATexture(comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1,
							0, 0, 1, 1));
			iatlas++;

		} while (iatlas < 70);

		// Steps back so the optional background takes slot 70; without one, the increment after it
		// restores the count and slot 70 becomes a placeholder.
		iatlas--;

		if (!Menu.getFondoFromNumber(nivel).equals("")) {
			iatlas++;
			comuntextures.add(new Atlas(Menu.getFondosFromNumber(nivel)[0],
					Menu.getFondosFromNumber(nivel)[1], false));
			comuntextures.get(comuntextures.size() - 1).textures
					.add(new ATexture(comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1,
							0, 0, 1, 1));
		}

		iatlas++;

		do {
			comuntextures.add(new Atlas("", "dummy.dzi", false));
			comuntextures.get(comuntextures.size() - 1).textures
					.add(new ATexture(comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1,
							0, 0, 1, 1));
			iatlas++;

		} while (iatlas < 135);


		comuntextures.add(new Atlas("particles/", "rain2.png", false));

		comuntextures.get(comuntextures.size() - 1).textures.add(new ATexture(
				comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1));

		iatlas++;

		comuntextures.add(new Atlas("particles/", "hoja.png", false));

		comuntextures.get(comuntextures.size() - 1).textures.add(new ATexture(
				comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1));

		iatlas++;

		comuntextures.add(new Atlas("particles/", "spark.png", false));

		comuntextures.get(comuntextures.size() - 1).textures.add(new ATexture(
				comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1));

		iatlas++;

		comuntextures.add(new Atlas("particles/", "copo2.png", false));

		comuntextures.get(comuntextures.size() - 1).textures.add(new ATexture(
				comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1));

		iatlas++;


        comuntextures.add(new Atlas("particles/", "arena.png", false));

		comuntextures.get(comuntextures.size() - 1).textures.add(new ATexture(
				comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1));

		iatlas++;

		do {
			comuntextures.add(new Atlas("", "dummy.dzi", false));
			comuntextures.get(comuntextures.size() - 1).textures
					.add(new ATexture(comuntextures.size() - 1, it, 0, 0, 1, 1, 0, 0, 1, 1,
							0, 0, 1, 1));
			iatlas++;

		} while (iatlas < 150);

	}

	/**
	 * Non-move events are passed on once; move events are passed on only while mLastTime is not
	 * later than the wall clock. Every event is reported as consumed.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean hecho = false;

		if (ev.getAction() != MotionEvent.ACTION_MOVE) {
			hecho = true;
			super.dispatchTouchEvent(ev);
		}

		long now = System.currentTimeMillis();

		if ((mLastTime <= now) && (hecho == false)) {
			super.dispatchTouchEvent(ev);
		}

		return true;

	}

	/**
	 * Places the selected platform where the player tapped, once its cooldown is 0. The tap is
	 * scaled to the 1280x752 reference, where one pixel is a third of a world unit, then snapped
	 * to a 32-unit column centre and an 8-unit row. On a 1280x752 surface with the warrior at
	 * (500, 64) and ycam 172, a tap at (960, 376) gives xp 606.7 and yp 119.3, snapped to 592 and
	 * 120 in block 4.
	 */
	public void processPlatfform(float x, float y) {
		if (mana[plataformasel] != 0)
			return;
		int bloque;
		float dx;

		dx = x / rx;
		float dy = y / ry;

		// touch position converted to world coordinates around the warrior
		float xp = warrior.getX() + ((dx - 640) / 3);
		// ycam - 178 equals warrior.y - 70, which is where the bottom of the reference screen (dy
		// 752) maps.
		float yp = (ycam - 70 - 64 - 44)
				+ ((752 - dy) / 3);

		if (yp > 512) {
			Log.d("PLATAFORMA", "DEMASIADO ALTA NO PUESTA PLATA");
			return;
		}

		float zp = 32;

		xp = (int) (xp / 32) * 32 + 16;
		yp = (int) (yp / 8) * 8 + 8;

		bloque = (int) xp / 128;
		Log.d("PLATAFORMA", "BLOQUE " + bloque + " -->" + xp + "," + yp + ","
				+ zp);
		float s = Collide.calculaSuelo(xp, yp, false);
		// Placed only when the ground Collide.calculaSuelo finds there lies below yp, so taps
		// inside terrain are refused.
		if (s < yp) {
			if (level.blocks[bloque].creaPlataforma(xp, yp, zp, 32, plataformasel,
					plataformasel, 0, plataformasel))
			{
				// Button 0 costs nothing; the others use up one item of that type.
				if (plataformasel > 0) {
					int ctd = 0;
					if (Menu.items.shopArray[plataformasel] != null)
						ctd = Menu.items.shopArray[plataformasel]
								.getCantidad();
					Menu.items.shopArray[plataformasel].setCantidad(ctd - 1);
				}

				if (Menu.sonido) {
					if (Menu.soundm_menu != null)
						Menu.soundm_menu.playSound(2);
				}

				// Full cooldown; manarefresh then counts it down on later ticks.
				mana[plataformasel] = 100;
			}
		} else
			Log.d("PLATAFORMA", "NO PUESTA DENTRO DE BLOQUE");
	}

	/**
	 * In the menu every event goes to Menu.menuTouch; in play touches are ignored once the warrior
	 * is dead, and only down events count. Each down event re-checks every pointer still on the
	 * screen, so a second finger repeats the first finger's action too.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (inmenu)
			Menu.menuTouch(event.getX(), event.getY());
		else {
			if (warrior != null && warrior.muerto == true)
				return true;

			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:

				// Any tap closes a pending message; tapping the end-of-level message also stops
				// the level.
				if (pulso) {
					if (tipoMensaje == 2)
						level_running = false;
					pulso = false;
				}

				for (int i = 0; i < event.getPointerCount(); i++) {

					// Touch y grows downward, so this is the strip below 360 layout units where
					// the buttons sit; ps is the 132-unit column.
					if (event.getY(i) > (410 - BOTONESY) * ratioh) {

						int ps = (int) ((event.getX(i)) / (132 * ratiow));

						if (ps < 5) // plataformas
						{
							plataformasel = ps;
							if (Menu.sonido) {
								if (Menu.soundm_menu != null)
									Menu.soundm_menu.playSound(1);
							}
						} else if (mana[mana.length - 1] == 0) {
							// The sixth column is the stop button: it works only when its cooldown
							// is 0 and uses up one item from shop slot 5.
							warrior.parar();
							int ctd = 0;
							if (Menu.items.shopArray[5] != null)
								ctd = Menu.items.shopArray[5].getCantidad();
							Menu.items.shopArray[5].setCantidad(ctd - 1);

							if (Menu.sonido) {
								if (Menu.soundm_menu != null)
									Menu.soundm_menu.playSound(1);
							}
						}

					} else {
						// Taps within 32 layout units of the horizontal centre are ignored; on an
						// 800-wide surface that is x 368 to 432.
						if (event.getX(i) > (mediow + (32 * ratiow))
								|| event.getX(i) < (mediow - (32 * ratiow))) {
							processPlatfform(event.getX(i), event.getY(i));
						}

					}
				}
			}
		}

		
		return true;
	}

	/**
	 * Turns the stick position (xj, yj) into movement. (0, 0) means no input and suppresses the
	 * up() call. Angles from 15 to 165 degrees jump, angles from 215 to 325 crouch when not
	 * already jumping, and horizontal offsets beyond TAMJOY * ratiow * ratiox / 3 walk. For
	 * example, at 800x480 the centre is (120, 120), and a knob at (170, 120) gives xaux = 50 >
	 * 33.3, so xd = 2 and the warrior faces right.
	 */
	public static void processJoystick() {
		boolean nosaltar = false;

		if (xj == 0 && yj == 0)
			nosaltar = true;

		float xaux = xj - CJOYX * ratiow;
		float yaux = yj - CJOYY * ratioh;
		float dist = Collide.distancia(0, 0, xaux, yaux);

		// A knob farther than 200 scaled units from the centre resets the stick and skips movement
		// for this tick.
		if (xj == 0 && yj == 0) {
			xaux = 0;
			yaux = 0;
		} else if (dist > 200 * ratiow * ratiox) {
			// too far from the stick: recenter it
			xd = 0;
			xj = CJOYX * ratiow;
			yj = CJOYY * ratioh;
			return;
		}

		// atan2 gives -180 to 180 degrees; the jump test uses that range, and the crouch test uses
		// it after mapping to 0 to 360.
		float ang = (float) Math.toDegrees(FastMath.atan2(yaux, xaux));

		// No control while hit, dead or while contpiedra is nonzero; walking stops.
		if (warrior.conthit == 0 && !warrior.muerto && warrior.contpiedra == 0) {
			if (ang >= 15 && ang <= 165)
				warrior.jump(false);

			xd = 0;

			if (xaux > ratiow * TAMJOY * ratiox / 3) {
				xd = 2;
				warrior.setDireccion(1);
			}
			if (xaux < -TAMJOY * ratiow * ratiox / 3) {
				xd = -2;
				warrior.setDireccion(0);
			}
		} else
			xd = 0;

		if (ang < 0)
			ang += 360;
		if (ang > 359)
			ang -= 360;

		// The knob is kept within half of TAMJOY: 50 pixels at ratiow 1 and ratiox 1.
		if (dist > ratiow * TAMJOY * ratiox / 2)
			dist = ratiow * TAMJOY * ratiox / 2;

		if (xj != 0 || yj != 0) {
			xj = FastMath.cosDeg(ang) * dist + CJOYX * ratiow;
			yj = FastMath.sinDeg(ang) * dist + CJOYY * ratioh;
		}

		// Crouching needs an angle of 215 to 325 and no jump in progress; otherwise up() runs
		// unless the stick had no input.
		if (ang >= 215 && ang <= 325 && !warrior.isJumping()) {
			warrior.down();
			xd = 0;
		} else if (!nosaltar)
			warrior.up();
	}

	/**
	 * Acts only while the warrior stands exactly on its block's floor. On the exit block, once
	 * loopfinal drops below 30 the warrior is stopped with a sound and an effect added through
	 * level.addRayomago; at 0 the fade starts with moverwarrior -1, which fadeout treats as the
	 * level end. With loopfinal starting at 60, these come after 31 and 60 drawn frames on the
	 * exit.
	 */
	void processButtonPuerta() {
		int posb = (int) (warrior.getX() / 128);

		if (level.blocks[posb].suelo.getP1().getY() == warrior.getY()) {
			// level exit: stop the warrior and launch the effect
			if (level.blocks[posb].tipo_puerta == 9999 && loopfinal < 30
					&& !warrior.parado) {
				warrior.parar();
				if (Menu.sonido) {
					if (Menu.soundm_menu != null)
						Menu.soundm_menu.playSound(3);
				}

				level.addRayomago(warrior.getX(), warrior.getY(),
						warrior.getZ(), 5, 0, true);
			}

			if (level.blocks[posb].tipo_puerta == 9999 && loopfinal == 0) {
				fading = true;
				moverwarrior = -1;
			}
		}
	}

	public static void initSound() {
		if (Menu.sonido) {
			// go() runs at every start: the previous pool is released first
			if (mSoundManagerLatir != null)
				mSoundManagerLatir.killSound();
			mSoundManagerLatir = new SoundManagerLatir();
			mSoundManagerLatir.initSounds(context);
			mSoundManagerLatir.addSound(R.raw.latir);

		}

	}

	/**
	 * Scales the unit quad to ancho by alto at the centre to cover the surface with slot 149 when
	 * tipoMensaje is 2, or slot 142 otherwise.
	 */
	public void showGameOver() {

		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glLoadIdentity();

		glmain.glTranslatef(mediow, medioh, 0);
		glmain.glScalef(ancho, alto, 1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		if (tipoMensaje == 2)
			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(149).texture[0]);
		else
			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(142).texture[0]);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	}

	/**
	 * Same full-screen quad with slot 147, blended over what is already drawn; blending is turned
	 * off again afterwards.
	 */
	public void showControles() {
		glmain.glEnable(GL10.GL_BLEND);

		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glLoadIdentity();

		glmain.glTranslatef(mediow, medioh, 0);
		glmain.glScalef(ancho, alto, 1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				comuntextures.get(147).texture[0]);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Full-screen image from slot 8, drawn by onDrawFrame while a message with tipoMensaje 0 is
	 * pending.
	 */
	public void showScreen() {

		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glLoadIdentity();

		glmain.glTranslatef(mediow, medioh, 0);
		glmain.glScalef(ancho, alto, 1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				comuntextures.get(8).texture[0]);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	}

	public static int[] viewport = new int[16];

	public static float[] modelViewMatrix = new float[16];
	public static float[] projectionMatrix = new float[16];

	/**
	 * Static so the threads outlive an activity instance; hiloMain and hiloLogo are created only
	 * while null.
	 */
	static HiloDibujado hiloDibujado = null;
	static HiloMain hiloMain = null;
	static HiloLogo hiloLogo = null;

	public void onCompletion(MediaPlayer mp) {
	}

	/**
	 * Requests one render and clears hiloDibujado; the surface goes through a static field, so
	 * each new instance replaces it for all.
	 */
	private static class HiloDibujado extends Thread {

		private static android.opengl.GLSurfaceView s;

		public HiloDibujado(android.opengl.GLSurfaceView s) {
			HiloDibujado.s = s;
		}

		public void run() {
			s.requestRender();
			hiloDibujado = null;
		}
	}

	/**
	 * Runs maingame; go starts it once.
	 */
	private class HiloMain extends Thread {

		public HiloMain() {
		}

		public void run() {
            maingame();
		}
	}

	/**
	 * Waits a second while the main layout shows, marks the logo as shown, then on the UI thread
	 * shows the loading toast and schedules go.
	 */
	private class HiloLogo extends Thread {

		public HiloLogo() {
		}

		public void run() {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			logomostrado = true;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!noopengl) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Loading game, please wait", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    // go() runs a second later, leaving the UI thread free to show the toast
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            go();
                        }
                    }, noopengl ? 0 : 1000);

                }
            });



		}
	}

	/**
	 * Created by gameLoop for levels with particles and drawn by dibujaBlock and onDrawFrame.
	 */
	ParticleSystem particulas;

	public static int seekmusic = 0; // almacena el punto de la musica a
										// empezar

	public static SoundManagerLatir mSoundManagerLatir;

	/**
	 * Last frame's six visible blocks, all -1 before the first frame, so dibujaBlocks can tell
	 * which blocks left the window.
	 */
	int[] orden = { -1, -1, -1, -1, -1, -1 };

	/**
	 * Fade step, 0 to 12, advanced once per fadeout call.
	 */
	int contfade = 0;

	/**
	 * Pending message kind: 0 shows showScreen's image, and 2 ends the level on the next tap.
	 */
	public static int tipoMensaje = 0;

    /**
     * Six digit slots and one icon slot [6], filled before each call to
     * Menu.dibujaTextoIzquierdaLifeRapido.
     */
    public static int[] cadeint = new int[7];

	/**
	 * Splits num into six decimal digits, least significant in [5]; digits of numbers above 999999
	 * beyond the sixth are dropped. Slot [5] is never blanked, so 0 still shows one digit, and 305
	 * becomes 10, 10, 10, 3, 0, 5.
	 */
	void tochar(int num) {
		cadeint[5] = num % 10;
		num = num / 10;
		cadeint[4] = num % 10;
		num = num / 10;
		cadeint[3] = num % 10;
		num = num / 10;
		cadeint[2] = num % 10;
		num = num / 10;
		cadeint[1] = num % 10;
		num = num / 10;
		cadeint[0] = num % 10;

		// leading zeros become blanks
		for (int k = 0; k <= 4; k++)
			if (cadeint[k] == 0)
				cadeint[k] = 10;
			else
				break;
	}

	/**
	 * Draws the top row: life, silver at x 300 and gold at x 500 with icons 11 to 13 in slot [6],
	 * then the stock of items 1 to 5 under their buttons.
	 */
	void dibujaMarcadores() {
		int dlife = warrior.getLife();

		if (dlife < 0)
			dlife = 0;

        tochar(dlife);

		// At low life the number is drawn with a blank icon, then a second call draws only the
		// heart, passing 25 plus animcorazon; that value advances every four drawn frames, so a
		// full beat takes 16.
		if (dlife <= Menu.CORAZONLATE && dlife > 0) {
			cadeint[6] = 10;
			Menu.dibujaTextoIzquierdaLifeRapido(103 * ratiow, alto - ratioh * 25);
			cadeint[0] = 11;
			cadeint[1] = 10;
			cadeint[2] = 10;
			cadeint[3] = 10;
			cadeint[4] = 10;
			cadeint[5] = 10;
			cadeint[6] = 10;

			stepcorazon++;

			if (stepcorazon > 3) {
				stepcorazon = 0;
				animcorazon++;
				if (animcorazon > 3) {
					animcorazon = 0;
				}
			}

			Menu.dibujaTextoIzquierdaLifeRapido(125 * ratiow, alto - ratioh * 25,
					animcorazon + 25, 1);

		} else {
			cadeint[6] = 11;
			Menu.dibujaTextoIzquierdaLifeRapido(125 * ratiow, alto - ratioh * 25);
		}



        tochar(warrior.silver);
        cadeint[6] = 12;
        Menu.dibujaTextoIzquierdaLifeRapido(300 * ratiow, alto - ratioh*25);

        tochar(warrior.gold);
        cadeint[6] = 13;
        Menu.dibujaTextoIzquierdaLifeRapido(500 * ratiow, alto - ratioh*25);



		for (int i = 1; i < 6; i++) {
			if (Menu.items.shopArray[i] != null)
				tochar(Menu.items.shopArray[i].getCantidad());
			else
				tochar(0);

			cadeint[6] = 10;

			Menu.dibujaTextoIzquierdaLifeRapido((132 * (i + 1)) * ratiow - 10 * ratiow,
					20 * ratioh);
		}

		int vidaboss = 0, vidatotalboss = 0;

		if (vidaboss > 0) {
			vidaboss = vidaboss / Menu.VUELTAS_JUEGO;
			int co = 20;
			if (vidaboss < 0)
				co = 21;
			if (vidaboss < 0)
				co = 22;

			int ww = (vidaboss * 200) / vidatotalboss;

			glmain.glMatrixMode(GL10.GL_MODELVIEW);
			glmain.glLoadIdentity();
			glmain.glTranslatef(ancho - (220 * ratiow) + (ww / 2), alto - ratioh * 25,
					0);
			glmain.glScalef(ww * ratiow, 16 * ratioh, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(co).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}

	}

	/**
	 * Draws the stick base and knob unless Menu.zeemote is set, then three right-side buttons; the
	 * weapon and potion slots show the icon of the equipped item when one is set and the inventory
	 * is not being moved.
	 */
	void dibujaJoystick() {

		if (!Menu.zeemote) {
			glmain.glTranslatef(CJOYX * ratiow, CJOYY * ratioh, 0);
			glmain.glScalef(TAMJOY * ratiow * ratiox, TAMJOY * ratioh * ratiox, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(130).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glMatrixMode(GL10.GL_MODELVIEW);
			glmain.glLoadIdentity();
			if (xj == 0 && yj == 0) {
				glmain.glTranslatef(CJOYX * ratiow, CJOYY * ratioh, 0);
			} else

				glmain.glTranslatef(xj, yj, 0);
			// Knob drawn at 80 units against the base's 100.
			glmain.glScalef(80 * ratiow * ratiox, 80 * ratioh * ratiox, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(131).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}

		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glLoadIdentity();

		glmain.glTranslatef(ancho - CJOYX2 * ratiow, CJOYY2 * ratioh, 0);
		glmain.glScalef(100 * ratiow * ratiox, 100 * ratioh * ratiox, 1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				comuntextures.get(132).texture[0]);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// ARMA

		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glLoadIdentity();

		glmain.glTranslatef(ancho - (CJOYX2 * ESPACECJOY2) * ratiow * ratiox, (CJOYY2)*ratioh*ratiox, 0);
		glmain.glScalef((100 / 1.5f) * ratiow * ratiox, (100 / 1.5f) * ratioh * ratiox,
				1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				comuntextures.get(134).texture[0]);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		if (Menu.usearray[1] != -1 && !Menu.moviendoinv) {
			glmain.glMatrixMode(GL10.GL_MODELVIEW);
			glmain.glLoadIdentity();

			glmain.glTranslatef(ancho - (CJOYX2 * ESPACECJOY2) * ratiow * ratiox + 6
					* ratiow * ratiox, (CJOYY2 - 6)*ratioh*ratiox, 0);
			glmain.glScalef((100 / 2.4f) * ratiow * ratiox,
					(100 / 2.4f) * ratioh * ratiox, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(
					GL10.GL_TEXTURE_2D,
					Menu.texturasmenu.get(
							Menu.items.invArray[Menu.usearray[1]].getMenudib() + Menu.INIC_ITEMS).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}

		// POCION

		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glLoadIdentity();

		glmain.glTranslatef(ancho - (CJOYX2) * ratiow * ratiox, (CJOYY2 * ESPACECJOY2)
				* ratioh * ratiox, 0);
		glmain.glScalef((100 / 1.5f) * ratiow * ratiox, (100 / 1.5f) * ratioh * ratiox,
				1);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
		glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

		glmain.glBindTexture(GL10.GL_TEXTURE_2D,
				comuntextures.get(134).texture[0]);

		glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		if (Menu.usearray[2] != -1 && !Menu.moviendoinv) {
			glmain.glMatrixMode(GL10.GL_MODELVIEW);
			glmain.glLoadIdentity();

			glmain.glTranslatef(ancho - (CJOYX2) * ratiow * ratiox + 6 * ratiow * ratiox,
					(CJOYY2 * ESPACECJOY2) * ratioh * ratiox - 6 * ratioh * ratiox, 0);
			glmain.glScalef((100 / 2.4f) * ratiow * ratiox,
					(100 / 2.4f) * ratioh * ratiox, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(
					GL10.GL_TEXTURE_2D,
					Menu.texturasmenu.get(
							Menu.items.invArray[Menu.usearray[2]].getMenudib() + Menu.INIC_ITEMS).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);

			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}

	}

	/**
	 * Draws num one digit at a time with glyphs from comuntextures, starting at slot 60 for tipo 1
	 * and 120 otherwise, 20 scaled units apart; for 42 with tipo 1 slots 64 and 62 are drawn. A
	 * '-' matches no digit and reuses the previous glyph, slot 0 when it comes first.
	 */
	private void printNums(float posx, float posy, int tam, int tipo, int num) {
		String strpuntos = new String();
		int dib = 0;

		strpuntos = Integer.toString(num);

		glmain.glMatrixMode(GL10.GL_MODELVIEW);
		glmain.glAlphaFunc(GL10.GL_GREATER, (float) 0.3);
		glmain.glEnable(GL10.GL_ALPHA_TEST);

		glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		int inic;

		if (tipo == 1)
			inic = 60;
		else
			inic = 120;

		for (int ii = 0; ii < strpuntos.length(); ii++) {
			char letra = strpuntos.charAt(ii);
			if (letra == '0') {
				dib = inic;
			}
			if (letra == '1') {
				dib = inic + 1;
			}
			if (letra == '2') {
				dib = inic + 2;
			}
			if (letra == '3') {
				dib = inic + 3;
			}
			if (letra == '4') {
				dib = inic + 4;
			}
			if (letra == '5') {
				dib = inic + 5;
			}
			if (letra == '6') {
				dib = inic + 6;
			}
			if (letra == '7') {
				dib = inic + 7;
			}
			if (letra == '8') {
				dib = inic + 8;
			}
			if (letra == '9') {
				dib = inic + 9;
			}

			glmain.glLoadIdentity();
			glmain.glTranslatef(posx, posy, 0);
			glmain.glTranslatef((ii) * (20 * ratiow), 0, 0);
			glmain.glScalef(tam, tam * 1.5f, 1);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(dib).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);
		}

		glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	}

	public static Tapjoy tapjoy = null;

	GL11 gl11main;

	/**
	 * Back on the map menu with no message and no pause asks to exit; elsewhere in the menu it
	 * steps back unless the ad-level message is open. In play it pauses to the menu when alive and
	 * is ignored when dead. Back returns false; other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean manejado = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inmenu) {
				if (Menu.nummenu == Menu.MENU_MAPA && !Menu.showmsg && !Menu.enpausa) {
					Menu.nummsg = Menu.MSG_EXIT;
					Menu.showmsg = true;
				} else if ((Menu.nummsg != Menu.MSG_ADLEVEL))
					Menu.menuAtras();
			} else {
				if (warrior.muerto)
					;
				else
					toMenu(true);
			}
		} else {
			manejado = super.onKeyDown(keyCode, event);
		}
		return manejado;
	}

	/**
	 * Passes the warrior's state to the menu in three cases: leaving alive stores life and gold
	 * and clears vidaInicial; leaving dead restores vidaInicial as life and keeps gold; pausing
	 * stores life, gold and silver. Music then stops, keeping its position only when pausing, the
	 * heartbeat stops and the shop menu opens.
	 */
	public void toMenu(boolean enpausa) {

		if (enpausa == false && !warrior.muerto) {
			Menu.vida = warrior.getLife();
			mMenu.setVida(warrior.getLife());
			Menu.oro = warrior.getGold();
			Menu.vidaInicial = 0;
		}

		if (enpausa == false && warrior.muerto) {
			Menu.vida = Menu.vidaInicial;
			mMenu.setVida(Menu.vidaInicial);
			Menu.vidaInicial = 0;
			Menu.oro = warrior.getGold();
		}

		if (enpausa) {
			Menu.vida = warrior.getLife();
			mMenu.setVida(warrior.getLife());
			Menu.oro = warrior.getGold();

			mMenu.setPla(warrior.getSilver());
			Menu.plata = warrior.getSilver();
		}

		stopMusic(enpausa);
		initmusic = false;
		inmenu = true;

		if (Menu.sonido && (soundcorazon != -1)) {
			mSoundManagerLatir.stopSound(soundcorazon);
			soundcorazon = -1;
		}

		Menu.nummenu = Menu.MENU_SHOP;
		mMenu.invtoString();
	}

	public static boolean logomostrado = false;

	/**
	 * Releases the player and sets it to null, so FadeMusic stops when it next finds null and
	 * initMusic creates a new one.
	 */
	public void stopMusic(boolean saveseek) {
		if (Menu.musica == true && mediap_nivel != null) {

			if (saveseek)
				seekmusic = mediap_nivel.getCurrentPosition();
			else
				seekmusic = 0;

			mediap_nivel.stop();
			mediap_nivel.reset();
			mediap_nivel.release();
			mediap_nivel = null;
		}

	}

	// darkens the screen step by step; at step 10 the death, the move
	// through a door or the end of the level is handled
	public void fadeout() {
		// The fade runs 12 steps and clears on the 13th call; each step adds one more translucent
		// dark quad, so step n draws n layers.
		contfade++;

		if (contfade > 12) {
			contfade = 0;
			fading = false;
		}

		// Step 10 occurs once per fade and chooses between death, teleport and level end.
		if (contfade == 10 && !inmenu) {
			if (warrior.muerto) {
				Menu.enpausa = false;
				Menu.vecesmuerto++;
				Menu.nummsg = Menu.MSG_DEADLEVEL;
				Menu.showmsg = true;
				toMenu(false);
			} else if (moverwarrior != -1) {
				// Teleport target is the block centre tipo_puerta * 128 + 64, so tipo_puerta 5
				// puts the warrior at x 704, on the ground there.
				warrior.setX(level.blocks[moverwarrior].tipo_puerta * 128 + 64);
				warrior.setY(Collide.calculaSuelo(warrior.getX(), 0, false));
			} else {
				logicapuertafinal();
				Menu.checkEndGame();
				Menu.enpausa = false;
				toMenu(false);

				// Levels 6, 12 and every sixth up to 48 return to the map instead of the shop.
				if (nivel == 12 || nivel == 6 || nivel == 18 || nivel == 24
						|| nivel == 30 || nivel == 36 || nivel == 42
						|| nivel == 48)
					Menu.nummenu = Menu.MENU_MAPA;
			}
		}

		for (int i = 0; i < contfade; i++) {
			glmain.glEnable(GL10.GL_BLEND);

			glmain.glMatrixMode(GL10.GL_MODELVIEW);
			glmain.glLoadIdentity();

			glmain.glTranslatef(mediow, medioh, 0);
			glmain.glScalef(ancho, alto, 1);

			glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, buffervertex);
			glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffertexturedch);

			glmain.glBindTexture(GL10.GL_TEXTURE_2D,
					comuntextures.get(7).texture[0]);

			glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
					vertex_xyz.length / 3);

			glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			glmain.glDisable(GL10.GL_BLEND);
		}
	}

	public void logicapuertafinal() {
	}

	/**
	 * Unit quad centred on the origin in strip order: bottom-left, bottom-right, top-left,
	 * top-right; every draw here uses its 4 vertices.
	 */
	public static float[] vertex_xyz = { -0.5f, -0.5f, 0.0f, 0.5f, -0.5f,
			0.0f, -0.5f, 0.5f, 0.0f, 0.5f, 0.5f, 0.0f };

	/**
	 * V runs from 0 at the bottom vertices to -1 at the top.
	 */
	float[] texture_uv_dch = { 0.0f, 0.0f, 1.0f, 0.0f,
			0.0f, -1.0f, 1.0f, -1.0f };

	/**
	 * Same as texture_uv_dch with u reversed, mirroring horizontally.
	 */
	float[] texture_uv_izq = { 1.0f, 0.0f, 0.0f, 0.0f,
			1.0f, -1.0f, 0.0f, -1.0f };

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Updates each button's cooldown once per tick. Items other than 0 that are out of stock stay
	 * at 100. The stop button follows warrior.cont_parado: above 150 gives 100, above 0 gives
	 * cont_parado / 2 + 25 (100 gives 75), 0 gives 0. Others drop by (i + 1) * 2 per tick, 3 for
	 * button 0, and jump to 0 at 30 or below: button 0 goes from 100 to 31 in 23 ticks, then 28,
	 * then 0. Every shopArray entry 0 to 5 must exist, since getCantidad runs before the i != 0
	 * test.
	 */
	public void manarefresh() {
		for (int i = 0; i < mana.length; i++) {

			if (Menu.items.shopArray[i].getCantidad() <= 0 && i != 0)
				mana[i] = 100;
			else {
				if (i == mana.length - 1)
					if (warrior.cont_parado > 150)
						mana[i] = 100;
					else if (warrior.cont_parado > 0)
						mana[i] = (warrior.cont_parado / 2) + 25;
					else
						mana[i] = 0;
				else {
					int c = 2;
					if (i == 0)
						c = 3;

					if (mana[i] > 30)
						mana[i] = mana[i] - ((i + 1) * c);
					else
						mana[i] = 0;
				}
			}
		}
	}

}
