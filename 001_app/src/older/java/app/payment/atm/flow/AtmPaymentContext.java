/*
 * Holds the state that one ATM payment run shares: the hosting ATMPaymentActivity, the bank-select
 * fragment, the VirtualAccountModel with its options and converter, the API client and an
 * executor. Callbacks and listeners keep a reference to it and end the flow through
 * finishWithResult.
 */
package app.payment.atm.flow;

import app.payment.atm.model.VirtualAccountModel;
import app.payment.atm.view.AtmBankSelectFragment;
import app.payment.callback.PaymentApiClient;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/**
 * ATM 付款流程的共用狀態
 */
public class AtmPaymentContext {
    public ATMPaymentActivity activity;
    public AtmBankSelectFragment orderInfo;
    public VirtualAccountModel state;
    /**
     * One worker thread, so tasks submitted here run one after another.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The constructor does not set this, so it must be assigned before any request uses it.
     */
    public PaymentApiClient apiClient;

    public AtmPaymentContext(ATMPaymentActivity activity, AtmBankSelectFragment orderInfo,
                             VirtualAccountModel state) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.state = state;
    }

    /**
     * 把 SDK 回呼物件放入 Result Intent，關閉 ATMPaymentActivity.
     */
    public static void finishWithResult(AtmPaymentContext flow, Serializable result) {
        if (flow == null) {
            throw null;
        }
        // Failures and errors are also returned with RESULT_OK under CallBackData. The caller
        // tells them apart only by the converted object.
        Intent data = new Intent();
        data.putExtra("CallBackData", result);
        ((AppCompatActivity) flow.activity).setResult(AppCompatActivity.RESULT_OK, data);
        ((AppCompatActivity) flow.activity).finish();
    }
}
