/*
 * Posted by OrderResponseCallback.onFailure to show the failure text on the presenter's activity.
 * Its button handler does nothing, so no lock is cleared and no result is returned.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/** <p>顯示主機回應訊息的工作。</p> */
public final class ShowMessageTask implements Runnable {
    public final String message;
    public final OrderResponseCallback owner;

    public ShowMessageTask(final OrderResponseCallback task, final String errorMessage) {
        owner = task;
        message = errorMessage;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(owner.task.presenter.activity, message, new ErrorDialogListener());
    }
}
