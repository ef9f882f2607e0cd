/*
 * Posted to the main thread when the bind response's RtnCode is not 1. It shows that response's
 * RtnMsg in the default alert, and its ResponseDialogListener clears the fragment's cancel flag
 * when the alert is clicked.
 */
package app.card.callback;

import app.payment.callback.PaymentUtils;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;

/** Shows the business-error alert for a non-success bind response. */
public class ShowResponseMessageTask implements Runnable {

    public final CardSubmitCallback callback;
    public final BaseResponse response;

    public ShowResponseMessageTask(CardSubmitCallback callback, BaseResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        PaymentUtils.showDefaultAlert(callback.presenter.activity, response.RtnMsg,
                new ResponseDialogListener(this));
    }
}
