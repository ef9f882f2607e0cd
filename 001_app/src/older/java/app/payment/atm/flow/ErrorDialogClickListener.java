/*
 * Button listener for the alert that ShowErrorMessageTask shows after a bindPaymentInfo failure.
 * It reaches the bank-select fragment through task, callback, runnable and flow, and it clears
 * that fragment's dialogShowing flag.
 */
package app.payment.atm.flow;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * PaymentUtils.showDefaultAlert 按鈕監聽器
 */
public class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final ShowErrorMessageTask task;

    public ErrorDialogClickListener(ShowErrorMessageTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) this.task.callback.runnable.flow.orderInfo).viewState.dialogShowing = false;
    }
}
