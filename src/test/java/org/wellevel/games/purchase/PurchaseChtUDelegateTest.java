/*
 * Tests the Egame purchase delegate against the SDK stub, which never pays and confirms exit at
 * once. It checks which product each index reports back with what code, that nothing happens
 * before init, that the exit dialog tells the game and finishes the activity, that more-games
 * reaches the SDK, that the shop dialog is reused and closes by either button or back, and the SIM
 * operator table.
 */
package org.wellevel.games.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.wellevel.games.Angriness2;
import org.wellevel.games.GameShadows;

@RunWith(RobolectricTestRunner.class)
public class PurchaseChtUDelegateTest {

	/** The product that each index comes back as, or -1 for none; the stand-in SDK never pays. */
	private static final int[] REPORTED_PRODUCT = {0, 1, 2, 4, 4, -1, 6};

	/**
	 * The stub logs init, each pay with its parameter map, exit and moreGame under the EgamePay
	 * tag; this matches on any part of a message.
	 */
	private static boolean sdkLogged(String part) {
		return ShadowLog.getLogsForTag("EgamePay").stream().anyMatch(log -> log.msg.contains(part));
	}

	@Test
	public void eachProductPaysWithItsCodeAndReportsBackFailed() {
		GameShadows.startGame();
		for (int index = 0; index < REPORTED_PRODUCT.length; index++) {
			// Cleared per index, so only this purchase's report is compared.
			GameShadows.told.clear();
			PurchaseChtUDelegate.purchase(index);
			GameShadows.runGLThread();

			// Index 3 gives REPORTED_PRODUCT[3] = 4, so "purchaseChtResponse 4 2" is expected;
			// index 5 is -1, so nothing is expected.
			assertEquals("index " + index, REPORTED_PRODUCT[index] < 0 ? List.of()
					: List.of("purchaseChtResponse " + REPORTED_PRODUCT[index] + " 2"), GameShadows.told);
		}
		// The stub logs the pay map's text, so at least one pay carried priority=sms.
		assertTrue(sdkLogged("priority=sms"));
	}

	@Test
	public void purchaseBeforeInitDoesNothing() {
		GameShadows.startGame();
		// The launch has already initialised the delegate; clearing the flag puts it back in its
		// state before init.
		GameShadows.setStatic(PurchaseChtUDelegate.class, "isInitializeApp", false);

		PurchaseChtUDelegate.purchase(0);
		GameShadows.runGLThread();

		assertEquals(List.of(), GameShadows.told);
		// No "pay" text in any EgamePay log means pay was never called; init and moreGame messages
		// must not contain that word.
		assertFalse(sdkLogged("pay"));
	}

	@Test
	public void exitDialogRunsSdkExitAndFinishes() {
		Angriness2 activity = GameShadows.startGame();

		PurchaseChtUDelegate.exit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The stub's exit calls listener.exit() at once, and the game should then hear product 0
		// with code 3.
		GameShadows.runGLThread();

		assertEquals(List.of("purchaseChtResponse 0 3"), GameShadows.told);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGameAsksSdk() {
		GameShadows.startGame();

		// The stub's moreGame only logs, so the log is the one sign of the call.
		PurchaseChtUDelegate.DXmoreGame();

		assertTrue(sdkLogged("moreGame"));
	}

	@Test
	public void shopDialogIsBuiltOnceAndDismissed() {
		GameShadows.startGame();

		PurchaseChtUDelegate.ToShopInfo();
		AlertDialog dialog = PurchaseChtUDelegate.toShopDialog;
		assertEquals("游戏点数不足", shadowOf(dialog).getTitle());
		// The search key is consumed and leaves the dialog showing.
		assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameShadows.runGLThread();
		assertFalse(dialog.isShowing());

		PurchaseChtUDelegate.ToShopInfo();
		// A second ToShopInfo shows the same dialog object again instead of building another.
		assertSame(dialog, PurchaseChtUDelegate.toShopDialog);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		GameShadows.runGLThread();
		assertFalse(dialog.isShowing());

		PurchaseChtUDelegate.ToShopInfo();
		// Unlike the alerts of AlertDelegate, this dialog closes on back.
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void simTypeIsReadFromReadySimAtInit() {
		GameShadows.newProcess();
		// Built without setup, so the SIM state and operator are in place before the launch reads
		// them.
		ActivityController<Angriness2> controller = Robolectric.buildActivity(Angriness2.class);
		TelephonyManager telephony = controller.get().getSystemService(TelephonyManager.class);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony).setSimOperator("46003");

		controller.setup();
		// "46003" is in the group that maps to 2.
		assertEquals(2, PurchaseChtUDelegate.getSIMType());

		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		// initSIMType reads the SIM again; with no SIM the type falls to 0.
		PurchaseChtUDelegate.initSIMType();
		assertEquals(0, PurchaseChtUDelegate.getSIMType());
	}

	@Test
	public void operatorTableFallsBackToMobile() {
		// 46000/46002/46007/46020 give 0, 46001/46006 give 1, 46003/46005/46011 give 2; an empty,
		// malformed or foreign code falls back to 0.
		String[] codes = {"46000", "46002", "46007", "46020", "46001", "46006", "46003", "46005", "46011", "", "4600x", "31026"};
		int[] types = {0, 0, 0, 0, 1, 1, 2, 2, 2, 0, 0, 0};
		for (int i = 0; i < codes.length; i++) {
			assertEquals(codes[i], types[i], PurchaseChtUDelegate.getOperatorByMnc(codes[i]));
		}
	}
}
