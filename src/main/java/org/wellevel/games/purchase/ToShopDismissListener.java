/*
 * Cancel handler for the shop dialog, which is cancelable, for example with the back key; it only
 * dismisses the shared dialog.
 */
package org.wellevel.games.purchase;

import android.content.DialogInterface;

class ToShopDismissListener implements DialogInterface.OnCancelListener
{

    ToShopDismissListener(ShopInfoRunnable dialogRunnable)
    {
        this.outer = dialogRunnable;
    }

    public void onCancel(DialogInterface dialog)
    {
        PurchaseChtUDelegate.toShopDialog.dismiss();
    }

    final ShopInfoRunnable outer;
}
