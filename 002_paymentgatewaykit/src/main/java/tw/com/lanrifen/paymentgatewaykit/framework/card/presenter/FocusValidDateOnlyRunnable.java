package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

public final class FocusValidDateOnlyRunnable implements Runnable {
    public final CardKindResponseCallback handler;

    public FocusValidDateOnlyRunnable(CardKindResponseCallback callback) {
        this.handler = callback;
    }

    @Override
    public final void run() {
        // Revalidates on the UI thread after a failed lookup, then moves focus on.
        this.handler.presenter.validateCurrentInputs();
        this.handler.presenter.fragment.views.cardValidDateEdit.requestFocus();
    }
}
