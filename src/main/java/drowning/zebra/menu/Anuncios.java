/*
 * Rotates a menu-screen banner among ad sources and places whichever ad arrives into the
 * activity's viewlay LinearLayout. recargarBanner advances the shared ruletaBanner counter and
 * starts a HiloManageBanner thread. After a one-second wait, that thread asks either Tapjoy or
 * AdMob for an ad on the UI thread. Success callbacks and the HTML interfaces pass views to
 * mostrarViewBanner, which swaps them into the layout; failures call recargarBanner again to try
 * the next source. The static flags showingban and loadban are shared by every instance and
 * thread, and most view changes are posted with runOnUiThread.
 */
package drowning.zebra.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyDisplayAdSize;

import de.madvertise.android.sdk.MadvertiseView;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Anuncios implements TapjoyDisplayAdNotifier, AdListener
{
	static boolean debug = false;
	/**
	 * Only 0 and 2 make HiloManageBanner issue a request; any other value lets the thread finish
	 * without one.
	 */
	public static int ruletaBanner = -1;  //-1 sin banner  0 tapjoy     2 google
		
	/**
	 * Set by showBanner and cleared inside hideBanner's first posted runnable, so it stays true
	 * until that runnable has run.
	 */
	public static boolean showingban = false; //Si se esta viendo ban
	/**
	 * Set by mostrarViewBanner as soon as it posts the view, before the UI thread attaches it;
	 * cleared on each reload and on a madvertise touch.
	 */
	public static boolean loadban = false; //Si el banner esta cargado
	
	
	/**
	 * The madvertise touch listener forwards touch events to this view when it is non-null.
	 */
	public static MadvertiseView madViewPub = null; 
	public static MadvertiseView mad = null;
	/**
	 * Replaced on each Google request, and destroyed in onReceiveAd when an ad arrives for a
	 * rotation other than 2.
	 */
	public static AdView adSenViewPub = null;
	
	
	static int contsmadserr = 0;
	/**
	 * Non-null while a request cycle is pending, so repeated reloads start only one thread; it is
	 * cleared inside the posted UI runnable, not when the thread's run returns.
	 */
	static HiloManageBanner hiloManageBanner = null;
	
	@Override
	public void getDisplayAdResponse(View adView)
	{
		//Si se pudo cargar
		mostrarViewBanner(adView);		      
	}

	

	@Override
	public void getDisplayAdResponseFailed(String error)
	{   	
        // Moves the rotation on to the next source instead of retrying Tapjoy.
        recargarBanner();
	}
	
	
	/**
	 * Common sink for every loaded ad view; the view must already carry layout params, because
	 * their width and height are read here.
	 */
	public static void mostrarViewBanner(final View adView)
	{
		Log.d("BANNER", "BANNER CARGADO OK mostrarViewBanner()");
		
		if(debug)
		{
			Bricks.activity.runOnUiThread
			(
				new Runnable()
				{

					@Override
					public void run()
					{
						 Toast toast = Toast.makeText(Bricks.activity, "BANNER CARGADO CON EXITO", Toast.LENGTH_SHORT);
					     toast.show();	     
		
					}
					
				}
			);
		}
		
		
		// A view with zero width or height counts as a failed load and triggers the next source.
		if(adView.getLayoutParams().width==0 || adView.getLayoutParams().height==0)
		{
			recargarBanner();
		}
		else
		{			
			Bricks.activity.runOnUiThread  
			(
				new Runnable()
				{
					public void run()
					{    
						Log.d("BANNER", "PEGANDO EL BANNER EN  LINEAR LAYOUT TRAS BORRAR SUS VIEW");
						LinearLayout ll  = (LinearLayout)Bricks.activity.findViewById(R.id.viewlay);
						// Leaves only one ad in the container by removing the previous one before
						// adding the new one.
						ll.removeAllViews();
						ll.addView(adView);
						
						// Ads that load while the banner is hidden are attached but kept GONE, so
						// showBanner can reveal them later without another request.
						if(!showingban)
						{
							ll.setVisibility(View.GONE);
						}
						else
						{
							ll.setPadding(0, (int)(20*Bricks.ratioh), 0, 0); //ARRIBA
							Log.d("BANNER", "AL ESTAR VIENDOSE PADDING TOP "+(int)(20*Bricks.ratioh));
						}
						
					}
				}
		    );
			// Set on the calling thread, so it can read true before the posted runnable has
			// attached the view.
			loadban = true;
		}
			

	}

	
	/**
	 * With Menu.USAR_AMAZON the counter cycles 1,2,1,2 (from -1: 0 clamps to 1; from 2: 3 wraps to
	 * 1), and it returns early when ads are off. Otherwise it cycles 0,2,0,2 (from 0: 1 jumps to
	 * 2; from 2: 3 wraps to 0), and it stays at 0 when ads are off.
	 */
	public static void recargarBanner()
	{	
		if(Menu.USAR_AMAZON)
		{
			if (Bricks.mMenu.isMostrarPublicidad() == false)
				 return;         
			ruletaBanner++;		   
			if (ruletaBanner <= 0)
				  ruletaBanner = 1;		 
			if (ruletaBanner > 2)
				  ruletaBanner = 1;
		}
		else
		{
			if (Bricks.mMenu.isMostrarPublicidad() == false)
			{
				Log.d("BANNER", "SIN BANNER DE PUBLI SOLO TAPJOY");
				ruletaBanner = 0;		     
			}
			else
			{
				ruletaBanner++;	
				if (ruletaBanner == 1)
					ruletaBanner = 2;
				if (ruletaBanner > 2)
					ruletaBanner = 0; 
			}
		}
	
		loadban = false;

		Log.d("BANNER", "RECARGAR BANNER");
		Log.d("BANNER", "RULETA BANNER = "+ruletaBanner);
		
		if(debug)
		{		
			Bricks.activity.runOnUiThread
			(
					new Runnable()
					{
		
						@Override
						public void run()
						{
							 Toast toast = Toast.makeText(Bricks.activity, "RULETA BANNER = "+ruletaBanner, Toast.LENGTH_SHORT);
						     toast.show();					     
						}														 
					}
			);	
		}
		
		 // A reload that comes in while a cycle is pending only changes ruletaBanner, and the
		 // pending thread reads the new value when its runnable runs.
		 if(hiloManageBanner==null)
		 {
			 hiloManageBanner = new HiloManageBanner();
			 hiloManageBanner.start();
		 }	
	}
	

	
	/**
	 * Only reveals the container; it does not request an ad, so it shows whatever
	 * mostrarViewBanner last attached.
	 */
	public void showBanner()
	{
		showingban = true;
		Log.d("BANNER", "MOSTRANDO BANNER");
		Bricks.activity.runOnUiThread
		(
				new Runnable()
				{

					@Override
					public void run()
					{
						LinearLayout ll  = (LinearLayout)Bricks.activity.findViewById(R.id.viewlay);
					    ll.setPadding(0, (int)(20*Bricks.ratioh), 0, 0); //ARRIBA
					    Log.d("BANNER", "PADDING TOP "+(int)(20*Bricks.ratioh));
					    
						ll.setVisibility(View.VISIBLE);
						ll.refreshDrawableState();
						ll.bringToFront();
					}					  	
					 
				}
		);	
	}
	
	public void hideBanner()
	{
		// Hiding an already hidden banner does nothing and skips the reload.
		if(showingban)
		{
			Log.d("BANNER", "OCULTANDO BANNER");
			Bricks.activity.runOnUiThread
			(
					new Runnable()
					{
						@Override
						public void run()
						{						
							LinearLayout ll  = (LinearLayout)Bricks.activity.findViewById(R.id.viewlay);					   
						    ll.setVisibility(View.GONE);	
						    showingban = false;
						}					  	
						 
					}
			);	
			
			// Posted after the runnable that hides the layout, so runOnUiThread queues it to run
			// second and it clears the old ad views.
			Bricks.activity.runOnUiThread  
			(
				new Runnable()
				{
					public void run()
					{    
						Log.d("BANNER", "BORRANDO VIEWS DEL LINEAR LAYOUT");
						LinearLayout ll  = (LinearLayout)Bricks.activity.findViewById(R.id.viewlay);
						ll.removeAllViews();
						ll.setVisibility(View.GONE);
					}
				}
		    );

			
			
		    // Requests a fresh ad right away, and it is stored hidden because showingban is false
		    // once the first runnable has run.
		    recargarBanner();
		}

	}
	

	    
	class MyInnerJavaScriptInterface
	{
	    public void showHTML(String html)
	    {
			 Log.d("BANNER", "INNERACTIVE ANTES "+html);
		     // Forces the ad image to half the screen width and an eighth of its height; for
		     // example, with ancho 800 and alto 480 it becomes 400 by 60.
		     final String str = html.replaceAll("<img id=\"iaAd\"", "<img id=\"iaAd\" width=\""+Bricks.ancho/2+"\" height=\""+Bricks.alto/8+"\"");
		     Log.d("BANNER", "INNERACTIVE DESPUES "+str);
		     Bricks.activity.runOnUiThread
		     (
		    	new Runnable()
				{
					@Override
					public void run()
					{
						LinearLayout ll  = (LinearLayout)Bricks.activity.findViewById(R.id.viewlay);			
						
						WebView wb = new WebView(Bricks.activity);	
						
						// Only densities 120, 160 and 240 set a default zoom; other densities keep
						// the WebView default.
						if(Menu.dpi==120)
						{
							Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> CLOS");
							wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);	
						}
						else
							if(Menu.dpi==160)
							{
								Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> MD");
								wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);	
							}
							else
								if(Menu.dpi==240)
								{
									Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> FAR");
									wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);	
								}
								else
								{
									Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> SIN CONFIG");
								}	
					
						wb.setVisibility(View.GONE);
						
						ll.removeAllViews();										
						// Adding the view first gives it layout params, which the next lines
						// resize; mostrarViewBanner reads them and treats a zero size as a
						// failure.
						ll.addView(wb);
								
						
						wb.loadDataWithBaseURL("", str, "text/html", Xml.Encoding.UTF_8.toString(), "");
						wb.getLayoutParams().width = Bricks.ancho/2;
						wb.getLayoutParams().height = Bricks.alto/8;	
						
						// mostrarViewBanner posts another runnable that clears the layout and
						// re-adds this same WebView with the show or hide rule.
						mostrarViewBanner(wb);
						wb.setVisibility(View.VISIBLE);
						
						wb.setOnTouchListener
						(
								new View.OnTouchListener()
								{
									
									@Override
									public boolean onTouch(final View v, MotionEvent event)
									{
										Log.d("BANNER", "TOUCH INNERACTIVE");
										Bricks.activity.runOnUiThread
										(
												new Runnable()
												{
	
													@Override
													public void run()
													{
														if(showingban)												
															v.setVisibility(View.GONE);
														
													}
													
												}
										); 
										// Returning false leaves the event unconsumed, so the
										// WebView still handles the tap after the banner is
										// hidden.
										return false;
									}
								}
						);
						
					}
				}
		    );
	    }
	}
	
	    
	    class MyMadJavaScriptInterface
	    {
		    public void showHTML(String html)
		    {
	    	    Log.d("BANNER", "MADVERTISE ANTES "+html);
		    	final String str;
		    	
		    	// Markup without 53x320 is assumed to be 20x120.
		    	int altoBanner = 53;
		    	int anchoBanner = 320;
		    	
		    	// Looks for the attribute pair in exactly this height-then-width order; any other
		    	// markup falls back to the 20 by 120 pair.
		    	int pos53x320 = html.indexOf("height=\"53\" width=\"320\"");
		    	
		    	if(pos53x320 == -1)
		    	{
			    	altoBanner = 20;
			    	anchoBanner = 120;		    		
		    	}
		    		
		    	
		    	// Rewrites that pair to alto/8 and ancho/2, so markup in a different format or
		    	// attribute order passes through unchanged.
		    	str = html.replaceAll("height=\""+altoBanner+"\" width=\""+anchoBanner+"\"", "height=\""+Bricks.alto/8+"\" width=\""+Bricks.ancho/2+"\"");
		    	Log.d("BANNER", "MADVERTISE DESPUES "+str);
		    	
		    	Bricks.activity.runOnUiThread
				(
					new Runnable()
		    		{
						@Override
						public void run()
						{
							LinearLayout ll  = (LinearLayout)Bricks.activity.findViewById(R.id.viewlay);											
							
							WebView wb = new WebView(Bricks.activity);	
							
							
							if(Menu.dpi==120)
							{
								Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> CLOS");
								wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);	
							}
							else
								if(Menu.dpi==160)
								{
									Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> MD");
									wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);	
								}
								else
									if(Menu.dpi==240)
									{
										Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> FAR");
										wb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);	
									}
									else
									{
										Log.d("BANNER", "Menu.dpi "+Menu.dpi+" --> SIN CONFIG");
									}
							
							wb.setVisibility(View.GONE);
							
							ll.removeAllViews();
							ll.addView(wb);
							
							wb.loadDataWithBaseURL("", str, "text/html", Xml.Encoding.UTF_8.toString(), "");
							wb.getLayoutParams().width = Bricks.ancho/2;
							wb.getLayoutParams().height = Bricks.alto/8;	
							
							mostrarViewBanner(wb);
							wb.setVisibility(View.VISIBLE);
							
							wb.setOnTouchListener
							(
									new View.OnTouchListener()
									{
										
										@Override
										public boolean onTouch(final View v, MotionEvent event)
										{
											Log.d("BANNER", "TOUCH MADVERTISE");
											
											Bricks.activity.runOnUiThread
											(
													new Runnable()
													{

														@Override
														public void run()
														{
															if(showingban)												
																v.setVisibility(View.GONE);
															
														}
														
													}
											);											
											
											Log.d("BANNER", "TOUCH MADVERTISE REAL");
											// Passes the same touch to the madvertise view, and
											// clearing loadban marks the banner as no longer
											// loaded after a tap.
											if(madViewPub!=null)
												madViewPub.onTouchEvent(event);	
											Anuncios.loadban = false;
											return false;
										}
									}
							);
						}										
		    		}
				);		    				    	
		    }
	    }
	    
	    
	    
		/**
		 * Returns null when OpenHttpConnection throws an IOException, because the catch block is
		 * empty.
		 */
		private Bitmap LoadImage(String URL)
		{
			Bitmap bitmap = null;
			InputStream in = null;
			
			try
			{
				in = OpenHttpConnection(URL);
				bitmap = BitmapFactory.decodeStream(in);
				if (in != null)
					in.close();
			}
			catch (IOException e1)
			{

			}
			return bitmap;
		}
		
		
		/**
		 * Exceptions from URL parsing or openConnection propagate to the caller, while any failure
		 * after the cast, or a status other than 200, yields null.
		 */
		private InputStream OpenHttpConnection(String strURL) throws IOException
		{
			InputStream inputStream = null;
			URL url = new URL(strURL);
			URLConnection conn = url.openConnection();

			try
			{
				HttpURLConnection httpConn = (HttpURLConnection) conn;
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
					inputStream = httpConn.getInputStream();
			}
			catch (Exception ex)
			{
			}

			return inputStream;
		}	    
	    
	
	
	@Override
	public void onDismissScreen(Ad ad)
	{
		
	}




	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
	{
		Log.d("BANNER", "ERROR GOOGLE "+errorCode.toString());
		// Google failures go the same way as Tapjoy failures and move on to the next source.
		recargarBanner();
		
	}
	
	
	
	@Override
	public void onLeaveApplication(Ad ad)
	{
		
	}




	@Override
	public void onPresentScreen(Ad ad)
	{
		
	}



	@Override
	   public void onReceiveAd(Ad ad)
	   {
		Log.d("BANNER", "ON REICEVE GOOGLE");
		
		  	
		// An ad is used only if the rotation is still at 2. A late ad that arrives after the
		// rotation has moved on is destroyed instead of shown.
		if(adSenViewPub!=null && ruletaBanner == 2)
		{
			LinearLayout ll  = (LinearLayout)Bricks.activity.findViewById(R.id.viewlay);	
			
			adSenViewPub.setVisibility(View.GONE);
			
			ll.removeAllViews();										
			ll.addView(adSenViewPub);
			
			int w;
			int h;
			int wb;
			int hb;
			// Wide screens get the IAB banner, with a 468 by 60 base. Otherwise the view is laid
			// out at its native size, which is chosen by density.
			if(Bricks.ancho>900)
			{
				w=Bricks.ancho/2;
				h=Bricks.alto/8;		
				
				wb=468;
				hb=60;
				
			}
			else
			{
				 Log.d("BANNER", "GOOGLE DPI = " +Menu.dpi);
				 if(Menu.dpi<=160)
				 {					 
					 w = 320;
					 h = 50;	
					 
					 wb=320;
					 hb=50;
					 
				 }
				 else
				 {					 
					 w = 480;
					 h = 75;		
					 
					 wb=480;						 
					 hb=75;						 
				 }
			}
			
			adSenViewPub.getLayoutParams().width = w;
			adSenViewPub.getLayoutParams().height = h;	
			
			// Scales the base size to half the width and an eighth of the height; for example,
			// ancho 1280 and alto 800 give 640/468 ≈ 1.37 and 100/60 ≈ 1.67. setScaleX and
			// setScaleY require API 11, which matches the level gate in HiloManageBanner.
			float rw = (float)Bricks.ancho/2.f/wb;
			float rh  = (float)Bricks.alto/8.f/hb;
							
			Log.d("BANNER", "GOOGLE RATIOS --> "+rw+" , "+rh);
			
			adSenViewPub.setScaleX(rw);
			adSenViewPub.setScaleY(rh);
			
			
			
			mostrarViewBanner(adSenViewPub);
			adSenViewPub.setVisibility(View.VISIBLE);
		}
		else
		{
			if(adSenViewPub!=null)
			{
				adSenViewPub.destroy();
				Log.d("BANNER", "ON REICEVE DESTROYING ADVIEW");
			}
			else
			{
				Log.d("BANNER", "ON REICEVE GOOGLE PERO ADVIEW NULL");
			}
		}

		
	   }
	
	
	
	/**
	 * Runs one request cycle per start, then ends.
	 */
	static class HiloManageBanner extends Thread
	{
		public HiloManageBanner()
		{
			
		}
		

		
		public void run()
		{	
			
			// Off the menu the cycle stops without a request, and hiloManageBanner is cleared so a
			// later reload can start a new thread.
			if(!Bricks.inmenu)
			{
				Log.d("BANNER", "BANNER STOP PQ NO ESTA EN EL MENU");
				hiloManageBanner = null;
				return;
			}
			Log.d("BANNER", "WAIT 1 SECOND");
			try
			{
				sleep(1000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			Log.d("BANNER", "1 SECOND WAITED");

		
			Bricks.activity.runOnUiThread(
				    new Runnable() {
				        public void run() {
				        	
				        	
				        	if(ruletaBanner==0)
							{
								 Log.d("BANNER", "PIDO TAPJOY");
								 // Menu.anuncios receives the Tapjoy callbacks,
								 // getDisplayAdResponse or getDisplayAdResponseFailed.
								 TapjoyConnect.getTapjoyConnectInstance().setBannerAdSize(TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_640X100);
								 TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(Menu.anuncios);							 
							}					
								
								if(ruletaBanner==2)
								{
									Log.d("BANNER", "PIDO GOOGLE ADSENSE");		
									
									int currentapiVersion = android.os.Build.VERSION.SDK_INT;						
									if (currentapiVersion < 11) //si es menor de honeycomb mejor no llamar						
									{
										Log.d("BANNER", "NO GOOGLE ADSENSE PQ API ANDROID="+currentapiVersion);
										// The reference is cleared before recargarBanner,
										// otherwise the reload would see a live thread and start
										// no new cycle.
										hiloManageBanner = null;
										recargarBanner();
										return;
									}
									else									
										Log.d("BANNER", "GOOGLE ADSENSE API ANDROID="+currentapiVersion);
									
									if(adSenViewPub!=null)
										adSenViewPub.destroy();
									
									
									// Screens wider than 900 get IAB_BANNER, those wider than 600
									// get BANNER, and narrower screens get no Google ad and move
									// to the next source.
									if(Bricks.ancho>900)
									{
										Log.d("BANNER", "BANNER GRANDE GOOGLE");
										adSenViewPub = new AdView(Bricks.activity, AdSize.IAB_BANNER, "YOUR_ADMOB_PUBLISHER_ID");										
									}									
									else
									{
										if(Bricks.ancho>600)
										{
											Log.d("BANNER", "BANNER NORMAL GOOGLE");
											adSenViewPub = new AdView(Bricks.activity, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
										}
										else
										{
											Log.d("BANNER", "SIN BANNER GOOGLE POR ANCHO PEQUE\u00d1O");	
											adSenViewPub = null;
										}
									}
									
									
									
									
									if(adSenViewPub==null)
									{
										hiloManageBanner = null;
										recargarBanner();									
										return;
									}
									
									
									
									AdRequest request = new AdRequest();	
									
									// Menu.anuncios receives onReceiveAd or onFailedToReceiveAd
									// for this request.
									adSenViewPub.setAdListener(Menu.anuncios); 
								    
									adSenViewPub.loadAd(request);

								}
				        	
				        	// Reached after any Tapjoy request and after every Google request that
				        	// was issued, so the next reload can start a fresh thread.
				        	hiloManageBanner = null;
				        }
				    }
				);

		} 

	}	
	
}
