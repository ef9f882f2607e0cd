/*
 * Posted when the card-kind request fails. Unlike the response paths it leaves bankCode unchanged;
 * it only revalidates the inputs and focuses the valid-date field.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

public final class FocusValidDateRunnable implements Runnable {
    public final CardKindResponseCallback handler;

    public FocusValidDateRunnable(CardKindResponseCallback callback) {
        this.handler = callback;
    }

    @Override
    public final void run() {
        this.handler.presenter.validateCurrentInputs();
        this.handler.presenter.fragment.views.cardValidDateEdit.requestFocus();
    }
}
