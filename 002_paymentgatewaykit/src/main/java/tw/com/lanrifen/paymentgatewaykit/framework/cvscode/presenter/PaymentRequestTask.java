/*
 * Runnable that sends a barcode payment request through the presenter's gateway API, using the
 * order's language and international setting, with BarcodeCallback handling the reply. An
 * exception thrown while sending goes to that callback's onError, which finishes the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.app.ProgressDialog;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public final class PaymentRequestTask implements Runnable {
    public final BarcodePresenter presenter;
    public final ProgressDialog progressDialog;
    public final String requestData;

    public PaymentRequestTask(
            BarcodePresenter presenter,
            String requestData,
            ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.requestData = requestData;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        try {
            BarcodeCallback paymentRequestCallback = new BarcodeCallback(PaymentRequestTask.this);
            PaymentGatewayApi api = this.presenter.api;
            String data = this.requestData;
            PaymentRequestInfo order = this.presenter.model.order;
            // The callback receives this task so it can reach the presenter, its model and its
            // activity.
            api.createPayment(0, paymentRequestCallback, data, order.language, order.international);
        } catch (Exception e) {
            // A request that could not be sent is reported like one that failed on the way.
            new BarcodeCallback(PaymentRequestTask.this).onError(e);
        }
        // Reached after both the try and the catch, so the progress dialog is dismissed whether or
        // not the request could be sent.
        this.progressDialog.dismiss();
    }
}
