// Stand-in for the Tapjoy SDK (a service not on this machine).
package com.tapjoy;

public interface TapjoyAwardPointsNotifier {

	void getAwardPointsResponse(int puntos);

	void getAwardPointsResponseFailed(String error);

}
