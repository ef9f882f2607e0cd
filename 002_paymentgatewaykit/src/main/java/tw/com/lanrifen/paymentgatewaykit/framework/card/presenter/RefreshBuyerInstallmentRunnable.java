/*
 * Decides, on the UI thread, whether the buyer-installment checkbox shows. With a stored BIN
 * result and the card-entry layout visible, the debit flag alone decides. Otherwise
 * installmentRequired either forces the checkbox off or, when false, shows it with the installment
 * view off.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

public final class RefreshBuyerInstallmentRunnable implements Runnable {
    public final CreditCardPresenter presenter;

    public RefreshBuyerInstallmentRunnable(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void run() {
        if (this.presenter.model.binCodeInfo != null && this.presenter.fragment.views.keyinCardInfoLayout.getVisibility() == View.VISIBLE) {
            // IsDebit 0 shows the checkbox and any other value, such as 1, hides it; in this
            // branch the installment view is left unchanged.
            if (this.presenter.model.binCodeInfo.IsDebit == 0) {
                this.presenter.fragment.views.buyerInstallmentCheckLayout.setVisibility(View.VISIBLE);
            } else {
                this.presenter.fragment.views.buyerInstallmentCheckLayout.setVisibility(View.GONE);
            }
        } else if ((Boolean) this.presenter.model.installmentRequired.get()) {
            this.presenter.fragment.views.buyerInstallmentCheckLayout.setVisibility(View.GONE);
            this.presenter.model.isBuyerInstallment.set(Boolean.FALSE);
            if (this.presenter.model.paymentType == PaymentMethodType.ONE) {
                this.presenter.fragment.updateInstallmentView(false);
            } else {
                this.presenter.fragment.updateInstallmentView(true);
            }
        } else {
            this.presenter.fragment.views.buyerInstallmentCheckLayout.setVisibility(View.VISIBLE);
            this.presenter.fragment.updateInstallmentView(false);
        }
    }
}
