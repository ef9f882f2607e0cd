/*
 * Click handler for the credit card installment row; it opens the credit card screen in
 * INSTALLMENT mode with the order request, UI config and SDK callback.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

/**
 * User click View.OnClickListener
 *
 */
public final class InstallmentClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public InstallmentClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        // True only when paymentTypes holds exactly one entry.
        final boolean isOnlyOnePayType = presenter.paymentData.paymentTypes.size() == 1;

        // Uses the same helper as the one-time and flexible rows; the INSTALLMENT type and request
        // code 1306 are what differ.
        CreditCardActivity.start(
                presenter.activity,
                presenter.fragment,
                presenter.getViewConfigData(),
                presenter.paymentData.request,
                presenter.paymentData.uiConfig,
                PaymentMethodType.INSTALLMENT,
                presenter.sdkCallback,
                isOnlyOnePayType,
                1306);
    }
}
