/*
 * Runnable that ConfirmPaymentCallback posts to the UI thread when bindPaymentInfo returns an
 * RtnCode other than 1. It shows the gateway's RtnMsg in an alert, and that alert's
 * ResponseDialogClickListener resets the bank-select fragment's dialogShowing flag.
 */
package app.payment.atm.flow;

import app.payment.callback.PaymentUtils;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;

/**
 * 使用 PaymentUtils.showDefaultAlert 顯示 response.RtnMsg
 */
public class ShowResponseMessageTask implements Runnable {
    public final BaseResponse response;
    public final ConfirmPaymentCallback callback;

    public ShowResponseMessageTask(ConfirmPaymentCallback callback, BaseResponse response) {
        this.callback = callback;
        this.response = response;
    }

    public void run() {
        PaymentUtils.showDefaultAlert(this.callback.runnable.flow.activity, this.response.RtnMsg, new ResponseDialogClickListener(this));
    }
}
