/*
 * Dialog button handler holding a CreditCardPresenter. Any button press writes false into its
 * fragment's processing flag.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

/**
 * Clears the processing flag on dismiss; requires presenter.fragment to be a BaseFragment.
 */
public final class FlexibleInstallmentExampleAlertListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public FlexibleInstallmentExampleAlertListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is reset without condition, so code that checks processing sees the fragment as
        // idle again.
        presenter.fragment.processing.value = false;
    }
}
