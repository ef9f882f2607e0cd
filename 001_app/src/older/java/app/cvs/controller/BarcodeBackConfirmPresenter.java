/*
 * Asks the user to confirm leaving the barcode result screen, and on confirmation returns the
 * stored barcode result to whoever started the activity. showBackConfirm opens a two-button dialog
 * only when the fragment's backConfirm.canShow() allows it, and marks the flag shown first. The
 * listener passed with the cancel label clears the flag. The listener passed with the confirm
 * label converts state.barcodeResult.rawJson through state.callback and finishes the activity with
 * that result.
 */
package app.cvs.controller;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import app.cvs.fragment.CvsBarcodeResultFragment;
import app.cvs.model.BarcodeConfirmState;
import app.payment.callback.PaymentUtils;
import app.payment.type.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class BarcodeBackConfirmPresenter {
    public CvsBarcodeResultFragment fragment;
    public CVSPaymentActivity activity;
    public BarcodeConfirmState state;

    public BarcodeBackConfirmPresenter(CVSPaymentActivity activity, CvsBarcodeResultFragment fragment, BarcodeConfirmState state) {
        this.activity = activity;
        this.fragment = fragment;
        this.state = state;
    }

    public void showBackConfirm() {
        if (this.fragment.backConfirm.canShow()) {
            // The flag is set before the dialog opens. Only the cancel-side listener clears it,
            // because confirming ends the activity instead.
            this.fragment.backConfirm.shown = true;
            PaymentUtils.showTwoButtonDialog(this.activity, this.activity.getString(R.string.pg_sdk_order_msg_confirm_back_store), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the flag lets the next back tap open the dialog again.
                    fragment.backConfirm.shown = false;
                }
            }, this.activity.getString(R.string.pg_sdk_default_alert_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The raw response JSON kept by the query task is converted with the Barcode
                    // payment code, the same code BarcodeQueryTask uses.
                    String message = state.barcodeResult.rawJson;
                    Serializable serializable = state.callback.jsonToSerializable(message, PaymentType.Barcode.code);
                    BarcodeBackConfirmPresenter confirmPresenter = BarcodeBackConfirmPresenter.this;
                    if (confirmPresenter != null) {
                        Intent intent = new Intent();
                        // The result travels under the extra key "CallBackData" with result code
                        // -1 (Activity.RESULT_OK). This matches BarcodePresenter.finishWithResult,
                        // so the caller reads one format either way.
                        intent.putExtra("CallBackData", serializable);
                        ((AppCompatActivity) confirmPresenter.activity).setResult(-1, intent);
                        ((AppCompatActivity) confirmPresenter.activity).finish();
                        return;
                    }
                    throw new NullPointerException();
                }
            }, this.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }
}
