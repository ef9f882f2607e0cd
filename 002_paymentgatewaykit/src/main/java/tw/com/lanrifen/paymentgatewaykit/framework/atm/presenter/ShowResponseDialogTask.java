/*
 * Shows the server's RtnMsg from a BaseResponse on the activity of the owner's submit task. Its
 * button clears the fragment lock through ClearFlagDialogListener, which reaches that lock through
 * this task's owner.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/** <p>顯示主機回應訊息的工作。</p> */
public final class ShowResponseDialogTask implements Runnable {
    public final BaseResponse response;
    public final AtmOrderCallback owner;

    public ShowResponseDialogTask(final AtmOrderCallback task, final BaseResponse data) {
        owner = task;
        response = data;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(owner.submitTask.presenter.activity, response.RtnMsg, new ClearFlagDialogListener(this));
    }
}
