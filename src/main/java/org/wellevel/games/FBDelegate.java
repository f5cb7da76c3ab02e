/*
 * Static entry points whose methods all have empty bodies; isLogin always returns false. The class
 * extends Application but uses only static members. Angriness2.onCreate sets mainActivity, and
 * Angriness2.onActivityResult checks FB_REQUEST_CODE in a branch that does nothing.
 */
package org.wellevel.games;

import android.app.Application;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FBDelegate extends Application {
	
	/**
	 * Must differ from PurchaseDelegate.PURCHASE_REQUEST_CODE (123), because onActivityResult
	 * tests this value first.
	 */
	public static int FB_REQUEST_CODE = 19861;
    
    //main activity
	public static Cocos2dxActivity mainActivity;
	public static void setMainActivity(Cocos2dxActivity act) {
		mainActivity = act;
	}
	public static void initFB(String appIdSetByCocos,String testFuncSetByCocos){}
	public static void restoreSession(){}
	public static boolean isLogin(){return false;} 
	public static void checkFBAppIdChange()
	{
		
	}
	public static void loginAndCheckFBAppId(String testFuncSetByCocos)
	{
  		
	}
	public static void login()
	{
  		
	}	

	public static void logout(int isLogoutFromFB) {}
	public static void requestMe() {}
	public static void requestFriends(){}
	public static void inviteFriends(final String dialogTile,final String msg){}

	public static void inviteMaxNumFriends(final String dialogTile,final String msg){}
	public static void setInviteIds(final String _b_inviteIds){}
	public static void publishScore(final String msg, final String score){}	
	public static void detectLike(String url){}
	public static void openFanPage(String url, String appId){}	
	public static void endFBFlow(int success, String message){}
}
