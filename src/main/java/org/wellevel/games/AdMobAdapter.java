/*
 * Keeps the activity passed to setMainActivity in a private field; initAD, showAD and hideAD are
 * empty, so calls have no effect.
 */
package org.wellevel.games;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdMobAdapter
{
	private static Cocos2dxActivity mainActivity = null;
    public static void setMainActivity(Cocos2dxActivity act) {
    	mainActivity = act;
    }
    
	public static void initAD()
	{
	}
	
	public static void showAD()
	{
	}
	
	public static void hideAD()
	{
	}
}
