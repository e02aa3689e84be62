package drowning.zebra.vending;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Talks to the store's billing service through the binder it hands over when bound. Requests made
 * before the binding answers wait for it; with no binder (no service answers) billing is not
 * supported and purchase requests fail. The answers go out through ResponseHandler.
 */
public class BillingService implements ServiceConnection {

	static final String ACCION = "com.android.vending.billing.MarketBillingService.BIND";
	static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";

	private Context mContext;
	private IBinder mService;
	private boolean mEnlazado, mComprobar;
	private String mProducto;

	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * False when the store's service can't be bound or says no; true when it says yes or its
	 * answer is still to come.
	 */
	public boolean checkBillingSupported() {
		if (mService != null)
			return pedir("CHECK_BILLING_SUPPORTED", null) != null;
		mComprobar = true;
		return enlazar();
	}

	public boolean requestPurchase(String productId) {
		if (mService != null)
			return comprar(productId);
		mProducto = productId;
		return enlazar();
	}

	public void unbind() {
		if (mEnlazado)
			mContext.unbindService(this);
		mEnlazado = false;
		mService = null;
	}

	private boolean enlazar() {
		if (!mEnlazado)
			mEnlazado = mContext.bindService(new Intent(ACCION).setPackage("com.android.vending"),
					this, Context.BIND_AUTO_CREATE);
		return mEnlazado;
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		mService = service;
		if (mComprobar) {
			mComprobar = false;
			ResponseHandler.checkBillingSupportedResponse(mService != null
					&& pedir("CHECK_BILLING_SUPPORTED", null) != null);
		}
		if (mProducto != null) {
			String producto = mProducto;
			mProducto = null;
			ResponseHandler.requestPurchaseResponse(mService != null && comprar(producto));
		}
		// No service answered: the next request binds anew.
		if (mService == null)
			unbind();
	}

	public void onServiceDisconnected(ComponentName name) {
		mService = null;
	}

	/**
	 * Sends the purchase request and opens the store's purchase screen it answers with.
	 */
	private boolean comprar(String productId) {
		Bundle respuesta = pedir("REQUEST_PURCHASE", productId);
		if (respuesta == null)
			return false;
		PendingIntent compra = respuesta.getParcelable("PURCHASE_INTENT");
		try {
			mContext.startIntentSender(compra.getIntentSender(), null, 0, 0, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * One billing request through the binder; null unless the service answers OK.
	 */
	private Bundle pedir(String tipo, String productId) {
		Bundle peticion = new Bundle();
		peticion.putString("BILLING_REQUEST", tipo);
		peticion.putInt("API_VERSION", 1);
		peticion.putString("PACKAGE_NAME", mContext.getPackageName());
		if (productId != null)
			peticion.putString("ITEM_ID", productId);
		Parcel datos = Parcel.obtain();
		Parcel respuesta = Parcel.obtain();
		try {
			datos.writeInterfaceToken(DESCRIPTOR);
			datos.writeInt(1);
			peticion.writeToParcel(datos, 0);
			mService.transact(IBinder.FIRST_CALL_TRANSACTION, datos, respuesta, 0);
			respuesta.readException();
			if (respuesta.readInt() == 0)
				return null;
			Bundle r = Bundle.CREATOR.createFromParcel(respuesta);
			return r.getInt("RESPONSE_CODE", -1) == 0 ? r : null;
		} catch (Exception e) {
			return null;
		} finally {
			datos.recycle();
			respuesta.recycle();
		}
	}
}
