/*
 * Click handler that asks the presenter for the cancel-payment confirmation; the presenter's flag
 * check means repeated taps show only one dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

/**
 * User click View.OnClickListener
 *
 */
public final class CancelClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public CancelClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        presenter.showCancelDialog();
    }
}
