/*
 * Turns the buyer-installment choice off unconditionally, the same way the installmentRequired
 * branch of RefreshBuyerInstallmentRunnable does, but without checking binCodeInfo or the required
 * flag.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

public final class RefreshInstallmentRunnable implements Runnable {
    public final CreditCardPresenter presenter;

    public RefreshInstallmentRunnable(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void run() {
        // Hides the buyer installment checkbox and removes it from layout.
        this.presenter.fragment.views.buyerInstallmentCheckLayout.setVisibility(View.GONE);
        this.presenter.model.isBuyerInstallment.set(Boolean.FALSE);
        // ONE passes false, and any other paymentType, including null, passes true.
        if (this.presenter.model.paymentType == PaymentMethodType.ONE) {
            this.presenter.fragment.updateInstallmentView(false);
        } else {
            this.presenter.fragment.updateInstallmentView(true);
        }
    }
}
