/*
 * Dialog button listener that sets the processing flag of the presenter's fragment back to false,
 * holding the CreditCardPresenter directly instead of going through a task.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

public final class ClearFlagDialogListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public ClearFlagDialogListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.fragment.processing.value = false;
    }
}
