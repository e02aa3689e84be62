// Stand-in for the Tapjoy SDK (a service not on this machine).
package com.tapjoy;

public interface TapjoyNotifier {

	void getTapPointsResponse(int puntos);

	void getTapPointsResponseFailed(String error);

}
