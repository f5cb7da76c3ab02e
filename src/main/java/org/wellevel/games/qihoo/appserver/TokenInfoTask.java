/*
 * Exchanges an authorization code for an access token with one GET request, parses the reply with
 * TokenInfo.parseJson, and reports it to a TokenInfoListener. The client secret comes from
 * Qihoo360.mAppSecret, so it must be set before doRequest is called.
 */
package org.wellevel.games.qihoo.appserver;

import android.content.Context;

import org.wellevel.games.qihoo.Constants;
import org.wellevel.games.qihoo.Qihoo360;
import org.wellevel.games.qihoo.common.SdkHttpListener;
import org.wellevel.games.qihoo.common.SdkHttpTask;

public class TokenInfoTask {
    
    /**
     * Tracks the single request in flight. It is reset to null on both response and cancel.
     */
    private static SdkHttpTask sSdkHttpTask = null;

	/**
	 * 根据授权码获取回调用户access token
	 * 
	 * @param authorizationCode
	 * @param appKey
	 * @param listener
	 */
	
	public static synchronized void doRequest(Context context, String authorizationCode, String appKey,
			final TokenInfoListener listener) {
		
		// The arguments fill client_id, client_secret and code, in that order. If mAppSecret is
		// still null, String.format writes the text "null" into the URL.
		String urlString = String.format(Constants.APP_SERVER_URL_GET_TOKEN_BY_CODE, appKey, Qihoo360.mAppSecret,
				authorizationCode);
		
		// Only one exchange runs at a time, so a repeated call cancels the earlier one.
		if (sSdkHttpTask != null)
		    sSdkHttpTask.cancel(true);
		sSdkHttpTask = new SdkHttpTask(context);
		sSdkHttpTask.doGet(new SdkHttpListener(){
			@Override
			public void onResponse(String httpResult){
				TokenInfo tokenInfo = TokenInfo.parseJson(httpResult);
				// The parsed result is passed on without checks, and Qihoo360's listener then
				// rejects a null token or an empty access token.
				listener.onGotTokenInfo(tokenInfo);
				sSdkHttpTask = null;
			}
			
			@Override
		    public void onCancelled(){
				// A cancelled exchange reaches the listener as null, which Qihoo360 reports as a
				// failed login.
				listener.onGotTokenInfo(null);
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
