/*
 * Holds a public activity reference set by Angriness2; all four ad methods have empty bodies and
 * return without doing anything.
 */
package org.wellevel.games;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdMobclixAdapter {
	
	public static Cocos2dxActivity activity;	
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
