/*
 * Negative-button handler for the shop dialog: it dismisses the shared dialog, and no purchase or
 * shop screen follows.
 */
package org.wellevel.games.purchase;

import android.content.DialogInterface;

class ToShopCancelListener implements DialogInterface.OnClickListener {

    ToShopCancelListener(ShopInfoRunnable dialogRunnable) {
        this.outer = dialogRunnable;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        PurchaseChtUDelegate.toShopDialog.dismiss();
    }

    final ShopInfoRunnable outer;
}
