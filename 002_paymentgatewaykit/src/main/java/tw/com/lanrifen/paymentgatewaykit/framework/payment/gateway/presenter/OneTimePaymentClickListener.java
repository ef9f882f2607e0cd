/*
 * Click handler for the first credit card row, whose label is either the redeem-rewards or the
 * pay-in-full text; both labels open the credit card screen in ONE mode.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

/**
 * User click View.OnClickListener
 *
 */
public final class OneTimePaymentClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public OneTimePaymentClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        // True only when paymentTypes holds exactly one entry.
        final boolean isOnlyOnePayType = presenter.paymentData.paymentTypes.size() == 1;

        // Request code 1305 and PaymentMethodType.ONE tell this launch apart from the installment
        // rows that use the same helper.
        CreditCardActivity.start(
                presenter.activity,
                presenter.fragment,
                presenter.getViewConfigData(),
                presenter.paymentData.request,
                presenter.paymentData.uiConfig,
                PaymentMethodType.ONE,
                presenter.sdkCallback,
                isOnlyOnePayType,
                1305);
    }
}
