/*
 * Handles the bind response from submitInBackground. On RtnCode 1 it goes on to requestPayment
 * with the same card token. A non-1 code, an HTTP error body or an exception each becomes an
 * alert, posted to the main thread through ShowResponseMessageTask, ShowErrorMessageTask or
 * ShowExceptionTask respectively.
 */
package app.card.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;

public class CardSubmitCallback extends PaymentCallback {

    public final CreditCardPresenter presenter;
    public final String cardToken;

    public CardSubmitCallback(CreditCardPresenter presenter, String cardToken) {
        this.presenter = presenter;
        this.cardToken = cardToken;
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            BaseResponse response = PaymentUtils.fromJson2(responseBody, BaseResponse.class);
            // Parse failures, and any exception thrown by requestPayment, are routed to onError
            // and shown as an exception alert.
            if (response.RtnCode == 1) {
                CreditCardPresenter.requestPayment(presenter, cardToken);
            } else {
                ((AppCompatActivity) presenter.activity)
                        .runOnUiThread(new ShowResponseMessageTask(this, response));
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onFailure(String errorBody) {
        try {
            ((AppCompatActivity) presenter.activity)
                    .runOnUiThread(new ShowErrorMessageTask(this, errorBody));
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception exception) {
        Log.getStackTraceString(exception);
        ErrorInfo errorInfo = PaymentUtils.buildErrorInfo((AppCompatActivity) presenter.activity, exception);
        ((AppCompatActivity) presenter.activity)
                .runOnUiThread(new ShowExceptionTask(this, errorInfo));
    }
}
