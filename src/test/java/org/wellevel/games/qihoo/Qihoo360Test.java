/*
 * Fires Qihoo360's two static callbacks and checks that both reach the game in call order once the
 * GL thread runs, the invite one with Constants.SMS_MSG added as its third argument.
 */
package org.wellevel.games.qihoo;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.wellevel.games.GameShadows;

@RunWith(RobolectricTestRunner.class)
public class Qihoo360Test {

	@Test
	public void callbacksReachGame() {
		GameShadows.startGame();

		Qihoo360.doSdkInviteFriendCallback("13800000000", 1);
		Qihoo360.doSdkCheckAutoLoginCallBack(true);
		GameShadows.runGLThread();

		assertEquals(List.of("doSdkInviteFriendCallback 13800000000 1 " + Constants.SMS_MSG,
				"doSdkCheckAutoLoginCallBack true"), GameShadows.told);
	}
}
