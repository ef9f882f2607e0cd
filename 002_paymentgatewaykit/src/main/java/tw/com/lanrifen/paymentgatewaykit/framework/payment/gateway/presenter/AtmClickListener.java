/*
 * Click handler for the ATM row that PaymentOptionsBuilder adds; it opens the ATM payment screen
 * for a result, passing the presenter's order request, ATM data and SDK callback.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;

/**
 * User click View.OnClickListener
 *
 */
public final class AtmClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public AtmClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        // True only when paymentTypes holds exactly one entry; the ATM screen receives it as a
        // flag.
        final boolean isOnlyOnePayType = presenter.paymentData.paymentTypes.size() == 1;

        // Request code 1302 differs from the codes the other payment rows use, which run from 1300
        // to 1308.
        ATMPaymentActivity.startForResult(
                presenter.activity,
                presenter.fragment,
                presenter.getViewConfigData(),
                presenter.paymentData.request,
                presenter.paymentData.atm,
                presenter.sdkCallback,
                isOnlyOnePayType,
                1302);
    }
}
