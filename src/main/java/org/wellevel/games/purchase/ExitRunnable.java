package org.wellevel.games.purchase;

import android.app.AlertDialog;

/**
 * Must run on the UI thread, since it creates and shows a dialog. exit() posts it there.
 */
class ExitRunnable implements Runnable {
    @Override
    public void run() {
        AlertDialog exitDialog = new AlertDialog.Builder(PurchaseChtUDelegate.s_activity).create();

        exitDialog.setTitle("退出游戏");
        exitDialog.setMessage("确定要退出游戏吗？");
        exitDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ExitDialogClickListener(this));
        exitDialog.show();
    }
}
