/*
 * Gets the parsed token answer, which is null once the request was cancelled.
 */
package org.wellevel.games.qihoo.appserver;

public interface TokenInfoListener {

	public void onGotTokenInfo(TokenInfo tokenInfo);
}
