/*
 * Dialog button handler that only clears the fragment's busy flag, so showCancelConfirm and
 * installCertificate can run again after the user backs out.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.presenter;

import android.content.DialogInterface;

public final class DialogResetListener
        implements DialogInterface.OnClickListener {
    public final CertificateErrorPresenter presenter;

    public DialogResetListener(CertificateErrorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.fragment.flag.value = false;
    }
}
