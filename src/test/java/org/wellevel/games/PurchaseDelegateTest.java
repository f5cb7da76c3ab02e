/*
 * Drives Google Play billing through PurchaseDelegate with the IabHelper stub. A product index
 * starts the buy screen for its SKU; a result handed back to the activity goes through
 * handleActivityResult, and the game hears purchaseResponse with a SKU and code, or nothing on
 * cancel.
 */
package org.wellevel.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.util.IabHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDelegateTest {
	private Angriness2 activity;
	private PurchaseDelegate delegate;

	@Before
	public void startGame() {
		activity = GameShadows.startGame();
		// startGame has made a new delegate, so each test gets a fresh helper and empty inventory.
		delegate = (PurchaseDelegate) PurchaseDelegate.getDelegate();
	}

	/** Asks for the product as the game does and gives back the buy screen that was started. */
	private Intent buyScreen(int productIndex) {
		// The purchase is started from work posted to the GL thread, so the buy screen exists only
		// after runGLThread.
		delegate.purchase(productIndex);
		GameShadows.runGLThread();
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private void answer(Intent buyScreen, int resultCode, Intent data) {
		// receiveResult calls the activity's onActivityResult with the request code the buy screen
		// was started with, which the stub needs to match before it handles the result.
		shadowOf(activity).receiveResult(buyScreen, resultCode, data);
		GameShadows.runGLThread();
	}

	@Test
	public void paidPurchaseIsConsumedAndReachesGame() {
		Intent buyScreen = buyScreen(PurchaseChtDelegate.PRO_PACK);

		// Only a test hands the activity a paid result; the store stand-in never does.
		answer(buyScreen, Activity.RESULT_OK, new Intent().putExtra(IabHelper.RESPONSE_CODE, 0).putExtra(
				IabHelper.INAPP_PURCHASE_DATA, "{\"productId\":\"" + buyScreen.getStringExtra(IabHelper.ITEM_ID) + "\"}"));

		// The stub adds the paid item to its inventory, so a consume finds and erases it; 0 is
		// what the game then hears.
		assertEquals(List.of("purchaseResponse angriness2.free.proversion 0"), GameShadows.told);
	}

	@Test
	public void eachProductIndexStartsBuyScreenForItsOwnSku() {
		// Indexes 0 to 4 in order; index 3 is PRO_PACK and 4 is ARCADE_PACK, as the other tests'
		// expected SKUs show.
		String[] skus = {"angriness2.free.tier1.v4", "angriness2.free.tier2.v4", "angriness2.free.tier3.v4",
				"angriness2.free.proversion", "angriness2.free.proversion2.v4"};
		for (int index = 0; index < skus.length; index++) {
			assertEquals(skus[index], buyScreen(index).getStringExtra(IabHelper.ITEM_ID));
		}
	}

	@Test
	public void alreadyOwnedTellsGameFailedForPendingSku() {
		// The stub passes response 7 on unchanged and gives no Purchase, yet the game hears code 1
		// with the SKU of the purchase it started.
		answer(buyScreen(PurchaseChtDelegate.ARCADE_PACK), Activity.RESULT_OK, new Intent().putExtra(IabHelper.RESPONSE_CODE, 7));

		assertEquals(List.of("purchaseResponse angriness2.free.proversion2.v4 1"), GameShadows.told);
	}

	@Test
	public void cancelledBuyScreenTellsGameNothing() {
		// RESULT_CANCELED with null data becomes user-cancelled (1) in the stub, and the game is
		// expected to hear nothing at all.
		answer(buyScreen(PurchaseChtDelegate.PRODUCT_01), Activity.RESULT_CANCELED, null);

		assertEquals(List.of(), GameShadows.told);
	}
}
