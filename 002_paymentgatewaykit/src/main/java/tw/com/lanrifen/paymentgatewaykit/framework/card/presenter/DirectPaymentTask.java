package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.ProgressDialog;

/**
 * Background job that creates the payment for one order through PresenterState, then closes
 * its progress dialog.
 */
public final class DirectPaymentTask implements Runnable {
    public final String orderId;
    public final ProgressDialog progressDialog;
    public final PresenterState presenter;

    public DirectPaymentTask(PresenterState presenter, String orderId, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.orderId = orderId;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            DirectPaymentCallback creditCallback = new DirectPaymentCallback(this);
            presenter.apiClient.createPayment(0, creditCallback, orderId, presenter.model.paymentRequest.language, presenter.model.paymentRequest.international);
        } catch (Exception e) {
            // A request that could not be sent is reported like one that failed on the way.
            new DirectPaymentCallback(this).onError(e);
        }
        // Runs after success or failure so the dialog is never left showing.
        progressDialog.dismiss();
    }
}
