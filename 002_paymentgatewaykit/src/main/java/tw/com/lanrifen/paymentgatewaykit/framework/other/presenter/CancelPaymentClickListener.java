/*
 * Click handler for a cancel control that only forwards to
 * CertificateErrorPresenter.showCancelConfirm, which opens the confirmation dialog only while no
 * other action holds the busy flag.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.presenter;

import android.view.View;

public final class CancelPaymentClickListener
        implements View.OnClickListener {
    public final CertificateErrorPresenter presenter;

    public CancelPaymentClickListener(CertificateErrorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.showCancelConfirm();
    }
}
