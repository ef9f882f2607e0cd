/*
 * On any click of its dialog button, casts the presenter's fragment to BaseResultFragment and sets
 * the cancel flag on its viewState back to false.
 */
package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/** Clears the cancel flag when its dialog button is clicked. */
public class ReleaseCancelFlagListener implements DialogInterface.OnClickListener {

    public final CreditCardPresenter presenter;

    public ReleaseCancelFlagListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) presenter.binding).viewState.cancelFlag = false;
    }
}
