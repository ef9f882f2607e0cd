/*
 * Button handler tied to a CreditCardPresenter. Pressing any button sets
 * presenter.fragment.processing.value to false and does nothing else.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

/**
 * Clears the processing flag on dismiss; requires presenter.fragment to be a BaseFragment.
 */
public final class InstallmentOptionInputHintAlertListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public InstallmentOptionInputHintAlertListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No dialog state is read, so the outcome is the same for the positive, negative or
        // neutral button.
        presenter.fragment.processing.value = false;
    }
}
