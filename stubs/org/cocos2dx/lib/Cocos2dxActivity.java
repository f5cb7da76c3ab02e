/*
 * Stand-in for the cocos2d-x engine's activity, not the engine: it keeps the context, shows the
 * subclass's GL view and lets the main looper stand for the GL thread. Nothing is rendered.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {

	private static Context sContext = null;
	private final Handler mGLThreadHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public static Context getContext() {
		return sContext;
	}

	public void runOnGLThread(Runnable runnable) {
		mGLThreadHandler.post(runnable);
	}
}
