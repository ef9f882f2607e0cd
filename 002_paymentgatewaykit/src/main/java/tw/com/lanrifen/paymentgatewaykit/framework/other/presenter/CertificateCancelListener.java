/*
 * Dialog button handler that closes the certificate-error screen as a cancelled payment: the
 * caller's SdkCallback builds a failure payload from code 9799 and the localized cancel message,
 * the payload is attached under the "CallBackData" extra, and the activity finishes.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;

public final class CertificateCancelListener
        implements DialogInterface.OnClickListener {
    public final CertificateErrorPresenter presenter;

    public CertificateCancelListener(CertificateErrorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Serializable serializable = presenter.model.paymentParams.responseHandler.failToSerializable(
                9799,
                presenter.activity.getString(PaymentConfig.SDK_VIEW_INSTALL_CERTIFICATE_CANCEL.messageResId),
                0
        );

        Intent intent = new Intent();
        intent.putExtra("CallBackData", serializable);

        // RESULT_OK is set even though the payment was cancelled, so whoever started this activity
        // learns the outcome from the CallBackData extra, not from the result code.
        presenter.activity.setResult(Activity.RESULT_OK, intent);
        presenter.activity.finish();
    }
}
