/*
 * Shows an alert dialog on the UI thread and reports the user's choice to native code on the GL
 * thread. showAlert builds the dialog from a comma-separated button list. Each button or cancel
 * event wraps the tag and a button value in a new AlertDelegate, whose run calls the native
 * OnClickListener. setMainActivity must run before showAlert.
 */
package org.wellevel.games;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AlertDelegate implements Runnable{
	int buttonIndex;
	String tag;
	static Cocos2dxActivity mainActivity = null;
    public static void setMainActivity(Cocos2dxActivity act) {
    	mainActivity = act;
    }
	
	public AlertDelegate()
    {
    	
    }
    
    public AlertDelegate(int buttonIndex, String tag)
    {
    	this.buttonIndex = buttonIndex;
    	// new String throws NullPointerException on a null tag, so callers must pass a non-null
    	// tag.
    	this.tag = new String(tag);
    }
    
    public native void OnClickListener(String tag, int buttonIndex);
    
    public static void showAlert( final String title, 
    						final String message, 
    						final String tag, 
    						final String buttons )    
    {
        mainActivity.runOnUiThread( new Runnable(){
            public void run(){
            	String [] buttonStr = buttons.split(",");
            	
                AlertDialog dialog = new AlertDialog.Builder( mainActivity ).create();
                // Only the first three labels get buttons; for "Yes,No,Later,Skip" the loop stops
                // after "Later".
                for (int i = 0; i < buttonStr.length && i <= 2; i++) {
                	OnClickListener listener = new OnClickListener(){
                		@Override
                		public void onClick(DialogInterface dialog, int which){
                			mainActivity.runOnGLThread(new AlertDelegate(which, tag));
                		}		
                	};
                	// BUTTON_POSITIVE - i gives positive, negative, then neutral (-1, -2, -3).
                	// That constant arrives as which and is passed to native code.
                	dialog.setButton(AlertDialog.BUTTON_POSITIVE-i, buttonStr[i], listener);
                }
                
                dialog.setTitle( title );
                dialog.setMessage( message );
                
                dialog.setCancelable(false);
                // Consuming the back key keeps it from dismissing the dialog, so the user must
                // press a button.
                dialog.setOnKeyListener(new OnKeyListener() {
            		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            			switch (keyCode) {
            				case KeyEvent.KEYCODE_BACK:
            					return true;
            			}
            			return false;
            		}
                });
                dialog.setOnCancelListener(new OnCancelListener(){
					@Override
					public void onCancel(DialogInterface dialog) {
						// A cancellation is reported with button value -1.
						mainActivity.runOnGLThread(new AlertDelegate(-1, tag));
					}
                });
                dialog.show();
            };
          }
       );
   }
         
	@Override
	public void run() {
		OnClickListener(tag, buttonIndex);
	}
}
