/*
 * Posted by CardKindResponseCallback when the lookup answers with a RtnCode other than 1. It sets
 * bankCode to TRUE before revalidating, so validateCurrentInputs already sees it, then focuses the
 * valid-date field.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

public final class EnableAndFocusValidDateRetryRunnable implements Runnable {
    public final CardKindResponseCallback handler;

    public EnableAndFocusValidDateRetryRunnable(CardKindResponseCallback callback) {
        this.handler = callback;
    }

    @Override
    public final void run() {
        this.handler.presenter.model.bankCode.set(Boolean.TRUE);
        this.handler.presenter.validateCurrentInputs();
        this.handler.presenter.fragment.views.cardValidDateEdit.requestFocus();
    }
}
