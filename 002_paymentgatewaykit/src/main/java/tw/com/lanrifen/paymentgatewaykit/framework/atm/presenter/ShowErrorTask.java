/*
 * Runs on the UI thread and shows the mapped error's message on the presenter's activity. Its
 * click listener does nothing, so the activity stays open.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class ShowErrorTask implements Runnable {
    public final ApiError error;
    public final OrderResponseCallback owner;

    public ShowErrorTask(final OrderResponseCallback task, final ApiError apiError) {
        owner = task;
        error = apiError;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(owner.task.presenter.activity, error.message, new DismissDialogListener());
    }
}
