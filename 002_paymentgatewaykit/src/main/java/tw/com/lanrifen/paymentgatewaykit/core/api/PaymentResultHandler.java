/*
 * Receives the gateway response to a payment call. When data.enabled is set and the caller is a
 * CreditCardActivity, it parses the JSON as ResCreatePayment and passes an InstallmentRange, with
 * the raw response in label, to showCreditCardResult or showOrderResult. In every other case, and
 * on failure or error, sdkCallback converts the payload using data.periods, and sendResult
 * finishes the activity. An exception during success or failure handling is rerouted to onError.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentRange;

/**
 * 3D 驗證結果 Callback：由 CreditCardActivity 顯示結果頁，或轉成 CallBackData 回傳呼叫端。
 */
public class PaymentResultHandler extends ApiCallback {

    /** 呼叫端 Activity */
    public final Activity activity;

    /** 結果轉換器 */
    public final SdkCallback sdkCallback;

    /** 付款資料 (method, periods = API 類型, enabled = 顯示 SDK 結果頁) */
    public final InstallmentOption data;

    public PaymentResultHandler(Activity activity, SdkCallback sdkCallback, InstallmentOption data) {
        this.activity = activity;
        this.sdkCallback = sdkCallback;
        this.data = data;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // When the caller is not a CreditCardActivity, even an enabled data takes the else
            // branch and returns through sendResult.
            if (data.enabled && activity instanceof CreditCardActivity) {
                CreditCardActivity creditCardActivity = (CreditCardActivity) activity;
                ResCreatePayment result = JsonUtil.getGson().fromJson(response, ResCreatePayment.class);
                InstallmentRange range = new InstallmentRange();
                range.label = response;
                // For example, RtnCode 1 with TradeAmt 100 gives maxValue 100 and the result
                // screen; RtnCode 5 gives minValue 5 and the order screen. OrderInfo is read only
                // on the RtnCode 1 path, and a parse or null failure there goes to onError.
                if (result.RtnCode == 1) {
                    range.maxValue = result.OrderInfo.TradeAmt;
                    creditCardActivity.showCreditCardResult(new EmptyPayload(), range, data.method, sdkCallback);
                } else {
                    range.minValue = result.RtnCode;
                    creditCardActivity.showOrderResult(new EmptyPayload(), range, data.method, sdkCallback);
                }
            } else {
                sendResult(sdkCallback.jsonToSerializable(response, data.periods));
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onFailure(String jsonError) {
        try {
            sendResult(sdkCallback.jsonToFailSerializable(jsonError, data.periods));
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        Log.getStackTraceString(e);
        // onError has no try block, so an exception thrown by exceptionToSerializable propagates
        // to whoever called it.
        sendResult(sdkCallback.exceptionToSerializable(activity, e, data.periods));
    }

    /** 回傳付款結果 */
    private void sendResult(Serializable serializable) {
        Intent intent = new Intent();
        intent.putExtra("CallBackData", serializable);
        // RESULT_OK is used for successes, failures and errors alike; the outcome travels only in
        // the "CallBackData" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
