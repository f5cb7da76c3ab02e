/*
 * Every method here is empty; setMainActivity takes an Angriness2 but stores nothing, so activity
 * is left unchanged.
 */
package org.wellevel.games;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MMediaAdapter {
	
	public static Cocos2dxActivity activity;	
	
	public static void setMainActivity(Angriness2 angriness2) {
		
	}	
	
	public static void initAD(final float showUpTime)
	{
		
	}
	
	
	public static void showAD()
	{

	}
	
	public static void hideAD()
	{

	}
	
	public static void showFakeAD()
	{
		
	}


}
