/*
 * Holds the state of one convenience-store payment screen: the activity, the order model, the
 * chosen payment type and the API client, which CvsPaymentRequestTask and CVSPaymentCallback read
 * directly. finishWithResult is the shared exit for every callback path.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeState;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsPaymentType;

public final class CVSPaymentPresenter {
    public final CvsCodeState model;
    public final CVSPaymentActivity activity;
    public CvsPaymentType paymentType;
    /**
     * The constructor sets neither paymentType nor apiClient, so both must be assigned before a
     * request task runs.
     */
    public PaymentGatewayApi apiClient;

    /**
     * A single-thread executor runs the tasks submitted to it one at a time, in the order they
     * were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CVSPaymentPresenter(CVSPaymentActivity activity, CvsCodeState model) {
        this.activity = activity;
        this.model = model;
    }

    public static void finishWithResult(CVSPaymentPresenter presenter, Serializable callBack) {

        Intent data = new Intent();
        data.putExtra("CallBackData", callBack);
        // RESULT_OK is set even for failures, so the caller learns the outcome only from the
        // CallBackData payload.
        presenter.activity.setResult(Activity.RESULT_OK, data);
        presenter.activity.finish();
    }
}
