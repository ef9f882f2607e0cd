/*
 * Hands a tap to the configured mobile-pay handler's Google Pay call with the presenter's activity
 * and code 1303; no screen is started here.
 */
package app.payment.method.ui;

import android.view.View;

public class GooglePayClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public GooglePayClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.payConfig.mobilePayHandler.onGooglePay(presenter.activity, 1303);
    }
}
