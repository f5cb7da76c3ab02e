/*
 * Holds shared constants for the server calls: an invite message and three URL templates that
 * callers complete with String.format.
 */
package org.wellevel.games.qihoo;

/**
 * Each String.format("x=%s", "%s") puts a literal %s back into the text, so the templates keep
 * placeholders for later. The user URL has one slot, the access token, and always asks for id,
 * name and avatar. The token URL has three slots, filled in order as client_id, client_secret and
 * code. grant_type and redirect_uri stay fixed. The invite URL has one slot, the app id.
 */
public interface Constants {
	

	
	/**
	 * The invite-result callback in Qihoo360 hands this text on to QihooCallBack.
	 */
	public static final String SMS_MSG		=	"\u6d93\u590b\u79f7\u5a13\u544a\u5799\u5bee\u8fa9\u578e\u6d5c\u55d8\u6e41\u93c8\u3126\u6e41\u951b\u4f79\u702c\u95c5\u70ac\u7236\u93b4\ufffd\u7ec0\u53e5\u6c26\u9417\ufffd60\u934f\u3127\u6086\u9419\ue100\ue18d\u68e3\u6827\u5f42\u951b\u4f77\u7b05\u675e\u82a5\u6d3f\u93c8\u5852ad\u74a7\u72bb\ufffd\u951b\u4f79\u5666\u9428\u52eb\u53c6\u951b\ufffdhttp://map.m.360.cn/t/fjf";
	
	/**
	 * 应用服务器获取用户信息url
	 */
	public static final String APP_SERVER_URL_GET_USER_BY_TOKEN = "https://openapi.360.cn/user/me.json?"
			+ String.format("access_token=%s", "%s")
			+ "&"
			+ String.format("fields=%s", "id,name,avatar");

	/**
	 * 应用服务器获取短信邀请文本信息url
	 */
	public static final String APP_SERVER_URL_INVITE_SMS_TEXT = "http://relation.gamebox.360.cn/system/getinvitesmstext?"
			+ String.format("appid=%s", "%s");
	
	/**
	 * 应用服务器获取access_token url
	 */
	public static final String APP_SERVER_URL_GET_TOKEN_BY_CODE = "https://openapi.360.cn/oauth2/access_token?"
			+ String.format("grant_type=%s", "authorization_code")
			+ "&"
			+ String.format("client_id=%s", "%s")
			+ "&"
			+ String.format("client_secret=%s", "%s")
			+ "&"
			+ String.format("redirect_uri=%s", "oob")
			+ "&"
			+ String.format("code=%s", "%s");
	
	
	

}
