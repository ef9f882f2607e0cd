package app.payment.atm.flow;

import android.app.ProgressDialog;

/**
 * 背景任務：呼叫 apiClient.bindPaymentInfo，完成後關閉 ProgressDialog.
 */
public class PaymentRunnable implements Runnable {
    public final String payload;
    public final ProgressDialog progressDialog;
    public final AtmPaymentContext flow;

    public PaymentRunnable(AtmPaymentContext flow, String payload, ProgressDialog progressDialog) {
        this.flow = flow;
        this.payload = payload;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // Runs on the executor thread; the result arrives through ConfirmPaymentCallback,
            // which hops to the UI thread itself for any dialog.
            this.flow.apiClient.bindPaymentInfo(0, new ConfirmPaymentCallback(this), this.flow.state.paymentInfo.vaExpireDate, 0, this.payload, null, 0, this.flow.state.atmData.options, this.flow.state.atmData.showResult);
        } catch (Exception e) {
            // A request that could not be sent is reported like one that failed on the way.
            new ConfirmPaymentCallback(this).onError(e);
        }
        // Dismissed on every path, including after an exception, so the spinner never stays up.
        progressDialog.dismiss();
    }
}
