/*
 * Shows the "not enough game points" dialog on the UI thread. The dialog is created on the first
 * run and stored in PurchaseChtUDelegate.toShopDialog so that later runs reuse it. Both buttons
 * and cancelling only dismiss it, and its key listener swallows the search key.
 */
package org.wellevel.games.purchase;

import android.app.AlertDialog;

class ShopInfoRunnable implements Runnable {
    @Override
    public void run() {
        // Because the dialog is cached, it stays bound to the activity that was current when it
        // was first built.
        if (PurchaseChtUDelegate.toShopDialog == null) {
            PurchaseChtUDelegate.toShopDialog = new AlertDialog.Builder(PurchaseChtUDelegate.s_activity).create();

            PurchaseChtUDelegate.toShopDialog.setTitle("游戏点数不足");
            PurchaseChtUDelegate.toShopDialog.setMessage("游戏点数不足，你可以到到商店购买游戏点数。");
            PurchaseChtUDelegate.toShopDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ToShopOkListener(this));
            PurchaseChtUDelegate.toShopDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new ToShopCancelListener(this));
            PurchaseChtUDelegate.toShopDialog.setCancelable(true);
            PurchaseChtUDelegate.toShopDialog.setOnCancelListener(new ToShopDismissListener(this));
            PurchaseChtUDelegate.toShopDialog.setOnKeyListener(new ToShopKeyListener(this));
        }

        PurchaseChtUDelegate.toShopDialog.show();
    }
}
