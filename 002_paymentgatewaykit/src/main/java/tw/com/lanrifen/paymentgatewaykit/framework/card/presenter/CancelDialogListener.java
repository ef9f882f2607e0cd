/*
 * This dialog button listener ignores which button was pressed and only clears the dialogState
 * flag on the presenter's fragment, writing its value field directly.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public CancelDialogListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.presenter.fragment.dialogState.value = false;
    }
}
