/*
 * Handles the cancel button of the cancel-payment dialog that PaymentPresenter.showCancelDialog
 * builds.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.content.DialogInterface;

/**
 * User click DialogInterface.OnClickListener
 *
 */
public final class CancelDialogDismissListener implements DialogInterface.OnClickListener {

    public final PaymentPresenter presenter;

    public CancelDialogDismissListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Clearing the flag is what lets showCancelDialog open the dialog again; left set, every
        // later tap would be ignored.
        presenter.fragment.cancelDialogFlag.value = false;
    }
}
