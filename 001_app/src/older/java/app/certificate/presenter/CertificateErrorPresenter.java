/*
 * Drives the certificate-install error page by asking the user to confirm cancelling the payment;
 * on confirmation it ends the hosting activity with a failure result, and otherwise it can restart
 * payment creation. The fragment builds it with the activity, itself and the model. It must fill
 * model.data before either action runs, because both of them read it.
 */
package app.certificate.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import app.certificate.CertificateErrorData;
import app.certificate.model.CertificateErrorModel;
import app.certificate.view.CertificateErrorFragment;
import app.payment.callback.PaymentUtils;
import app.payment.model.PaymentErrorCode;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.other.CertificateErrorActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;

public class CertificateErrorPresenter {

    public CertificateErrorPresenter(CertificateErrorActivity activity, CertificateErrorFragment fragment, CertificateErrorModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }
    public CertificateErrorModel model;
    public CertificateErrorFragment fragment;

    public CertificateErrorActivity activity;

    public void showCancelConfirm() {
        if (fragment.viewState.canProceed()) {
            // Set before the dialog opens; the keep-going button clears it again, while the
            // confirm button leaves it set because the activity finishes.
            fragment.viewState.inProgress = true;

            PaymentUtils.showTwoButtonDialog(activity,
                    activity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The button labelled with the default cancel text only clears the
                            // busy flag, so the close icon can be used again.
                            fragment.viewState.inProgress = false;
                        }
                    },
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The failure payload is built by the caller's ResultConverter with
                            // the install-cancel error code and its localized message, then
                            // returned as CallBackData under RESULT_OK, so the caller reads the
                            // error from the extra rather than from the result code.
                            Serializable o = model.data.listener.failToSerializable(PaymentErrorCode.SDK_VIEW_INSTALL_CERTIFICATE_CANCEL.code, activity.getString(PaymentErrorCode.SDK_VIEW_INSTALL_CERTIFICATE_CANCEL.messageResId), 0);
                            Intent intent = new Intent();
                            intent.putExtra("CallBackData", o);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    },
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine));

        }
    }

    //    重刷
    public final void createPayment() {
        // Request code 13001 is the one CertificateErrorFragment.onActivityResult matches to
        // forward or close; a null payToken selects the overload without a token.
        CertificateErrorData data = model.data;
        if (data.payToken == null) {
            PaymentkitManager.createPayment(activity, fragment, data.orderId, data.language, data.rememberCard, data.merchantId, 13001);
        } else {
            PaymentkitManager.createPayment(activity, fragment, data.orderId, data.payToken, data.language, data.rememberCard, data.merchantId, 13001);
        }
    }
}
