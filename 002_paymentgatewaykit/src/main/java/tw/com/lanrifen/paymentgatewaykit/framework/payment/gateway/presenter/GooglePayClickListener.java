/*
 * Click handler for the Google Pay logo row; it hands the activity and request code 1303 to the
 * payment proxy's onGooglePay.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

/**
 * User click View.OnClickListener
 *
 */
public final class GooglePayClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public GooglePayClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        presenter.paymentData.proxy.onGooglePay(presenter.activity, 1303);
    }
}
