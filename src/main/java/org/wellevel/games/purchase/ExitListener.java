/*
 * Receives the outcome of the EgamePay exit flow: confirming reports onConfirmExit to the game and
 * then finishes the shared activity.
 */
package org.wellevel.games.purchase;

import cn.egame.terminal.paysdk.EgameExitListener;

import org.wellevel.games.PurchaseChtDelegate;

class ExitListener implements EgameExitListener
{

    ExitListener(ExitDialogClickListener exitDialogClickListener) {
        this.outer = exitDialogClickListener;
    }

    @Override
    public void exit() {
        // Passes product index 0 and onConfirmExit. This is sent before finish() is called.
        PurchaseChtDelegate.purchaseChtResponse(0, PurchaseChtUDelegate.onConfirmExit);
        PurchaseChtUDelegate.s_activity.finish();
    }

    /**
     * Cancelling keeps the activity running and reports nothing.
     */
    @Override
    public void cancel() {
    }

final ExitDialogClickListener outer;
}
