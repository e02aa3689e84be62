// Stand-in for the Google AdMob ads SDK: an ad that listeners are told about.
package com.google.ads;

public interface Ad {
}
