/*
 * Holds what the barcode confirm flow shares: the activity, the confirm fragment, the order data,
 * an API client and a background executor. finishWithResult is the exit that BarcodeQueryTask's
 * callbacks use to hand a Serializable result back and close the activity.
 */
package app.cvs.controller;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cvs.fragment.CvsBarcodeConfirmFragment;
import app.cvs.model.BarcodeOrderData;
import app.payment.callback.PaymentApiClient;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class BarcodePresenter {
    public PaymentApiClient api;
    /**
     * The executor has a single worker thread, so submitted tasks run one at a time in submission
     * order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public CVSPaymentActivity activity;
    public CvsBarcodeConfirmFragment fragment;
    public BarcodeOrderData state;

    public BarcodePresenter(CVSPaymentActivity activity, CvsBarcodeConfirmFragment fragment, BarcodeOrderData state) {
        this.activity = activity;
        this.fragment = fragment;
        this.state = state;
    }

    /**
     * The method is static so anonymous callbacks can pass their outer presenter. It puts obj
     * under "CallBackData", sets result code -1 (RESULT_OK) and finishes the activity. A null
     * presenter throws NullPointerException.
     */
    public static void finishWithResult(BarcodePresenter presenter, Serializable obj) {
        BarcodePresenter barcodePresenter = presenter;
        if (presenter != null) {
            Intent intent = new Intent();
            intent.putExtra("CallBackData", obj);
            ((AppCompatActivity) barcodePresenter.activity).setResult(-1, intent);
            ((AppCompatActivity) barcodePresenter.activity).finish();
            return;
        }
        throw new NullPointerException();
    }
}
