/*
 * Runnable that ConfirmPaymentCallback.onError posts to the UI thread. It shows the message from
 * the prepared ErrorInfo in an alert, and that alert's ExceptionDialogClickListener clears the
 * bank-select fragment's dialogShowing flag when pressed.
 */
package app.payment.atm.flow;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentUtils;

/**
 * 使用 PaymentUtils.showDefaultAlert 顯示例外訊息.
 */
public class ShowExceptionTask implements Runnable {
    public final ErrorInfo errorInfo;
    public final ConfirmPaymentCallback callback;

    public ShowExceptionTask(ConfirmPaymentCallback callback, ErrorInfo errorInfo) {
        this.callback = callback;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        PaymentUtils.showDefaultAlert(this.callback.runnable.flow.activity, this.errorInfo.message, new ExceptionDialogClickListener(this));
    }
}
