/*
 * Back-confirmation dialog for the CVS code result screen. showBackConfirm opens a two-button
 * dialog only when the fragment's backConfirm.canShow() allows it, and marks it shown first. The
 * listener passed with the cancel label clears that flag. The listener passed with the confirm
 * label converts state.cvsCodeResult.rawJson with the CVS payment code and finishes the activity
 * with it. It mirrors CvsBackConfirmController but uses inline listeners.
 */
package app.cvs.controller;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import app.cvs.fragment.CvsCodeResultFragment;
import app.cvs.model.CvsCodeState;
import app.payment.callback.PaymentUtils;
import app.payment.type.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class CvsBackConfirmPresenter {
    public CvsCodeResultFragment fragment;
    public CVSPaymentActivity activity;
    public CvsCodeState state;

    public CvsBackConfirmPresenter(CVSPaymentActivity activity, CvsCodeResultFragment fragment, CvsCodeState state) {
        this.activity = activity;
        this.fragment = fragment;
        this.state = state;
    }

    public void showBackConfirm() {
        if (this.fragment.backConfirm.canShow()) {
            this.fragment.backConfirm.shown = true;
            PaymentUtils.showTwoButtonDialog(this.activity, this.activity.getString(R.string.pg_sdk_order_msg_confirm_back_store), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the flag lets a later back tap open the dialog again.
                    fragment.backConfirm.shown = false;
                }
            }, this.activity.getString(R.string.pg_sdk_default_alert_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // state must already hold cvsCodeResult and callback when the user confirms.
                    String message = state.cvsCodeResult.rawJson;
                    Serializable serializable = state.callback.jsonToSerializable(message, PaymentType.CVS.code);
                    CvsBackConfirmPresenter confirmPresenter = CvsBackConfirmPresenter.this;
                    if (confirmPresenter != null) {
                        Intent intent = new Intent();
                        // The key "CallBackData" and code -1 (RESULT_OK) match
                        // CvsPresenter.finishWithResult, so the caller sees one result format.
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
