package org.wellevel.games.qihoo.utils;

import android.app.ProgressDialog;

public class ProgressUtil {

	/**
	 * Dismisses the dialog when it is showing; a null dialog is ignored.
	 */
	public static void dismiss(ProgressDialog progress) {
		if (progress != null && progress.isShowing())
			progress.dismiss();
	}
}
