/*
 * Back-confirmation logic for CvsBarcodeFragment, built from named listener classes.
 * ResetBackFlagListener clears the fragment's backConfirm.shown flag on the cancel side.
 * ConfirmBackDialogListener returns the stored CVS result and finishes the activity.
 */
package app.cvs.controller;

import app.cvs.fragment.CvsBarcodeFragment;
import app.cvs.model.CvsBarcodeState;
import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class CvsBackConfirmController {
    public CvsBarcodeFragment fragment;
    public CVSPaymentActivity activity;
    public CvsBarcodeState state;

    public CvsBackConfirmController(CVSPaymentActivity activity, CvsBarcodeFragment fragment, CvsBarcodeState state) {
        this.activity = activity;
        this.fragment = fragment;
        this.state = state;
    }

    public void showBackConfirm() {
        if (this.fragment.backConfirm.canShow()) {
            // The flag is marked shown before the dialog opens. Only the cancel-side listener
            // resets it, since confirming ends the activity.
            this.fragment.backConfirm.shown = true;
            PaymentUtils.showTwoButtonDialog(this.activity, this.activity.getString(R.string.pg_sdk_order_msg_confirm_back_store), new ResetBackFlagListener(this), this.activity.getString(R.string.pg_sdk_default_alert_btn_cancel), new ConfirmBackDialogListener(this), this.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }
}
