/*
 * Fetches the invite SMS text for an app key with a GET request and hands the raw response string
 * to an InviteSmsTextListener. At most one request is tracked at a time.
 */
package org.wellevel.games.qihoo.appserver;

import android.content.Context;
import android.util.Log;

import org.wellevel.games.qihoo.Constants;
import org.wellevel.games.qihoo.common.SdkHttpListener;
import org.wellevel.games.qihoo.common.SdkHttpTask;

public class InviteSmsTextTask {

	/**
	 * Holds the request in flight. It is cleared when a response or a cancel arrives, and it is
	 * guarded by the class lock in doRequest and doCancel.
	 */
	private static SdkHttpTask sSdkHttpTask = null;

	/**
	 * 短信邀请请求动态文本接口, 注意：每次生成新token才能调用此接口生成新的短信文本内容
	 * 
	 * @param appKey
	 */
	public static synchronized void doRequest(Context context, String appKey,
			final InviteSmsTextListener listener) {
		Log.d("Qihoo", "");
		// The app key fills the template's single appid slot.
		String urlString = String.format(Constants.APP_SERVER_URL_INVITE_SMS_TEXT, appKey);

		// A new request cancels the previous one, so only the latest call tracks a live task.
		if (sSdkHttpTask != null)
		    sSdkHttpTask.cancel(true);
		sSdkHttpTask = new SdkHttpTask(context);
		sSdkHttpTask.doGet(new SdkHttpListener(){
			@Override
			public void onResponse(String httpResult){	
				if(listener != null)
					listener.onInviteSmsTextResult(httpResult);
				// Cleared after the listener runs so that doCancel has nothing left to cancel.
				sSdkHttpTask = null;
			}
			
			@Override
		    public void onCancelled(){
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
