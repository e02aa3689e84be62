package drowning.zebra.vending;

/**
 * The one door through which the store's answers come in; each is handed to the registered
 * observer.
 */
public class ResponseHandler {

	/** States of a purchase answer. */
	public static final int COMPRADO = 0, CANCELADO = 1, DEVUELTO = 2;

	private static Vending.VendingPurchaseObserver sObservador;

	public static synchronized void register(Vending.VendingPurchaseObserver observador) {
		sObservador = observador;
	}

	static synchronized void checkBillingSupportedResponse(boolean soportado) {
		if (sObservador != null)
			sObservador.billingSupported(soportado);
	}

	static synchronized void requestPurchaseResponse(boolean enviada) {
		if (sObservador != null)
			sObservador.purchaseRequested(enviada);
	}

	/**
	 * The store's answer about a product: COMPRADO, CANCELADO or DEVUELTO.
	 */
	public static synchronized void purchaseResponse(String productId, int estado) {
		if (sObservador != null)
			sObservador.purchaseStateChanged(productId, estado);
	}
}
