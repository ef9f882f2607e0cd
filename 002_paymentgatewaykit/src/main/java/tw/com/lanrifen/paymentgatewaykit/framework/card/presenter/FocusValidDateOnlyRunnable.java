package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

public final class FocusValidDateOnlyRunnable implements Runnable {
    public final CardKindResponseCallback handler;

    public FocusValidDateOnlyRunnable(CardKindResponseCallback callback) {
        this.handler = callback;
    }

    @Override
    public final void run() {
        // Only moves focus; validation already ran on the calling thread.
        this.handler.presenter.fragment.views.cardValidDateEdit.requestFocus();
    }
}
