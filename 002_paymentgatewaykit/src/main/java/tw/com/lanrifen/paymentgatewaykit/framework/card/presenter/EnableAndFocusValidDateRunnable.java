/*
 * Posted after a successful card-kind lookup, once binCodeInfo is stored. It sets bankCode to
 * TRUE, then revalidates the inputs and moves focus to the valid-date field, in that order.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

public final class EnableAndFocusValidDateRunnable implements Runnable {
    public final CardKindResponseCallback handler;

    public EnableAndFocusValidDateRunnable(CardKindResponseCallback callback) {
        this.handler = callback;
    }

    @Override
    public final void run() {
        this.handler.presenter.model.bankCode.set(Boolean.TRUE);
        this.handler.presenter.validateCurrentInputs();
        this.handler.presenter.fragment.views.cardValidDateEdit.requestFocus();
    }
}
