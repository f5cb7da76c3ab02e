/*
 * Runs in-app purchases through a single PurchaseDelegate that owns an IabHelper and reports
 * outcomes to native code through purchaseResponse. getDelegate creates the instance on first use
 * and starts helper setup; once setup succeeds, it queries the inventory only to log owned SKUs.
 * purchase maps a product index to a SKU and posts a PurchaseRequest to the GL thread, which
 * records the pending SKU and launches the flow. Successful or already-owned purchases are
 * consumed, and the consume result is posted to the GL thread as success (0), restored (2) or
 * failed (1).
 */
package org.wellevel.games;

import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PurchaseDelegate {

    private static final String TAG = 
		    "IAB";
    /**
     * Passed unchanged to the IabHelper constructor in getDelegate.
     */
    private static final String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAn8Hiz2XOWR8iUzvw/9Fwk6szB6+hb4LLN3vknVYxoforo1z/RX6TaRt11rqFbSYlqSAAo+3Xy4grQp9pkCnvSU9incOGu5fp24usAUTNeQPNA7xmo8x19xuDCOI9mnb0VQpSezPAu7wdRT7GSEgzcmb0HA1XGMCy/gppDf2pE/RT8lXsZbb+qQHygDX1ikFkvs6/y3BrAulbqYQqTAAO19sQ79U/6I1qhf+6+/IV51vsWYAhXNdJVAWgFaJSlHMDze028hUu0GyXeq9sZxJru7vROoHUy5xm73Tk9xuCshMjm8q55CJid2Vs44LrepsEJcLgqDUuDyjcRoAeSfr+kwIDAQAB"; 
    /**
     * Carries a SKU and a result code to the GL thread, where run passes them to the enclosing
     * delegate's native purchaseResponse.
     */
    private class CallBackResponse implements Runnable {
        private String itemId;
        private int responseCode;
    	
    	public CallBackResponse(String itemId, int responseCode) {
			super();
			this.itemId = itemId;
			this.responseCode = responseCode;
		}


		@Override
		public void run() {
			PurchaseDelegate.this.purchaseResponse(itemId,responseCode);
		}
    	
    }

    /**
     * run saves the SKU in mPendingItemId before launching the flow, because
     * mOwnedInventoryListener receives only an inventory and needs that SKU to find the owned
     * purchase.
     */
    private class PurchaseRequest implements Runnable {
        private String itemId;
        private int requestCode;
    	
    	public PurchaseRequest(String itemId, int requestCode) {
			super();
			this.itemId = itemId;
			this.requestCode = requestCode;
		}


		@Override
		public void run() {
	        mPendingItemId = itemId;
	        // The result comes back with this requestCode through the host activity's
	        // onActivityResult, then reaches mPurchaseFinishedListener.
	        mHelper.launchPurchaseFlow(mainActivity, itemId, requestCode,
	        		mPurchaseFinishedListener);
		}
    	
    }
    
    /**
     * These are the responseCode values native code receives: 0 success, 1 failure, 2 restored.
     */
    private static final int PURCHASE_SUCCESSED  = 0;
    private static final int PURCHASE_FAILED     = 1;
    private static final int PURCHASE_RESTORED   = 2;
    
    /**
     * Angriness2.onActivityResult compares against this value before forwarding a result to
     * mHelper.
     */
    public static int PURCHASE_REQUEST_CODE = 123;    
    public IabHelper mHelper;
    private String mPendingItemId;

    public native void purchaseResponse(String itemId, int responseCode);
    private PurchaseDelegate (){}
    private static PurchaseDelegate instance;
    

    private static Cocos2dxActivity mainActivity;
   /**
    * Creates the single instance on first call. mainActivity must already be set, because the
    * helper is built from it. Returns Object, so callers cast to PurchaseDelegate.
    */
   public static Object getDelegate() {
       if(instance == null) {
         instance = new PurchaseDelegate();
         instance.mHelper = new IabHelper(mainActivity, base64EncodedPublicKey);

         instance.mHelper.enableDebugLogging(true);
         
         instance.mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d(TAG, "Problem setting up in-app billing: " + result);
                    return;
                }
                Log.d(TAG, "Setup successful. Querying inventory.");
                // mGotInventoryListener is already set here, because instance field initializers
                // run inside the constructor call above.
                instance.mHelper.queryInventoryAsync(instance.mGotInventoryListener);
            }
        });
       }
       return instance;
    }	
	public static void setMainActivity(Cocos2dxActivity act) {
		mainActivity = act;
		// Called here so the billing helper is created and set up as soon as the activity is
		// known.
		getDelegate();
	}
	
	/**
	 * Example: index 3 (PRO_PACK) selects the proversion SKU, and a PurchaseRequest for it is
	 * posted to the GL thread.
	 */
	public void purchase(int PRODUCT_NAME_VALUE) {
		String productID = null;
		switch (PRODUCT_NAME_VALUE) {
			case PurchaseChtDelegate.PRODUCT_01:
				productID = "angriness2.free.tier1.v4";
				break;
			case PurchaseChtDelegate.PRODUCT_02:
				productID = "angriness2.free.tier2.v4";
				break;
			case PurchaseChtDelegate.PRODUCT_03:
				productID = "angriness2.free.tier3.v4";
				break;
			case PurchaseChtDelegate.PRO_PACK:
				productID = "angriness2.free.proversion";
				break;
			case PurchaseChtDelegate.ARCADE_PACK:			
				productID = "angriness2.free.proversion2.v4";
				break;			
		}

		mainActivity.runOnGLThread(new PurchaseRequest(productID, PURCHASE_REQUEST_CODE));
	}
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        	Log.d(TAG, "PurchaseDelegate:onQueryInventoryFinished");
        	
            if (result.isFailure()) {
                // handle error
            	Log.d(TAG, "Failed to query inventory: " + result);
                return;
            }else{
            
	            Log.d(TAG, "Query inventory was successful.");
	            // Owned SKUs are only logged; this query reports nothing to native code.
	            List<String> productIDs = inventory.getAllOwnedSkus();
	            for(String productID : productIDs){
	            	Log.d(TAG, "found :"+productID);
	            }
	            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            }
        }
    };
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        	Log.d(TAG, "PurchaseDelegate:onIabPurchaseFinished :: result.response="+result.getResponse()+
        				", result.message="+ result.getMessage()+", purchase="+purchase);
    		// Handle error
    		if (result.getResponse() == 7){
        		// Response 7 means the item is already owned, so the inventory is queried again to
        		// find the owned purchase and consume it.
        		Log.d(TAG, "Item already owned: " + result);
        		mHelper.queryInventoryAsync(mOwnedInventoryListener);
        	}            
        	else if (result.isSuccess()) 
            {
                // Consuming right after a successful purchase lets the same SKU be bought again;
                // mConsumeFinishedListener reports the outcome.
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };

    IabHelper.QueryInventoryFinishedListener mOwnedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        	Log.d(TAG, "PurchaseDelegate:onOwnedInventoryFinished");
        	// A failed query, a null pending SKU, or a SKU missing from the inventory all lead to
        	// PURCHASE_FAILED (1).
        	final String itemId = mPendingItemId;
        	Purchase owned = null;
        	if (result.isSuccess() && inventory != null && itemId != null) {
        		owned = inventory.getPurchase(itemId);
        	}
        	if (owned != null) {
        		mHelper.consumeAsync(owned, mConsumeFinishedListener);
        	} else {
        		Log.d(TAG, "Owned item not found: " + result);
        		mainActivity.runOnGLThread(new CallBackResponse(itemId,PURCHASE_FAILED));
        	}
        }
    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
        	Log.d(TAG, "PurchaseDelegate:onConsumeFinished.1 :: purchase="+purchase+", result="+result);        	
            // sku stays null when purchase is null, and that null is passed on to native code.
            String sku = null;
			if (purchase != null){
				sku = purchase.getSku();	
			}
            // Example: a consume that returns 7 posts CallBackResponse(sku, 2), so native code
            // sees the item as restored.
            if (result.getResponse() == 0) {
        		Log.d(TAG, "Consumption successful. Provisioning.");
        		mainActivity.runOnGLThread(new CallBackResponse(sku,PURCHASE_SUCCESSED));
        	} else if (result.getResponse() == 7) {
        		Log.d(TAG, "Error while consuming: " + result);
        		mainActivity.runOnGLThread(new CallBackResponse(sku,PURCHASE_RESTORED));        		
        	} else{
        		Log.d(TAG, "Error while consuming: " + result);
        		mainActivity.runOnGLThread(new CallBackResponse(sku,PURCHASE_FAILED));
        	}
        	Log.d(TAG, "PurchaseDelegate:onConsumeFinished.2");        	
        }
    };
	
    
}
