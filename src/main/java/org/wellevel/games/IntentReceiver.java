/*
 * A broadcast receiver whose onReceive ignores every intent it gets.
 */
package org.wellevel.games;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
