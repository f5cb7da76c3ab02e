/*
 * Positive-button handler for the shop dialog; like the cancel button, it only dismisses the
 * shared dialog and opens nothing.
 */
package org.wellevel.games.purchase;

import android.content.DialogInterface;

class ToShopOkListener implements DialogInterface.OnClickListener {

    ToShopOkListener(ShopInfoRunnable dialogRunnable) {
        this.outer = dialogRunnable;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        PurchaseChtUDelegate.toShopDialog.dismiss();
    }

    final ShopInfoRunnable outer;
}
