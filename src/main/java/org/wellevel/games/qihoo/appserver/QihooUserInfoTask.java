/*
 * Fetches the user's id, name and avatar for an access token, parses the reply with
 * QihooUserInfo.parseJson, and passes the result to the listener. A new request replaces and
 * cancels any request still in flight.
 */
package org.wellevel.games.qihoo.appserver;

import android.content.Context;

import org.wellevel.games.qihoo.Constants;
import org.wellevel.games.qihoo.common.SdkHttpListener;
import org.wellevel.games.qihoo.common.SdkHttpTask;

public class QihooUserInfoTask {

	private static SdkHttpTask sSdkHttpTask = null;

	/**
	 * 获取用户信息
	 * 
	 * @param token为有效的access token
	 * @param appKey为
	 *            应用的appkey
	 * @param listener为用户获取用户信息的回调
	 */
	public static synchronized void doRequest(Context context, String token, String appKey, final QihooUserInfoListener listener) {
		// The token fills the template's only placeholder.
		String urlString = String.format(Constants.APP_SERVER_URL_GET_USER_BY_TOKEN, token);
		
		// Cancelling the old task may trigger its onCancelled, which reports null to that task's
		// listener.
		if (sSdkHttpTask != null)
		    sSdkHttpTask.cancel(true);
		sSdkHttpTask = new SdkHttpTask(context);
		sSdkHttpTask.doGet(new SdkHttpListener(){
			@Override
			public void onResponse(String httpResult){
				QihooUserInfo userInfo = QihooUserInfo.parseJson(httpResult);
				// The parsed object goes to the listener as is, so its validity is left for the
				// listener to check.
				listener.onGotUserInfo(userInfo);
				sSdkHttpTask = null;
			}
			
			@Override
		    public void onCancelled(){
				// A cancel is reported as null. Qihoo360's listener treats this the same as an
				// invalid user.
				listener.onGotUserInfo(null);
				sSdkHttpTask = null;
			}
		}, urlString);

	}
	
	/**
	 * 取消当前task任务
	 */
	public static synchronized boolean doCancel(){
		boolean cancelled = false; 
		if(sSdkHttpTask != null)
			cancelled = sSdkHttpTask.cancel(true);
		return cancelled;
	}
}
