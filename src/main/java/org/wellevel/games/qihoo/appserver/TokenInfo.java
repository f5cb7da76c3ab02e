package org.wellevel.games.qihoo.appserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's OAuth2 token answer.
 */
public class TokenInfo {

	private String mAccessToken;

	public String getAccessToken() {
		return mAccessToken;
	}

	/**
	 * Returns null for a null or unparsable answer. An answer without "access_token" gives a
	 * TokenInfo whose access token is null.
	 */
	public static TokenInfo parseJson(String jsonString) {
		if (jsonString == null)
			return null;
		try {
			JSONObject json = new JSONObject(jsonString);
			TokenInfo tokenInfo = new TokenInfo();
			tokenInfo.mAccessToken = json.optString("access_token", null);
			return tokenInfo;
		} catch (JSONException e) {
			return null;
		}
	}
}
