/*
 * Launches the game's activity and checks what the launch sets up: the GL view as first content
 * child, a resumed activity, a billing helper and the Egame SDK's init. It also checks that only
 * the search key is consumed, that destroying the activity disposes the billing helper, and that
 * ConnectChecker follows the shadowed network state.
 */
package org.wellevel.games;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: runs the game's activity as Android would launch it, with the log on standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class Angriness2Test {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Angriness2 activity = GameShadows.startGame();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(activity.isResumed());
		// A non-null mHelper means the launch created the IabHelper.
		assertNotNull(((PurchaseDelegate) PurchaseDelegate.getDelegate()).mHelper);
		// The Egame stub logs "init" plus the activity's class name, so this proves EgamePay.init
		// ran during launch.
		assertTrue(ShadowLog.getLogsForTag("EgamePay").stream().anyMatch(log -> log.msg.startsWith("init")));
	}

	@Test
	public void searchKeyIsConsumedAndOtherKeysAreNot() {
		Angriness2 activity = GameShadows.startGame();

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void onDestroyDisposesAndClearsBillingHelper() {
		// The controller is built by hand, since startGame gives only the activity and the test
		// needs the controller to destroy it.
		GameShadows.newProcess();
		ActivityController<Angriness2> controller = Robolectric.buildActivity(Angriness2.class).setup();
		PurchaseDelegate delegate = (PurchaseDelegate) PurchaseDelegate.getDelegate();

		controller.destroy();

		// The delegate was fetched before destroy so the same object's field can be checked.
		assertNull(delegate.mHelper);
		// The IabHelper stub logs only with debug logging on, so this also shows the game enabled
		// it.
		assertTrue(ShadowLog.getLogsForTag("IabHelper").stream().anyMatch(log -> log.msg.equals("Disposing.")));
	}

	@Test
	public void connectCheckerAnswersFalseOnceNetworkIsDisconnected() {
		Angriness2 activity = GameShadows.startGame();
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric's default active network counts as connected, so this holds before any
		// change.
		assertTrue(ConnectChecker.isInternetWorking());

		// The new NetworkInfo is non-null but not connected, so isInternetWorking falls to false
		// on isConnected rather than on a null check.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

		assertFalse(ConnectChecker.isInternetWorking());
	}
}
