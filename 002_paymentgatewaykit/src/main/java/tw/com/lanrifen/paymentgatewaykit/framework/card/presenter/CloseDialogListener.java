/*
 * This dialog button listener clears the dialogState flag on the presenter's fragment, whichever
 * button was clicked, by writing the flag's value field directly.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public CloseDialogListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.presenter.fragment.dialogState.value = false;
    }
}
