/*
 * Background step that starts the ATM order. It sends bindPaymentInfo with the model's payToken,
 * the trade number, the language and the international flag, and passes 0, null or an empty string
 * for the other arguments. The reply is left to an OrderResponseCallback.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.app.ProgressDialog;

/** <p>背景發送主機請求的工作。</p> */
public final class SendOrderRequestTask implements Runnable {
    public final AtmPresenter presenter;
    public final ProgressDialog progressDialog;
    public final String tradeNo;

    public SendOrderRequestTask(
            final AtmPresenter atmPresenter,
            final String merchantTradeNo,
            final ProgressDialog dialog
    ) {
        presenter = atmPresenter;
        tradeNo = merchantTradeNo;
        progressDialog = dialog;
    }

    @Override
    public void run() {
        try {
            OrderResponseCallback callback = new OrderResponseCallback(this);
            presenter.apiClient.bindPaymentInfo(
                    0,
                    callback,
                    presenter.model.paymentResult.payToken,
                    0,
                    tradeNo,
                    null,
                    0,
                    0,
                    0,
                    presenter.model.orderInfo.language,
                    presenter.model.orderInfo.international,
                    ""
            );
        } catch (Exception ex) {
            // A request that could not be sent is reported like one that failed on the way.
            new OrderResponseCallback(this).onError(ex);
        }
        // This line runs after both the normal path and the catch, so the progress dialog is
        // dismissed in either case.
        progressDialog.dismiss();
    }
}
