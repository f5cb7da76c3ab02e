/*
 * Gets the parsed user answer, which may be null or lack an id.
 */
package org.wellevel.games.qihoo.appserver;

public interface QihooUserInfoListener {

	public void onGotUserInfo(QihooUserInfo userInfo);
}
