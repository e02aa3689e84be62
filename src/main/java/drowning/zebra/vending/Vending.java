package drowning.zebra.vending;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.R;
import drowning.zebra.menu.Menu;

/**
 * Buys the coin packs through the store's in-app billing. Pack ids 0 to 5 follow Menu.comprar's
 * order.
 */
public class Vending {

	static final int[] PRODUCTOS = { R.string.golden_coins_1k, R.string.golden_coins_3k,
			R.string.golden_coins_7k, R.string.golden_coins_15k, R.string.golden_coins_30k,
			R.string.golden_coins_100k };
	static final int[] ORO = { 1000, 3000, 7000, 15000, 30000, 100000 };

	public Activity TheActivity;
	public BillingService mBillingService;
	public VendingPurchaseObserver mVendingPurchaseObserver;

	public VendingPurchaseObserver createVendingPurchaseObserver(Handler handler) {
		return new VendingPurchaseObserver(handler);
	}

	public void inicializar(Activity activity) {
		TheActivity = activity;
	}

	public void comprar(int id) {
		if (!mBillingService.requestPurchase(TheActivity.getString(PRODUCTOS[id])))
			problema(2);
	}

	/**
	 * 1: billing is not supported, 2: the store can't be reached. Closes message 19.
	 */
	public void problema(int n) {
		cerrarMensaje();
		new AlertDialog.Builder(TheActivity)
				.setTitle(n == 1 ? R.string.billing_not_supported_title : R.string.cannot_connect_title)
				.setMessage(n == 1 ? R.string.billing_not_supported_message : R.string.cannot_connect_message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	static void cerrarMensaje() {
		if (Menu.nummsg == Menu.MSG_BUYING_GOLD)
			Menu.showmsg = false;
	}

	/**
	 * Takes the store's answers, handed on by ResponseHandler, to the UI thread.
	 */
	public class VendingPurchaseObserver {

		private final Handler mHandler;

		VendingPurchaseObserver(Handler handler) {
			mHandler = handler;
		}

		void billingSupported(final boolean soportado) {
			mHandler.post(new Runnable() {
				public void run() {
					if (!soportado)
						problema(1);
				}
			});
		}

		void purchaseRequested(final boolean enviada) {
			mHandler.post(new Runnable() {
				public void run() {
					if (!enviada)
						problema(2);
				}
			});
		}

		/**
		 * A purchased pack adds its gold and turns the ads off; any other answer gives nothing.
		 */
		void purchaseStateChanged(final String productId, final int estado) {
			mHandler.post(new Runnable() {
				public void run() {
					if (estado == ResponseHandler.COMPRADO) {
						for (int i = 0; i < PRODUCTOS.length; i++) {
							if (TheActivity.getString(PRODUCTOS[i]).equals(productId)) {
								Menu.meterMonedasTapjoy(ORO[i]);
								Bricks.mMenu.quitMostrarPublicidad();
							}
						}
					}
					cerrarMensaje();
				}
			});
		}
	}
}
