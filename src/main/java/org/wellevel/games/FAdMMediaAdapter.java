package org.wellevel.games;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * showAd always returns false, meaning failure, and preloadAd does nothing.
 */
public class FAdMMediaAdapter 
{	
	public static Cocos2dxActivity activity;
	
	public static void preloadAd()
	{
		
	}
	
	/**
	 * 
	 * @return  boolean value, failed if false
	 */
	public static boolean showAd()
	{
		return false;
	}
}
