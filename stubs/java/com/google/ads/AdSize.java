// Stand-in for the Google AdMob ads SDK: the banner sizes.
package com.google.ads;

public enum AdSize {
	BANNER, IAB_BANNER
}
