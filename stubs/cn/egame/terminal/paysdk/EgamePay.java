/*
 * Stand-in for the Egame (China Telecom) pay SDK, not the billing service: it answers unpaid,
 * takes its own exit confirmation as given, and opens no more-games page.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	/** The error code of a payment that this stand-in never takes. */
	public static final int PAY_STATUS_NOT_PAID = -1;

	private static final String TAG = "EgamePay";

	public static void init(Activity activity) {
		Log.d(TAG, "init " + activity.getClass().getName());
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		Log.d(TAG, "pay " + payParams + ": not paid");
		listener.payFailed(payParams, PAY_STATUS_NOT_PAID);
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		Log.d(TAG, "exit confirmed");
		listener.exit();
	}

	public static void moreGame(Activity activity) {
		Log.d(TAG, "moreGame asked for by " + activity.getClass().getName());
	}
}
