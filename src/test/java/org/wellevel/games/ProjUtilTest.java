/*
 * Checks ProjUtil's device helpers against Robolectric's shadows: a 300 ms vibration, an
 * ACTION_VIEW intent for an opened URL, the device id from TelephonyManager and the model from
 * Build.
 */
package org.wellevel.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ProjUtilTest {

	@Test
	public void deviceUtilitiesReachTheDevice() {
		Angriness2 activity = GameShadows.startGame();
		// The shadowed getDeviceId checks READ_PHONE_STATE, so the permission is granted before
		// the id is read.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");

		ProjUtil.playVibration();
		ProjUtil.openURL("http://www.example.com/game");

		assertEquals(300, ((ShadowVibrator) shadowOf(activity.getSystemService(Vibrator.class))).getMilliseconds());
		// getNextStartedActivity gives the next intent the activity started and removes it from
		// the queue.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://www.example.com/game"), view.getData());
		assertEquals("860000000000001", ProjUtil.getAndroidDeviceID());
		assertEquals(Build.MODEL, ProjUtil.getDeviceModel());
	}
}
