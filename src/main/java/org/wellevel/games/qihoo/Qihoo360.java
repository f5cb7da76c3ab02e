/*
 * Static bridge between a Cocos2dx activity and the login and invite flow. init must run first,
 * because the callbacks post work through mActivity onto the GL or UI thread. The token and
 * user-info listeners share mProgress, mTokenInfo and mQihooUserInfo. Each closes the progress
 * dialog and reports failure through doSdkLoginCallback, and stores its result only when the
 * result is usable. Auto-login checks go through SdkUserBase, and the result comes back on the GL
 * thread.
 */
package org.wellevel.games.qihoo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.wellevel.games.qihoo.appserver.AddFriendListener;
import org.wellevel.games.qihoo.appserver.QihooUserInfo;
import org.wellevel.games.qihoo.appserver.QihooUserInfoListener;
import org.wellevel.games.qihoo.appserver.TokenInfo;
import org.wellevel.games.qihoo.appserver.TokenInfoListener;
import org.wellevel.games.qihoo.common.SdkUserBase;
import org.wellevel.games.qihoo.utils.ProgressUtil;

public class Qihoo360  {	
	
	private static final String TAG = "Qihoo360";
	
	/*
	 * 这里定义界面是横屏或是竖屏，mIsLandScape = true为横屏， mIsLandScape = false 为竖屏
	 */
	private static final boolean mIsLandScape = false;
	
	/*
	 * 这里定义界面背景是透明还以是实体，mIsTransparent = true为透明，mIsTransparent = false为实体
	 */
	private static final boolean mIsTransparent = true;
	
	/**
	 * Null until init is called; every method that posts a Runnable dereferences it.
	 */
	public static Cocos2dxActivity mActivity = null;
	
	/*
	 * 应用appSecret, 由360服务后台分配
	 */
	public static String mAppSecret = null;
	
	public static String SMS_MSG		=	"\u6d93\u590b\u79f7\u5a13\u544a\u5799\u5bee\u8fa9\u578e\u6d5c\u55d8\u6e41\u93c8\u3126\u6e41\u951b\u4f79\u702c\u95c5\u70ac\u7236\u93b4\ufffd\u7ec0\u53e5\u6c26\u9417\ufffd60\u934f\u3127\u6086\u9419\ue100\ue18d\u68e3\u6827\u5f42\u951b\u4f77\u7b05\u675e\u82a5\u6d3f\u93c8\u5852ad\u74a7\u72bb\ufffd\u951b\u4f79\u5666\u9428\u52eb\u53c6\u951b\ufffdhttp://map.m.360.cn/t/fjf";

	/**
	 * Shared by both listeners, which dismiss it through ProgressUtil.
	 */
	private static ProgressDialog mProgress = null;
	
	/*
	 * 保存Token信息的变量
	 */
	private static TokenInfo mTokenInfo = null;
	
	/*
	 * 保存用户信息的变量
	 */
	private static QihooUserInfo mQihooUserInfo = null;

	/*
	 * 获取token信息的回调
	 */
	public static final TokenInfoListener mTokenInfoListener = new TokenInfoListener() {
		@Override
		public void onGotTokenInfo(TokenInfo ti) {
			// A null result and an empty access token count as the same failure. The dialog is
			// closed and failure is reported without touching mTokenInfo, so an earlier token
			// stays in place.
			if (ti == null || TextUtils.isEmpty(ti.getAccessToken())) {
				ProgressUtil.dismiss(mProgress);
				doSdkLoginCallback(false);
				return;
			}
			// Only a token with a non-empty access token reaches this point.
			mTokenInfo = ti;
		}
	};
	
	/*
	 * 获取用户信息的回调
	 */
	public static final QihooUserInfoListener mQihooUserInfoListener = new QihooUserInfoListener() {
		@Override
		public void onGotUserInfo(final QihooUserInfo ui) {
			// Dismissed before the validity check, so both success and failure close the dialog.
			ProgressUtil.dismiss(mProgress);
			// A null object and one whose isValid returns false are both treated as a failed
			// login.
			if (ui == null || !ui.isValid()) {
				doSdkLoginCallback(false);
				return;
			}
			mQihooUserInfo = ui;
		}
	};
	
	/*
	 * 发送好友邀请的回调
	 */
	public static final AddFriendListener mAddFriendListener = new AddFriendListener() {
		@Override
		public void onAddFriendTaskResult(String result) {
		}
	};

	/**
	 * Stores the activity that all later thread posting relies on.
	 */
	public static void init(final Cocos2dxActivity activity){
		mActivity = activity;
	}
	
	public static void getSmsText(){

	}

	public static void destroy() {

	}
		
	/*
	 * 此方法用于检测是否已经登录
	 */
	public static void doSdkCheckAutoLogin() {
		Log.d(TAG, "doSdkCheckAutoLogin");
		// The result arrives later through doSdkCheckAutoLoginCallBack.
		SdkUserBase.doSdkCheckAutoLogin();
	}

	public static void doSdkLogin(String droidGameName) {

	}
	
	public static void doSdkGetContactContent() {

	}
	
	public static void doSdkInviteFriend(String droidGameName) {

	}
	
	/*
	 * 接收API回调接口结果
	 */
	public static void doSdkCheckAutoLoginCallBack(final boolean autologin) {
		Log.d(TAG, "doSdkCheckAutoLoginCallBack autologin: " + autologin);
		// Posted to the Cocos2d-x GL thread so QihooCallBack runs there and not on the caller's
		// thread. autologin is final so the Runnable can capture it.
		mActivity.runOnGLThread(new Runnable(){
	          @Override
	          public void run() {
	        	  QihooCallBack.doSdkCheckAutoLoginCallBack(autologin);
	          }
	     });
	}
		
	public static void doSdkLoginCallback(final boolean isSuccess){
	}
	
	
	public static void doSdkGetContactContentCallBack(final String jsonData) {
	}
	
	public static void doSdkInviteFriendCallback(final String data, final int status) {
		Log.d(TAG, "doSdkInviteFriendCallback data: " + data + " status: " + status);
	     // This result goes to the UI thread rather than the GL thread, and the invite text from
	     // Constants is passed as the third argument.
	     mActivity.runOnUiThread(new Runnable(){
	          @Override
	          public void run() {
	        	  QihooCallBack.doSdkInviteFriendCallback(data, status, Constants.SMS_MSG); 
	          }
	     });
	}
	
	public static void doSdkDisplayGameFriendRank(){
		 
	}
	
	public static void doSdkUploadScore(final int score) {
	     
	}

	
	
	/**
	 * Returns true for a non-null user whose isValid is true. Otherwise it posts a short toast on
	 * the UI thread and returns false, so callers can stop early.
	 */
	private static boolean checkLoginInfo(final QihooUserInfo ui) {
		if ((ui != null) && ui.isValid())
			return true;
		mActivity.runOnUiThread(new Runnable(){
	          @Override
	          public void run() {
	        	   Toast.makeText(mActivity, "\u9700\u8981\u767b\u5f55\u624d\u80fd\u6267\u884c\u6b64\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
	          }
		});
		return false;
	}
	
	/*
	 * 获取玩家游戏好友排行榜的intent
	 */
	private static Intent getDisplayGameRankIntent(TokenInfo token, boolean screenOrientation) {
		return null;
	}

	public static void onGotAuthorizationCode(String code) {
	}
	
	public static void setUserInfo(final QihooUserInfo ui, final TokenInfo ti) {
	}
	
}
