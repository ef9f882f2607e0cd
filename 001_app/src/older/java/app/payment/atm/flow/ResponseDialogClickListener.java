/*
 * Button listener for the alert that ShowResponseMessageTask shows when bindPaymentInfo returns an
 * RtnCode other than 1. It walks task, callback, runnable and flow to the bank-select fragment and
 * clears its dialogShowing flag.
 */
package app.payment.atm.flow;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * PaymentUtils.showDefaultAlert 按鈕監聽器
 */
public class ResponseDialogClickListener implements DialogInterface.OnClickListener {
    public final ShowResponseMessageTask task;

    public ResponseDialogClickListener(ShowResponseMessageTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) this.task.callback.runnable.flow.orderInfo).viewState.dialogShowing = false;
    }
}
