/*
 * Host activity that loads the native game library, hands itself to each Java helper class through
 * static setters and fields, and routes activity results to the billing helper. onCreate sets up
 * that shared activity before any helper uses it. PurchaseDelegate.setMainActivity also creates
 * the billing singleton, whose helper onDestroy disposes.
 */
package org.wellevel.games;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.wellevel.games.purchase.PurchaseChtUDelegate;
import org.wellevel.games.qihoo.Qihoo360;

public class Angriness2 extends Cocos2dxActivity {
	
    static {
        // Runs once when the class loads, before onCreate, so the native methods declared in the
        // helper classes can be called.
        System.loadLibrary("game");
    }	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
		AndroidHelper.setMainActivity(this);
		AlertDelegate.setMainActivity(this);
		ConnectChecker.setMainContext(this);
		ConnectChecker.initConnectCheck();
		ProjUtil.setMainActivity(this);
		FBDelegate.setMainActivity(this);
		PurchaseDelegate.setMainActivity(this);
		
	    // The connectivity result is only logged, and startup continues either way.
	    if(ConnectChecker.isInternetWorking()){
	    	Log.d("Qihoo", "Have Internet !!");
	    }else{
	    	Log.d("Qihoo", "NO Internet !!");
	    }
	    
	    //setup adapters
	    AdMobAdapter.setMainActivity(this);
	    InMobiAdapter.setMainActivity(this);
	    MMediaAdapter.setMainActivity(this);
	    PurchaseChtDelegate.activity = this;
	    
	    AdMobclixAdapter.activity = this;
	    AdSmaatoAdapter.activity = this;
	    AdTapitAdapter.activity = this;
	    AdMoPubAdapter.activity = this;
	    
	    FAdMMediaAdapter.activity = this;
	    FAdInMobiAdapter.activity = this;
	    
	    
	    
	    Qihoo360.init(this);
	    
	    PurchaseChtUDelegate.init(this);
	    //setup end
	}
	

	//new onCreateView for GLSurface
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView gv = new Cocos2dxGLSurfaceView(this);
		// Gives the 565 color format with no alpha, a 16-bit depth buffer and no stencil.
		gv.setEGLConfigChooser(5, 6, 5, 0, 16, 0);
		return gv;
	}	
	
	public void onStart() {
      super.onStart();
	}
	
	/**
	 * Named Stop rather than onStop, so it is not a lifecycle override and runs only when called
	 * directly.
	 */
	public void Stop() {
		super.onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		PurchaseDelegate pd = (PurchaseDelegate)PurchaseDelegate.getDelegate();
    	// Nulling mHelper after dispose keeps the disposed helper from being used again through
    	// the shared singleton.
    	if(pd.mHelper != null) pd.mHelper.dispose();
    	pd.mHelper = null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == FBDelegate.FB_REQUEST_CODE){
			
		}else if(requestCode == PurchaseDelegate.PURCHASE_REQUEST_CODE){
        // Pass on the activity result to the helper for handling
		    PurchaseDelegate pd = (PurchaseDelegate)PurchaseDelegate.getDelegate();
        	// mHelper uses the result to finish the flow started with PURCHASE_REQUEST_CODE, then
        	// calls the delegate's purchase-finished listener.
        	pd.mHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}
	 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode){
		case KeyEvent.KEYCODE_SEARCH:
			// Returning true consumes the search key, so the system search does not open.
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
