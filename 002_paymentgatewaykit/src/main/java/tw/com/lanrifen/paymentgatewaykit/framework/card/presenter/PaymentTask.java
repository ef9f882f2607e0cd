package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.ProgressDialog;
import android.util.Log;

/**
 * Background job that creates the payment for one order and then closes its progress
 * dialog.
 */
public final class PaymentTask implements Runnable {
    public final String orderId;
    public final ProgressDialog progressDialog;
    public final CreditPresenterState presenter;

    public PaymentTask(CreditPresenterState presenter, String orderId, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.orderId = orderId;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            CreditPaymentCallback creditCallback = new CreditPaymentCallback(this);
            // The callback, not this method, decides how the activity finishes.
            presenter.apiClient.createPayment(0, creditCallback, orderId, presenter.model.paymentRequest.language, presenter.model.paymentRequest.international);
        } catch (Exception e) {
            // Failures thrown by the call are swallowed here, so the callback may never run for
            // them.
            Log.getStackTraceString(e);
        }
        // Runs after success or failure so the dialog is never left showing.
        progressDialog.dismiss();
    }
}
