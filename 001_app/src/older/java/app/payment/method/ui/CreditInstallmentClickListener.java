/*
 * On tap, opens the credit-card screen from the fragment in installment mode, with the presenter's
 * order and card data, its result converter and code 1306.
 */
package app.payment.method.ui;

import app.payment.builder.CreditCardPaymentType;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

public class CreditInstallmentClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public CreditInstallmentClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Differs from the single-payment listener only in INSTALLMENT and 1306, against ONE and
        // 1305.
        CreditCardActivity.startFromFragment(presenter.activity, presenter.fragment, presenter.payConfig.orderData,
                presenter.payConfig.creditCardData, CreditCardPaymentType.INSTALLMENT, presenter.result, 1306);
    }
}
