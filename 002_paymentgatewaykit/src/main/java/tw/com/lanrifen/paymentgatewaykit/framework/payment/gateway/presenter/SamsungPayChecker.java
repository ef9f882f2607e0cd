/*
 * First step of building the options list: execute clears the Google Pay flag, then asks the
 * payment proxy about Samsung Pay availability and passes a PaymentOptionsBuilder as the callback
 * that builds the rows.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentContext;

public final class SamsungPayChecker implements PaymentCallback {

    public final PaymentPresenter presenter;

    public SamsungPayChecker(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void execute() {
        presenter.viewState.googlePayAvailable = false;

        // paymentData and its proxy must already be set, so restoreState or another setter has to
        // run first.
        final PaymentContext context = presenter.paymentData;
        context.proxy.isSamsungPayAvailable(presenter.activity,
                new PaymentOptionsBuilder(this));
    }
}
