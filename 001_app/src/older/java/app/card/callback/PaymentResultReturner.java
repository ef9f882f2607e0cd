/*
 * Turns the response held in a CardFormState into the caller's result and closes the card
 * activity. The form state's converter builds a Serializable from the stored response JSON and the
 * payment type code. That value goes into an Intent under the key CallBackData, is set with
 * RESULT_OK, and the activity is finished.
 */
package app.card.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import app.card.state.CardFormState;
import app.creditcard.fragment.PaymentFailFragment;
import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/**
 * 付款結果返回處理器
 * 封裝返回付款結果的邏輯
 */
public class PaymentResultReturner {
    public CreditCardActivity activity;
    public PaymentFailFragment formData;
    public CardFormState formState;

    public PaymentResultReturner(CreditCardActivity activity,
                                  PaymentFailFragment formData,
                                  CardFormState formState) {
        this.activity = activity;
        this.formData = formData;
        this.formState = formState;
    }

    /**
     * 返回付款結果給呼叫方
     */
    public void returnResult() {
        // 封裝回傳資料並結束 Activity
        Serializable callbackData = formState.gateway.jsonToSerializable(
            formState.cardInfo.responseJson,
            PaymentUtils.toPaymentType(formState.payTokenInfo).code
        );

        // The extra key is the name the caller reads the result under; setResult has to run before
        // finish so the caller receives it.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("CallBackData", callbackData);
        ((AppCompatActivity) activity).setResult(Activity.RESULT_OK, returnIntent);
        ((AppCompatActivity) activity).finish();
    }
}
