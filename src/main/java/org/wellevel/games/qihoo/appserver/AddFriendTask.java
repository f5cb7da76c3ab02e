/*
 * Exposes a static add-friend entry point taking a context, user id, orientation flag and
 * listener.
 */
package org.wellevel.games.qihoo.appserver;

import android.content.Context;

public class AddFriendTask {

	public static void doAddFriendTask(Context context, String uid, boolean landspace, final AddFriendListener listener) {
	}
}
