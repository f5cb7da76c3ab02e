package org.wellevel.games.qihoo;

/**
 * The game's side of the 360 callbacks that Qihoo360 posts.
 */
public class QihooCallBack {
	public static native void doSdkCheckAutoLoginCallBack(boolean autologin);

	public static native void doSdkInviteFriendCallback(String data, int status, String smsMsg);
}
