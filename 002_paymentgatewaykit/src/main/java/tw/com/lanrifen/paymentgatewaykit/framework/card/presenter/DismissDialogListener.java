/*
 * Listens on the button of the error alert built by ShowErrorDialogRunnable. It reaches the
 * presenter through that runnable's CardApiCallback and clears the fragment's dialogState flag,
 * whichever button was pressed.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ShowErrorDialogRunnable parent;

    public DismissDialogListener(ShowErrorDialogRunnable handler) {
        this.parent = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.handler.presenter.fragment.dialogState.value = false;
    }
}
