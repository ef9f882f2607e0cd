package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/** Clears the cancel flag when the user keeps the payment in the cancel confirmation. */
public class CancelDialogNegativeListener implements DialogInterface.OnClickListener {

    public final CreditCardPresenter presenter;

    public CancelDialogNegativeListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) presenter.binding).viewState.cancelFlag = false;
    }
}
