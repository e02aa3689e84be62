// Stand-in for the Tapjoy SDK (a service not on this machine).
package com.tapjoy;

public interface TapjoySpendPointsNotifier {

	void getSpendPointsResponse(int puntos);

	void getSpendPointsResponseFailed(String error);

}
