/*
 * Holds the product-index and response-code constants that PurchaseDelegate also switches on, plus
 * UI-thread entry points for exit, more games and purchase. Each entry point posts a runnable to
 * the UI thread that checks isLoadStore and does nothing more. isMusicEnabled always returns true.
 * activity must be set before any entry point runs, as Angriness2.onCreate does.
 */
package org.wellevel.games;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PurchaseChtDelegate {
	/**
	 * Product indexes 0 to 4; NO_MATCH_PRODUCT (5) falls to the default case in purchase.
	 */
	static final int PRODUCT_01 		= 0;
	static final int PRODUCT_02 		= 1;
	static final int PRODUCT_03 		= 2;
	static final int PRO_PACK 		= 3;
	static final int ARCADE_PACK 	= 4;
	static final int NO_MATCH_PRODUCT = 5;
	public static Cocos2dxActivity activity;

	
	// response codes
	static final int onBillingSuccess 		= 0;
	static final int onUserOperCancel 		= 1;
	static final int onBillingFail 			= 2;
	static final int onConfirmExit 			= 3;
	static final int onCancelExit 			= 4;
	

	
	
	public static boolean isLoadStore = false;
	
	public native static void purchaseChtResponse(int productIndex, int responseCode);

	public static boolean isMusicEnabled()
	{
		return true;
	}

	public static void exit() {		
		
		activity.runOnUiThread( new Runnable(){
            public void run(){
            	if (!PurchaseChtDelegate.isLoadStore){
				}
            };
          }
       );
	}//end exit
	
	public static void viewMoreGames(){
		activity.runOnUiThread( new Runnable(){
            public void run(){
            	if (!PurchaseChtDelegate.isLoadStore){
				}
            };
          }
       );
	}//end viewMoreGames

	public static void purchase(int PRODUCT_NAME_VALUE){

		String productID = null;
		// Example: PRO_PACK (3) and ARCADE_PACK (4) both give "000"; 5 or any other index gives
		// null, and nothing is posted.
		switch(PRODUCT_NAME_VALUE){
			case PurchaseChtDelegate.PRODUCT_01:
				productID = "001";
			break;
			case PurchaseChtDelegate.PRODUCT_02:
				productID = "002";
			break;
			case PurchaseChtDelegate.PRODUCT_03:
				productID = "003";
			break;
			case PurchaseChtDelegate.PRO_PACK:	
			case PurchaseChtDelegate.ARCADE_PACK:				
				productID = "000";
			break;
			default:
					productID = null;
			break;										
		}

		if (productID != null){
			activity.runOnUiThread( new Runnable(){
            public void run(){
            	if (!PurchaseChtDelegate.isLoadStore){
            	}//end if isLoad
            };
          }//end run
       );
		}

	}//end purchase

}
