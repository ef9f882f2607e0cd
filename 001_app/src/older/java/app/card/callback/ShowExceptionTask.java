/*
 * Posted to the main thread by CardSubmitCallback.onError. It shows the message of the ErrorInfo
 * built from the exception in a default alert, with an ExceptionDialogListener holding this task.
 */
package app.card.callback;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentUtils;

/** Shows the alert for an exception raised while submitting. */
public class ShowExceptionTask implements Runnable {

    public final CardSubmitCallback callback;
    public final ErrorInfo errorInfo;

    public ShowExceptionTask(CardSubmitCallback callback, ErrorInfo errorInfo) {
        this.callback = callback;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        PaymentUtils.showDefaultAlert(callback.presenter.activity, errorInfo.message,
                new ExceptionDialogListener(this));
    }
}
