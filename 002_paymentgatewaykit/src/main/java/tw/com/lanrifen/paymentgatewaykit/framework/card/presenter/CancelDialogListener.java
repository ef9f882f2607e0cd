package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

/**
 * Cancel only clears the dialog flag; the screen stays open.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public CancelDialogListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((BaseFragment) this.presenter.fragment).dialogState.value = false;
    }
}
