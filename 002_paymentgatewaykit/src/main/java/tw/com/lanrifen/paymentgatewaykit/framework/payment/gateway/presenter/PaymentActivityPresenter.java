/*
 * Holds the payment activity together with the PaymentInitData it was set up with; the constructor
 * only stores the two references and does no other work.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentInitData;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;

public final class PaymentActivityPresenter {

    public final PaymentActivity activity;
    public final PaymentInitData initData;

    public PaymentActivityPresenter(final PaymentActivity activity, final PaymentInitData initData) {
        this.activity = activity;
        this.initData = initData;
    }
}
