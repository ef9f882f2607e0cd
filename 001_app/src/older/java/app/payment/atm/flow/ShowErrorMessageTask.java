/*
 * Runnable that ConfirmPaymentCallback.onFailure posts to the UI thread. It shows the failure
 * message in an alert, and that alert's ErrorDialogClickListener later clears the bank-select
 * fragment's dialogShowing flag.
 */
package app.payment.atm.flow;

import app.payment.callback.PaymentUtils;

/**
 * 使用 PaymentUtils.showDefaultAlert 顯示 a failure message.
 */
public class ShowErrorMessageTask implements Runnable {
    public final String message;
    public final ConfirmPaymentCallback callback;

    public ShowErrorMessageTask(ConfirmPaymentCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        PaymentUtils.showDefaultAlert(this.callback.runnable.flow.activity, this.message, new ErrorDialogClickListener(this));
    }
}
