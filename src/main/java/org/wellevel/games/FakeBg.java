/*
 * A solid green view added to a given parent at a fixed size. Touching it notifies native code on
 * the GL thread and removes the parent from its RelativeLayout on the UI thread. Call addToScreen
 * before any touch, because onTouchEvent reads bgParent.
 */
package org.wellevel.games;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

class FakeBg extends View{	  
	
	public FakeBg(Context context) {
		super(context);
		// The cast fails unless the context is a Cocos2dxActivity.
		mainActivity = (Cocos2dxActivity)context;		
		setBackgroundColor(Color.rgb(124, 190, 22));		
	}
	private Cocos2dxActivity mainActivity;
	private ViewGroup bgParent;
	public void addToScreen(ViewGroup parent,int width,int height)
	{		
		bgParent = parent;
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);	
		setLayoutParams(layoutParams);			
		final FakeBg bg = this;
		final Runnable action = new Runnable() {
			
			@Override
			public void run() {					
				// addView runs on the UI thread because Android views may only be changed there.
				bgParent.addView(bg);
				
			}
		};
		((Activity)getContext()).runOnUiThread(action);
		
	}		
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {	
		mainActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				FakeIntro.clickFakeIntro();
				
			}
		});		
		mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				RelativeLayout adRelativeLayout = (RelativeLayout)bgParent.getParent();
				// Removes bgParent, not this view, so everything inside that parent disappears
				// too.
				adRelativeLayout.removeView(bgParent);
				
			}
		});
		// Returning false leaves the event unconsumed, so later events of the same gesture are not
		// sent here.
		return false;
	}
	
}
