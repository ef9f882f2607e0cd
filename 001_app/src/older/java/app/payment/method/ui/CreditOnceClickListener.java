/*
 * On tap, opens the credit-card screen from the fragment for a single payment (type ONE), with the
 * presenter's order and card data, result converter and code 1305.
 */
package app.payment.method.ui;

import app.payment.builder.CreditCardPaymentType;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

public class CreditOnceClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public CreditOnceClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        CreditCardActivity.startFromFragment(presenter.activity, presenter.fragment, presenter.payConfig.orderData,
                presenter.payConfig.creditCardData, CreditCardPaymentType.ONE, presenter.result, 1305);

    }
}
