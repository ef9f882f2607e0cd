/*
 * Clears the buyer-installment selection and redraws the installment view based only on
 * installmentRequired, without looking at paymentType or binCodeInfo.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;

public final class ResetInstallmentRunnable implements Runnable {
    public final CreditCardPresenter presenter;

    public ResetInstallmentRunnable(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void run() {
        // The checkbox is hidden and installment disabled before the view is
        // redrawn.
        this.presenter.fragment.views.buyerInstallmentCheckLayout.setVisibility(View.GONE);
        this.presenter.model.isBuyerInstallment.set(Boolean.FALSE);
        // The flag's own value is passed on; the cast unboxes it, so a null value would throw a
        // NullPointerException here.
        if ((Boolean) this.presenter.model.installmentRequired.get()) {
            this.presenter.fragment.updateInstallmentView(true);
        } else {
            this.presenter.fragment.updateInstallmentView(false);
        }
    }
}
