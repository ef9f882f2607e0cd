/*
 * Posted by OrderResponseCallback when RtnCode is not 1, this task shows RtnMsg on the presenter's
 * activity. The button handler has an empty body, so the activity stays open and no result is
 * sent.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/** <p>顯示主機回應訊息的工作。</p> */
public final class ShowResponseMessageTask implements Runnable {
    public final BaseResponse response;
    public final OrderResponseCallback owner;

    public ShowResponseMessageTask(final OrderResponseCallback task, final BaseResponse data) {
        owner = task;
        response = data;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(owner.task.presenter.activity, response.RtnMsg, new ConfirmDialogListener());
    }
}
