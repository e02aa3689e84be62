// Stand-in for the Pontiflex interstitial ad SDK: the settings of one ad.
package com.pontiflex.mobile.webview.sdk;

public interface IAdConfig {

	void setWithSingleOffer(boolean withSingleOffer);
}
