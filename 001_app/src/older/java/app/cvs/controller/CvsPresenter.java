/*
 * Holds what the CVS code confirm flow shares: the activity, the confirm fragment, the order data,
 * an API client and a single-thread executor. finishWithResult is the exit that CvsQueryTask's
 * callbacks use to return a Serializable result and close the activity.
 */
package app.cvs.controller;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cvs.fragment.CvsCodeConfirmFragment;
import app.cvs.model.CvsOrderData;
import app.payment.callback.PaymentApiClient;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class CvsPresenter {
    public PaymentApiClient api;
    /**
     * The executor has one worker thread, so queued tasks run sequentially.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public CVSPaymentActivity activity;
    public CvsCodeConfirmFragment fragment;
    public CvsOrderData state;

    public CvsPresenter(CVSPaymentActivity activity, CvsCodeConfirmFragment fragment, CvsOrderData state) {
        this.activity = activity;
        this.fragment = fragment;
        this.state = state;
    }

    /**
     * The method is static so anonymous callbacks can pass their outer presenter. It wraps obj
     * under "CallBackData", sets code -1 (RESULT_OK) and finishes. A null presenter throws
     * NullPointerException.
     */
    public static void finishWithResult(CvsPresenter presenter, Serializable obj) {
        CvsPresenter cvsPresenter = presenter;
        if (presenter != null) {
            Intent intent = new Intent();
            intent.putExtra("CallBackData", obj);
            ((AppCompatActivity) cvsPresenter.activity).setResult(-1, intent);
            ((AppCompatActivity) cvsPresenter.activity).finish();
            return;
        }
        throw new NullPointerException();
    }
}
