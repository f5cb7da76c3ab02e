/*
 * Handles a button press on the exit dialog by calling EgamePay.exit on the shared activity,
 * passing an ExitListener that holds this handler.
 */
package org.wellevel.games.purchase;

import android.content.DialogInterface;

import cn.egame.terminal.paysdk.EgamePay;

class ExitDialogClickListener
        implements DialogInterface.OnClickListener
{

    ExitDialogClickListener(ExitRunnable exitRunnable) {
        this.outer = exitRunnable;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        EgamePay.exit(PurchaseChtUDelegate.s_activity, new ExitListener(this));
    }

final ExitRunnable outer;
}
