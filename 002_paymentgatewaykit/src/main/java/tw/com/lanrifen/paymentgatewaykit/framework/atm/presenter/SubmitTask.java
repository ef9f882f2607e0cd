/*
 * Sends the bind-payment request for the chosen trade number, using the model's pay token,
 * language and international flag, and routes the reply to AtmOrderCallback.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.app.ProgressDialog;

/**
 * 呼叫虛擬帳號取號 API 的作業。
 */
public final class SubmitTask implements Runnable {

    public final SelectBankPresenter presenter;
    public final String           tradeNo;
    public final ProgressDialog   progressDialog;

    public SubmitTask(SelectBankPresenter presenter,
               String tradeNo,
               ProgressDialog progressDialog) {
        this.presenter      = presenter;
        this.tradeNo        = tradeNo;
        this.progressDialog = progressDialog;
    }

    /**
     * 呼叫繫結付款資訊 API。
     */
    @Override
    public final void run() {
        try {
            // Send Request
            presenter.apiClient.bindPaymentInfo(
                    0,
                    new AtmOrderCallback(this),
                    presenter.model.paymentResult.payToken,
                    0,
                    tradeNo,
                    null,
                    0,
                    0,
                    0,
                    presenter.model.orderInfo.language,
                    presenter.model.orderInfo.international,
                    "");
        } catch (Exception e) {
            // A request that could not be sent shows its error dialog, which releases the submit
            // lock.
            new AtmOrderCallback(this).onError(e);
        }

        // This runs after the call returns and also after it throws, so the progress dialog closes
        // on both paths.
        progressDialog.dismiss();
    }
}
