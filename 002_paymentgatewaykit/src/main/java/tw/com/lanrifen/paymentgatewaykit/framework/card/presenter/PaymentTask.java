package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.ProgressDialog;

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
            // A request that could not be sent is reported like one that failed on the way.
            new CreditPaymentCallback(this).onError(e);
        }
        // Runs after success or failure so the dialog is never left showing.
        progressDialog.dismiss();
    }
}
