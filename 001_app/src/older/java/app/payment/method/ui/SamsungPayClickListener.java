/*
 * Hands a tap to the configured mobile-pay handler's Samsung Pay call with the presenter's
 * activity and code 1304; no screen is started here.
 */
package app.payment.method.ui;

import android.view.View;

public class SamsungPayClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public SamsungPayClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.payConfig.mobilePayHandler.onSamsungPay(presenter.activity, 1304);
    }
}
