// Stand-in for the Pontiflex interstitial ad SDK: shows its ads.
package com.pontiflex.mobile.webview.sdk;

public interface IAdManager {

	IAdConfig getAdConfig();

	boolean hasValidRegistrationData();

	void showAd(IAdConfig config);
}
