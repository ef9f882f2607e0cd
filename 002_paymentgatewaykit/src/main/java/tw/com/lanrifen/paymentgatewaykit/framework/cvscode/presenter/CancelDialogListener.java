/*
 * Pressing cancel on the exit dialog clears the fragment's exit flag, so the next back tap can
 * show the confirmation again.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final CVSBackPresenter presenter;

    public CancelDialogListener(CVSBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        presenter.fragment.exitFlag.value = false;
    }
}
