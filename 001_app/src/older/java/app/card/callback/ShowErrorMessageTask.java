package app.card.callback;

import app.payment.callback.PaymentUtils;

/** Shows the error body of a failed bind response in an alert. */
public class ShowErrorMessageTask implements Runnable {

    public final CardSubmitCallback callback;
    public final String message;

    public ShowErrorMessageTask(CardSubmitCallback callback, String errorBody) {
        this.callback = callback;
        this.message = errorBody;
    }

    @Override
    public void run() {
        // The raw HTTP error body is shown to the user as the alert text without changes.
        PaymentUtils.showDefaultAlert(callback.presenter.activity, message,
                new ErrorDialogListener(this));
    }
}
