/*
 * Holds the state shared by the barcode payment flow: the activity, its confirm fragment, the
 * order model and the gateway API that PaymentRequestTask calls. BarcodeCallback and
 * FinishActivityListener reach the activity through this object. finishWithResult sets the
 * activity result and then finishes the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeOrder;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CVSBarcodeConfirmFragment;

public final class BarcodePresenter {
    /**
     * A single-thread executor runs submitted tasks one at a time, in submission order, off the
     * calling thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final CVSPaymentActivity activity;
    public final CVSBarcodeConfirmFragment fragment;
    public final Context context;
    public final BaseFragment view;
    public final CvsCodeOrder model;
    /**
     * Not set by the constructor, so it must be assigned before a PaymentRequestTask runs, since
     * that task calls createPayment on it.
     */
    public PaymentGatewayApi api;

    public BarcodePresenter(
            CVSPaymentActivity activity,
            CVSBarcodeConfirmFragment fragment,
            CvsCodeOrder cvsCodeOrder) {
        this.activity = activity;
        this.fragment = fragment;
        // The same activity and fragment are also kept as Context and BaseFragment, so code
        // needing only those types can use them.
        this.context = activity;
        this.view = fragment;
        this.model = cvsCodeOrder;
    }

    // Hands the result back to the caller and closes the payment screen.
    public static void finishWithResult(BarcodePresenter presenter, Serializable result) {
        Intent intent = new Intent();
        // The result is passed under the key CallBackData with RESULT_OK even when it describes a
        // failure or an exception.
        intent.putExtra("CallBackData", result);
        presenter.activity.setResult(Activity.RESULT_OK, intent);
        presenter.activity.finish();
    }
}
