/*
 * One callback that hands over an invite SMS text result as a string.
 */
package org.wellevel.games.qihoo.appserver;

public interface InviteSmsTextListener {

	public void onInviteSmsTextResult(String result);
}
