package org.wellevel.games.qihoo.common;

public interface SdkHttpListener {

	/**
	 * Gets the response body, or null when the request failed.
	 */
	public void onResponse(String response);

	public void onCancelled();
}
