/*
 * One callback that hands over an add-friend task's result as a string.
 */
package org.wellevel.games.qihoo.appserver;

public interface AddFriendListener {

	public void onAddFriendTaskResult(String result);
}
