// Stand-in for the Tapjoy SDK (a service not on this machine).
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {

	void getDisplayAdResponse(View adView);

	void getDisplayAdResponseFailed(String error);

}
