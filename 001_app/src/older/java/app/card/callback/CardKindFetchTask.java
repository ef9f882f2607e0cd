/*
 * Runs the blocking card-kind request for one card number away from the main thread, then
 * dismisses the loading dialog it was given. The dialog is dismissed even when fetchCardKind
 * throws, because the exception is caught first.
 */
package app.card.callback;

import android.app.ProgressDialog;
import android.util.Log;

/** Runs the card-kind lookup, then dismisses the loading dialog. */
public class CardKindFetchTask implements Runnable {

    public final CreditCardPresenter presenter;
    public final String cardNumber;
    public final ProgressDialog dialog;

    public CardKindFetchTask(CreditCardPresenter presenter, String cardNumber, ProgressDialog dialog) {
        this.presenter = presenter;
        this.cardNumber = cardNumber;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            CreditCardPresenter.fetchCardKind(presenter, cardNumber);
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
        }
        dialog.dismiss();
    }
}
