package org.wellevel.games.qihoo.appserver;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's user answer, with the fields that Constants.APP_SERVER_URL_GET_USER_BY_TOKEN asks
 * for.
 */
public class QihooUserInfo {

	private String mId;

	/**
	 * Valid when the answer names a user id.
	 */
	public boolean isValid() {
		return !TextUtils.isEmpty(mId);
	}

	/**
	 * Returns null for a null or unparsable answer.
	 */
	public static QihooUserInfo parseJson(String jsonString) {
		if (jsonString == null)
			return null;
		try {
			JSONObject json = new JSONObject(jsonString);
			QihooUserInfo userInfo = new QihooUserInfo();
			userInfo.mId = json.optString("id", null);
			return userInfo;
		} catch (JSONException e) {
			return null;
		}
	}
}
