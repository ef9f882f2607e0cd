/*
 * Confirms cancellation from a dialog button. It asks the SDK callback held in the shared state
 * for its cancel payload and passes it to finishWithResult, which ends the activity with
 * RESULT_OK.
 */
package app.card.callback;

import android.content.DialogInterface;

import java.io.Serializable;

/** Confirms cancellation: returns the SDK callback to the host app. */
public class CancelPaymentListener implements DialogInterface.OnClickListener {

    public final CreditCardPresenter presenter;

    public CancelPaymentListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Serializable callbackData = presenter.viewModel.sdkCallback.cancelToSerializable();
        CreditCardPresenter.finishWithResult(presenter, callbackData);
    }
}
