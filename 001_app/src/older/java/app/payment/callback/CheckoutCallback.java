/*
 * Delivers the final outcome of a payment to the calling Activity. If the request has cacheEnabled
 * set and the Activity is a CreditCardActivity, onSuccess parses the response as a create-payment
 * result and has that Activity show either a result screen or an error screen. In every other
 * case, success, failure and exception each go through the ResultConverter, keyed by the request's
 * apiType, into a Serializable. That object is put under "CallBackData" in an Intent, set as a
 * RESULT_OK result, and the Activity is finished.
 */
package app.payment.callback;

import app.payment.builder.CardRequest;
import app.payment.builder.CardResult;
import app.payment.builder.OrderResult;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/**
 * 付款 Callback
 *
 */
public class CheckoutCallback extends PaymentCallback {

    /** 付款請求 */
    public final CardRequest cardRequest;

    /** 呼叫端 Activity */
    public final Activity activity;

    /** 結果轉換器 */
    public final ResultConverter resultConverter;

    /** 建構子 */
    public CheckoutCallback(PaymentApiClient paymentApiClient, CardRequest cardRequest, Activity activity, ResultConverter resultConverter) {
        this.cardRequest = cardRequest;
        this.activity = activity;
        this.resultConverter = resultConverter;
    }

    /** 收到回應 */
    @Override
    public void onSuccess(String response) {
        // 呼叫端為 CreditCardActivity 時由其顯示結果
        if (cardRequest.cacheEnabled && activity instanceof CreditCardActivity) {

            CreditCardActivity creditCardActivity = ((CreditCardActivity) activity);

            // Only this branch parses the response itself; the other branch leaves all parsing to
            // the ResultConverter.
            ResCreatePayment result = PaymentUtils.fromJson2(response, ResCreatePayment.class);

            if (result.RtnCode == 1) {
                // 顯示付款結果
                OrderResult orderResult = new OrderResult();
                CardResult cardResult = new CardResult();
                // The amount is read from a static field of CardInfo, not from the parsed
                // response, so it reflects whatever that class holds at this moment.
                cardResult.amount = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo.Amount;
                cardResult.json = response;

                creditCardActivity.showCreditCardResult(orderResult, cardResult, cardRequest.paymentType, resultConverter);
            } else {
                // 顯示付款錯誤訊息
                OrderResult orderResult = new OrderResult();
                CardResult cardResult = new CardResult();
                // Only the return code and the raw JSON are filled in, and no OrderResult fields
                // are set here.
                cardResult.rtnCode = result.RtnCode;
                cardResult.json = response;

                creditCardActivity.showOrderResult(orderResult, cardResult, cardRequest.paymentType, resultConverter);
            }
        } else {
            // 付款結果物件
            Serializable serializable = resultConverter.jsonToSerializable(response, cardRequest.apiType);
            // 回傳付款結果
            Intent intent = new Intent();
            intent.putExtra("CallBackData", serializable);
            // RESULT_OK is used for success, failure and exception alike, so the caller must tell
            // them apart from the object under CallBackData.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

    /** 付款失敗 */
    @Override
    public void onFailure(String jsonError) {
        try {
            // 付款錯誤物件
            Serializable serializable = resultConverter.jsonToFailSerializable(jsonError, cardRequest.apiType);
            // 回傳付款結果
            Intent intent = new Intent();
            intent.putExtra("CallBackData", serializable);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            // A converter failure falls back to onError, which builds the result from the
            // exception instead of the failure JSON.
            onError(e);
        }
    }

    /** 付款錯誤 */
    @Override
    public void onError(Exception e) {
        // 付款結果物件
        Serializable serializable = resultConverter.exceptionToSerializable(activity, e, cardRequest.apiType);
        // 回傳付款錯誤訊息
        Intent intent = new Intent();
        intent.putExtra("CallBackData", serializable);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
