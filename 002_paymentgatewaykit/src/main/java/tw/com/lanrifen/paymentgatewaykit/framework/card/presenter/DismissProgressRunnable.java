/*
 * Runs the card-kind lookup for the given message through CreditCardPresenter.fetchCardKind, then
 * closes the progress dialog shown for it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.ProgressDialog;
import android.util.Log;

public final class DismissProgressRunnable implements Runnable {
    public final CreditCardPresenter presenter;
    public final String message;
    public final ProgressDialog dialog;

    public DismissProgressRunnable(CreditCardPresenter creditCardPresenter, String message, ProgressDialog progressDialog) {
        this.presenter = creditCardPresenter;
        this.message = message;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        try {
            CreditCardPresenter.fetchCardKind(this.presenter, message);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // This sits outside the try block, so the progress dialog is dismissed even when
        // fetchCardKind throws; that exception is only passed to Log.getStackTraceString.
        dialog.dismiss();
    }
}
