/*
 * Click handler for the Samsung Pay logo row; it hands the activity and request code 1304 to the
 * payment proxy's onSamsungPay.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

/**
 * User click View.OnClickListener
 *
 */
public final class SamsungPayClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public SamsungPayClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        presenter.paymentData.proxy.onSamsungPay(presenter.activity, 1304);
    }
}
