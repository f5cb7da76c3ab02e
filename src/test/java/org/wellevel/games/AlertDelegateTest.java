/*
 * Shows alerts through AlertDelegate and reads the game's side from GameShadows.told. The tests
 * check that a click reaches the game with the alert's tag and the clicked button's slot, that at
 * most three button names become buttons, and that an empty name list still shows a dialog.
 */
package org.wellevel.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDelegateTest {

	@Before
	public void startGame() {
		GameShadows.startGame();
	}

	/**
	 * Every alert here uses the tag "quit", which is why the expected told entry names it.
	 */
	private static AlertDialog showAlert(String buttons) {
		AlertDelegate.showAlert("Title", "Message", "quit", buttons);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void clickTellsGameTagAndButtonSlot() {
		AlertDialog dialog = showAlert("Yes,No,Later");
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("Title", shadow.getTitle());
		assertEquals("Message", shadow.getMessage());
		// The back press must leave the dialog up: only a button closes it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		GameShadows.runGLThread();

		// BUTTON_NEGATIVE is -2, and "No" as the second name sits there, so the game gets the
		// dialog's button constant, not a list index.
		assertEquals(List.of("OnClickListener quit -2"), GameShadows.told);
	}

	@Test
	public void onlyFirstThreeButtonNamesGetButtons() {
		AlertDialog dialog = showAlert("A,B,C,D");

		assertEquals("A", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("B", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("C", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		// BUTTON_NEUTRAL is -3, so -4 names no slot; null shows "D" made no fourth button.
		assertNull(dialog.getButton(AlertDialog.BUTTON_NEUTRAL - 1));
	}

	@Test
	public void emptyButtonsStillShowDialog() {
		AlertDialog dialog = showAlert("");

		assertTrue(dialog.isShowing());
	}
}
