/*
 * Puts a FakeBg in a FrameLayout inside a RelativeLayout and checks that addToScreen sizes it as
 * asked, that a touch reaches the game as clickFakeIntro once the GL thread runs, and that the
 * touch takes its parent off the screen.
 */
package org.wellevel.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FakeBgTest {

	@Test
	public void touchTellsGameAndRemovesParent() {
		Angriness2 activity = GameShadows.startGame();
		// The outer layout gives the FrameLayout a parent, so its removal can be seen.
		RelativeLayout layout = new RelativeLayout(activity);
		FrameLayout parent = new FrameLayout(activity);
		layout.addView(parent);
		FakeBg bg = new FakeBg(activity);

		bg.addToScreen(parent, 480, 320);
		assertSame(bg, parent.getChildAt(0));
		assertEquals(480, bg.getLayoutParams().width);
		assertEquals(320, bg.getLayoutParams().height);

		long now = SystemClock.uptimeMillis();
		bg.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		GameShadows.runGLThread();

		assertEquals(List.of("clickFakeIntro"), GameShadows.told);
		// A null parent means the FrameLayout was removed from the RelativeLayout.
		assertNull(parent.getParent());
	}
}
