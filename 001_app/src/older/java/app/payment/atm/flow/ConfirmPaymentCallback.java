/*
 * Handles the gateway's reply to bindPaymentInfo, the first of two requests in the ATM flow. An
 * RtnCode of 1 chains into createPayment with an AtmOrderCallback, passing the same expiry,
 * options and showResult. Any other code, a failure or an error instead posts one of three
 * Show…Task runnables to the UI thread to show an alert, and the activity stays open. Each alert's
 * listener clears the bank-select fragment's dialogShowing flag.
 */
package app.payment.atm.flow;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;

/**
 * bindPaymentInfo callback
 * 1. if RtnCode == 1, 執行 apiClient.createPayment
 * 2. if RtnCode != 1, 顯示警示
 */
public class ConfirmPaymentCallback extends PaymentCallback {
    public final PaymentRunnable runnable;

    public ConfirmPaymentCallback(PaymentRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(String json) {
        try {
            BaseResponse response = PaymentUtils.fromJson2(json, BaseResponse.class);

            if (response.RtnCode == 1) {
                runnable.flow.apiClient.createPayment(0, new AtmOrderCallback(runnable.flow), runnable.flow.state.paymentInfo.vaExpireDate,
                        "4", runnable.flow.state.atmData.options, runnable.flow.state.atmData.showResult);
            } else {
                ((AppCompatActivity) runnable.flow.activity).runOnUiThread(new ShowResponseMessageTask(this, response));
            }
        } catch (Exception e) {
            // A parse failure or an exception from createPayment becomes an error alert instead of
            // leaving the callback.
            onError(e);
        }
    }

    @Override
    public void onFailure(String message) {
        try {
            ((AppCompatActivity) this.runnable.flow.activity).runOnUiThread(new ShowErrorMessageTask(this, message));
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        Log.getStackTraceString(e);

        // Only errorInfo.message is later shown by ShowExceptionTask.
        ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(this.runnable.flow.activity, e);
        ((AppCompatActivity) runnable.flow.activity).runOnUiThread(new ShowExceptionTask(this, errorInfo));
    }
}
