/*
 * Cancel button of the back-press dialog: it only clears dialogShowing on the result fragment, so
 * the dialog can be offered again while the activity stays open.
 */
package app.payment.atm.flow;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Dialog 回調 按鈕監聽器 （取消 轉設定為 false）
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final BackPressHandler host;

    public DialogCancelListener(BackPressHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) this.host.view).viewState.dialogShowing = false;
    }
}
