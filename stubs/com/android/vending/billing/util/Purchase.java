/*
 * Stand-in for Google Play in-app billing's record of one bought item.
 */
package com.android.vending.billing.util;

public class Purchase {

	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}

	@Override
	public String toString() {
		return "Purchase: " + mSku;
	}
}
