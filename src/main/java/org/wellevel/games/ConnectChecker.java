package org.wellevel.games;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether the device's active network is connected. It sends no traffic, so a connected
 * network without a route to the internet still counts as working. setMainContext and
 * initConnectCheck must be called first.
 */
public class ConnectChecker {
	private static Context mainContext = null;
	private static ConnectivityManager connectivityManager = null;

	public static void setMainContext(Context context) {
		mainContext = context;
	}

	public static void initConnectCheck() {
		connectivityManager = (ConnectivityManager)mainContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static boolean isInternetWorking() {
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
