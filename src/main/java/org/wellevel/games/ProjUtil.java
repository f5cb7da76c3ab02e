/*
 * Static device helpers that all go through the activity stored by setMainActivity, which must be
 * called first.
 */
package org.wellevel.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

public class ProjUtil {
    private static Activity mainActivity = null;
    public static void setMainActivity(Activity act) {
    	mainActivity = act;
    }
    
    public static void playVibration(){
        Vibrator v = (Vibrator)mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 300 milliseconds.
        v.vibrate(300);    	
    }
    
    public static void openURL(String url){

		// ACTION_VIEW lets the system choose an app for the URL, such as a browser for an http
		// link.
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		mainActivity.startActivity(intent);
    }
    
    public static String getAndroidDeviceID(){
    	TelephonyManager tManager = (TelephonyManager)mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
    	// getDeviceId needs the phone-state permission and can return null on devices without
    	// telephony.
    	return tManager.getDeviceId();
    }
    
    public static String getDeviceModel(){
    	return Build.MODEL;
    }
    
    public static void registPushNotification(String userID){}
}
