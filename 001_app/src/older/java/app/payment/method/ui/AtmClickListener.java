/*
 * Starts the ATM payment screen on tap, handing it the presenter's activity, fragment, order data,
 * ATM data and result converter.
 */
package app.payment.method.ui;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

public class AtmClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public AtmClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Passes code 1302; the other row listeners here each use a different value from 1300 to
        // 1306.
        ATMPaymentActivity.start(presenter.activity, presenter.fragment,
                presenter.payConfig.orderData, presenter.payConfig.atmData,
                presenter.result, 1302);
    }
}
