/*
 * Stand-in for Google Play in-app billing's inventory: the items the store holds as owned.
 */
package com.android.vending.billing.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> mPurchases = new LinkedHashMap<String, Purchase>();

	public List<String> getAllOwnedSkus() {
		return new ArrayList<String>(mPurchases.keySet());
	}

	public Purchase getPurchase(String sku) {
		return mPurchases.get(sku);
	}

	void addPurchase(Purchase purchase) {
		mPurchases.put(purchase.getSku(), purchase);
	}

	boolean erasePurchase(String sku) {
		return mPurchases.remove(sku) != null;
	}
}
