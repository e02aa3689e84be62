// Stand-in for the Google AdMob ads SDK: a request for an ad.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}
}
