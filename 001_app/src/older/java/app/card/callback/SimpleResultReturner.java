/*
 * Same return path as PaymentResultReturner but driven by a ThreeDFormState: the stored response
 * JSON and payment type code become a Serializable, set as the CallBackData extra with RESULT_OK,
 * then the activity is finished.
 */
package app.card.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import app.card.state.ThreeDFormState;
import app.creditcard.fragment.PaymentSuccessFragment;
import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/**
 * 簡單結果返回器
 */
public class SimpleResultReturner {
    public CreditCardActivity activity;
    public ThreeDFormState formState;

    /**
     * The PaymentSuccessFragment argument is not stored; only the activity and form state are kept
     * for returnResult.
     */
    public SimpleResultReturner(CreditCardActivity activity,
                                 PaymentSuccessFragment formData,
                                 ThreeDFormState formState) {
        this.activity = activity;
        this.formState = formState;
    }

    public void returnResult() {
        // 封裝成 Serializable 物件並結束 Activity
        Serializable callbackData = formState.gateway.jsonToSerializable(
            formState.cardInfo.responseJson,
            PaymentUtils.toPaymentType(formState.payTokenInfo).code
        );

        // setResult precedes finish so the result reaches the caller.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("CallBackData", callbackData);
        ((AppCompatActivity) activity).setResult(Activity.RESULT_OK, returnIntent);
        ((AppCompatActivity) activity).finish();
    }
}
