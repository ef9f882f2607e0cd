/*
 * Button listener for the alert that ShowExceptionTask shows after an exception in
 * ConfirmPaymentCallback. It follows task, callback, runnable and flow to the bank-select fragment
 * and clears its dialogShowing flag.
 */
package app.payment.atm.flow;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * PaymentUtils.showDefaultAlert 按鈕監聽器
 */
public class ExceptionDialogClickListener implements DialogInterface.OnClickListener {
    public final ShowExceptionTask task;

    public ExceptionDialogClickListener(ShowExceptionTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) this.task.callback.runnable.flow.orderInfo).viewState.dialogShowing = false;
    }
}
