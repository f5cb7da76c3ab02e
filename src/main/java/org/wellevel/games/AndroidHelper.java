package org.wellevel.games;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Stores the activity passed to setMainActivity, like the other helpers.
 */
public class AndroidHelper {
	private static Cocos2dxActivity mainActivity = null;
    public static void setMainActivity(Cocos2dxActivity act) {
    	mainActivity = act;
    }
}
