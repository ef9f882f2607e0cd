/*
 * Dialog button listener for the dialog shown by MessageDialogTask. When a button is pressed, it
 * sets the fragment's processing flag back to false, reaching the fragment through the task's
 * TokenCallback and that callback's task presenter.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

public final class ClearFlagAfterMessageListener implements DialogInterface.OnClickListener {
    public final MessageDialogTask target;

    public ClearFlagAfterMessageListener(MessageDialogTask target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.presenter.task.presenter.fragment.processing.value = false;
    }
}
