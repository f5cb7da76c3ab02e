/*
 * Stand-in for Google Play in-app billing, not the service: a store that answers unpaid. The buy
 * screen it starts has nothing behind it here; only a result handed back to the activity can
 * record an item as paid.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class IabHelper {

	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String ITEM_ID = "ITEM_ID";
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	private static final String TAG = "IabHelper";

	private final Inventory mInventory = new Inventory();
	private boolean mDebugLog = false;
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * Both arguments are ignored, so no purchase signature is ever checked; the real helper
	 * verifies purchases against this key.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	/**
	 * Answers OK at once; the real helper binds to the billing service and reports setup when that
	 * finishes.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), mInventory);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		logDebug("Launching buy screen for " + sku);
		// Starts a plain intent; the real helper gets its buy intent from the billing service.
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
				.putExtra(ITEM_ID, sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode || mPurchaseListener == null) {
			return false;
		}
		// A null result here becomes user-cancelled (1); the real helper reports it as a bad
		// response.
		int response = data == null ? BILLING_RESPONSE_RESULT_USER_CANCELED
				: data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		String purchaseData = data == null ? null : data.getStringExtra(INAPP_PURCHASE_DATA);
		Purchase purchase = null;
		if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK && purchaseData != null) {
			try {
				purchase = new Purchase(new JSONObject(purchaseData).getString("productId"));
				mInventory.addPurchase(purchase);
			} catch (JSONException e) {
				response = BILLING_RESPONSE_RESULT_ERROR;
			}
		} else if (response == BILLING_RESPONSE_RESULT_OK) {
			response = resultCode == Activity.RESULT_OK ? BILLING_RESPONSE_RESULT_ERROR : BILLING_RESPONSE_RESULT_USER_CANCELED;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		listener.onIabPurchaseFinished(new IabResult(response, purchase != null ? "Success" : "Purchase failed"), purchase);
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (purchase != null && mInventory.erasePurchase(purchase.getSku())) {
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
		} else {
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned"));
		}
	}

	public void dispose() {
		logDebug("Disposing.");
		mPurchaseListener = null;
	}

	private void logDebug(String msg) {
		if (mDebugLog) {
			Log.d(TAG, msg);
		}
	}
}
