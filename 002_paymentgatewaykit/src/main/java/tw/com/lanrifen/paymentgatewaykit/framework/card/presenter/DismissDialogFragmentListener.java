/*
 * This dialog button listener resets the dialogState flag on the presenter's fragment to false; it
 * ignores the dialog instance and the index of the clicked button.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

public final class DismissDialogFragmentListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public DismissDialogFragmentListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.presenter.fragment.dialogState.value = false;
    }
}
