/*
 * Click handler for the flexible installment row; it opens the credit card screen in
 * FLEXIBLE_INSTALLMENT mode with the order request, UI config and SDK callback.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

/**
 * User click View.OnClickListener
 *
 */
public final class FlexibleInstallmentClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public FlexibleInstallmentClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        // True only when paymentTypes holds exactly one entry.
        final boolean isOnlyOnePayType = presenter.paymentData.paymentTypes.size() == 1;

        // The one-time, installment and flexible installment rows share this helper; only the
        // method type and request code 1308 tell this launch apart.
        CreditCardActivity.start(
                presenter.activity,
                presenter.fragment,
                presenter.getViewConfigData(),
                presenter.paymentData.request,
                presenter.paymentData.uiConfig,
                PaymentMethodType.FLEXIBLE_INSTALLMENT,
                presenter.sdkCallback,
                isOnlyOnePayType,
                1308);
    }
}
