/*
 * Shows a two-button confirmation before leaving checkout and, once the user confirms, ends the
 * card activity with a cancel result. The held payment state supplies the callback data. That data
 * is serialized into the result intent under the "CallBackData" key, and the activity finishes
 * with RESULT_OK, so the caller receives the cancellation as a normal result.
 */
package app.card.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import app.payment.callback.PaymentUtils;
import app.creditcard.fragment.WebView3dFragment;
import app.card.state.PaymentState;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

public class CancelPaymentHelper {
    public CreditCardActivity activity;
    public WebView3dFragment request;
    public PaymentState paymentState;

    public CancelPaymentHelper(CreditCardActivity activity, WebView3dFragment request, PaymentState paymentState) {
        this.activity = activity;
        this.request = request;
        this.paymentState = paymentState;
    }

    // 提示離開結帳頁面的警告
    public void showCancelDialog() {
        PaymentUtils.showTwoButtonDialog(activity,
                activity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment),
                new DialogInterface.OnClickListener() {
                    // The listener paired with the cancel label has an empty body, so that button
                    // leaves the activity open and the payment continues.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Serializable serializable = paymentState.callbackData.cancelToSerializable();
                        Intent intent = new Intent();
                        intent.putExtra("CallBackData", serializable);
                        // The result must be set before finish() is called; otherwise the caller
                        // gets Android's default RESULT_CANCELED with no cancel data.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }, activity.getString(R.string.pg_sdk_default_alert_btn_determine));
    }
}
