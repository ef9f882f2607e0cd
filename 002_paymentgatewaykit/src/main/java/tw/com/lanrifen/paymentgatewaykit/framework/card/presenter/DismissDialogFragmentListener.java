package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

/**
 * Resets the dialog-showing flag so later dialogs are not blocked.
 */
public final class DismissDialogFragmentListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public DismissDialogFragmentListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((BaseFragment) this.presenter.fragment).dialogState.value = false;
    }
}
