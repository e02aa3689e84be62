// Stand-in for the Tapjoy SDK (a service not on this machine).
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Keeps the points balance here, starting at 0, for as long as the process lives. Answers come
 * later on the main thread, as a server's would, never inside the call.
 */
public class TapjoyConnect {

	private static TapjoyConnect instancia = null;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Context contexto;
	private int puntos = 0;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (instancia == null)
			instancia = new TapjoyConnect();
		instancia.contexto = context;
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instancia;
	}

	public void getTapPoints(final TapjoyNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				notifier.getTapPointsResponse(puntos);
			}
		});
	}

	/**
	 * A spend larger than the balance is refused and the balance stays.
	 */
	public void spendTapPoints(final int cantidad, final TapjoySpendPointsNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				if (cantidad > puntos) {
					notifier.getSpendPointsResponseFailed("Not enough points");
				} else {
					puntos -= cantidad;
					notifier.getSpendPointsResponse(puntos);
				}
			}
		});
	}

	public void awardTapPoints(final int cantidad, final TapjoyAwardPointsNotifier notifier) {
		handler.post(new Runnable() {
			public void run() {
				puntos += cantidad;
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
