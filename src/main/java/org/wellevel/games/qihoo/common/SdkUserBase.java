/*
 * Static helpers for the login flow, sharing one activity reference. getImei reads the device
 * identifier from the telephony service through that reference.
 */
package org.wellevel.games.qihoo.common;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.wellevel.games.qihoo.appserver.QihooUserInfo;
import org.wellevel.games.qihoo.appserver.TokenInfo;

public class SdkUserBase{

	private static Cocos2dxActivity mActivity = null;
	/**
	 * Public flag that other classes can read or set.
	 */
	public static boolean isDoSdkGetContactContent = false;

	public static void doSdkCheckAutoLogin() {
	}

	public static void doSdkLogin(boolean isLandscape, boolean isTransparent,
	        String clientId) {
	}

	private static void doSdkLogin(boolean isLandscape, boolean isTransparent,
	        String clientId, boolean isShowCloseIcon) {
	}

	public static void doSdkGetGameFriend(final QihooUserInfo userInfo,final TokenInfo mTokenInfo) {
	}

	
	private static Intent getGetContactContentIntent(TokenInfo token, boolean isLandscape) {
		return null;
	}

	private static String parseAuthorizationCode(String results) {
		return null;
	}

	/**
	 * 获取IMEI码
	 * 
	 * @return
	 */
	private static String getImei() {
	    // Needs mActivity to be non-null, because the telephony service is looked up through it.
	    TelephonyManager telephonyManager = (TelephonyManager) mActivity
                .getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId needs the phone-state permission and can return null when
        // no identifier is available. That value is returned unchanged.
        String imei = telephonyManager.getDeviceId();
		return imei;
	}

	private static boolean checkLoginInfo(final QihooUserInfo ui) {
		return true;
	}

}
