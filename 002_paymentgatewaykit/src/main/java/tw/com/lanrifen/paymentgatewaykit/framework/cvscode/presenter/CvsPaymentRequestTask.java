/*
 * A Runnable that sends one create-payment request with the stored request data and the order's
 * language and international flag. It routes the reply into a CVSPaymentCallback bound to this
 * task, then dismisses the progress dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.app.ProgressDialog;

public final class CvsPaymentRequestTask implements Runnable{
	public final String requestData;
	public final ProgressDialog progressDialog;
	public final CVSPaymentPresenter presenter;

	public CvsPaymentRequestTask(CVSPaymentPresenter presenter, String data, ProgressDialog dialog) {
		this.presenter = presenter;
		this.requestData = data;
		this.progressDialog = dialog;
	}

	@Override
	public final void run() {
		try {
			CVSPaymentCallback paymentCallback = new CVSPaymentCallback(this);

			this.presenter.apiClient.createPayment(0, paymentCallback, requestData, this.presenter.model.order.language, this.presenter.model.order.international);
		} catch (Exception e) {
			// A request that could not be sent is reported like one that failed on the way.
			new CVSPaymentCallback(this).onError(e);
		}

		// This runs after a normal return and after a caught exception, so the dialog is dismissed
		// either way.
		this.progressDialog.dismiss();
	}
}
