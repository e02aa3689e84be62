// Stand-in for the Pontiflex interstitial ad SDK: no ad is served here, showAd only logs the call.
package com.pontiflex.mobile.webview.sdk;

import android.app.Application;
import android.util.Log;

public final class AdManagerFactory {

	public static IAdManager createInstance(Application application) {
		return new IAdManager() {

			public IAdConfig getAdConfig() {
				return new IAdConfig() {
					public void setWithSingleOffer(boolean withSingleOffer) {
					}
				};
			}

			// No registration data is kept here.
			public boolean hasValidRegistrationData() {
				return false;
			}

			public void showAd(IAdConfig config) {
				Log.i("Pontiflex", "showAd: no ad shown");
			}
		};
	}
}
