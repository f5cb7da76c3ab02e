/*
 * Key filter for the shop dialog: returning true consumes KEYCODE_SEARCH so that key has no
 * effect, while every other key goes on to default handling.
 */
package org.wellevel.games.purchase;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ToShopKeyListener implements DialogInterface.OnKeyListener {

    ToShopKeyListener(ShopInfoRunnable dialogRunnable) {
        this.outer = dialogRunnable;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }

        return false;
    }

    final ShopInfoRunnable outer;
}
