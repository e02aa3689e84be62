// Stand-in for the Tapjoy SDK (a service not on this machine).
package com.tapjoy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Keeps the points balance on the device (shared_prefs/tapjoy.xml), starting at 0, as the server
 * keeps it for the device. Answers come later on the main thread, as a server's would, never
 * inside the call.
 */
public class TapjoyConnect {

	private static TapjoyConnect instancia = null;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Context contexto;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (instancia == null)
			instancia = new TapjoyConnect();
		instancia.contexto = context;
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instancia;
	}

	private SharedPreferences saldo() {
		return contexto.getSharedPreferences("tapjoy", Context.MODE_PRIVATE);
	}

	public void getTapPoints(final TapjoyNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				notifier.getTapPointsResponse(saldo().getInt("puntos", 0));
			}
		});
	}

	/**
	 * A spend larger than the balance is refused and the balance stays.
	 */
	public void spendTapPoints(final int cantidad, final TapjoySpendPointsNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				int puntos = saldo().getInt("puntos", 0);
				if (cantidad > puntos) {
					notifier.getSpendPointsResponseFailed("Not enough points");
				} else {
					saldo().edit().putInt("puntos", puntos - cantidad).commit();
					notifier.getSpendPointsResponse(puntos - cantidad);
				}
			}
		});
	}

	public void awardTapPoints(final int cantidad, final TapjoyAwardPointsNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				int puntos = saldo().getInt("puntos", 0) + cantidad;
				saldo().edit().putInt("puntos", puntos).commit();
				notifier.getAwardPointsResponse(puntos);
			}
		});
	}

	/**
	 * The offer wall has no offers here, and says so.
	 */
	public void showOffers() {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(contexto, "No offers available", Toast.LENGTH_LONG).show();
			}
		});
	}

	public void setBannerAdSize(String tamano) {
		// No ad is served, so the size is not kept.
	}

	/**
	 * No ad is served: the failure answer lets the caller move on.
	 */
	public void getDisplayAd(final TapjoyDisplayAdNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				notifier.getDisplayAdResponseFailed("No ad available");
			}
		});
	}

}
