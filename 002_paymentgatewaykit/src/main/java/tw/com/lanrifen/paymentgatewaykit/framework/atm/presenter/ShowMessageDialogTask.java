/*
 * Shows a message on the activity of the owner's submit task. Its button clears the fragment lock
 * through ClearFlagMessageListener, which reaches that lock through this task.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/** <p>顯示主機回應訊息的工作。</p> */
public final class ShowMessageDialogTask implements Runnable {
    public final String message;
    public final AtmOrderCallback owner;

    public ShowMessageDialogTask(final AtmOrderCallback task, final String errorMessage) {
        owner = task;
        message = errorMessage;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(owner.submitTask.presenter.activity, message, new ClearFlagMessageListener(this));
    }
}
