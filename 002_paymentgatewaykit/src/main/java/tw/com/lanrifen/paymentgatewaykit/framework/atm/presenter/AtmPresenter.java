/*
 * Ties the ATM activity to its order model and runs work on one background thread.
 * finishWithResult is the common exit that hands a result back to whoever started the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmOrderModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;

public final class AtmPresenter {
    public final ATMPaymentActivity activity;
    public final AtmOrderModel model;
    public final ExecutorService executor;
    /**
     * The constructor does not set this field; it must be assigned before any task calls it.
     */
    public PaymentGatewayApi apiClient;

    public AtmPresenter(
        final ATMPaymentActivity atmActivity,
        final AtmOrderModel atmModel
    ) {
        activity = atmActivity;
        model = atmModel;
        executor = Executors.newSingleThreadExecutor();
    }

    /** <p>以 CallBackData 回傳結果並結束頁面。</p> */
    public static void finishWithResult(final AtmPresenter presenter, final Serializable result) {
        Intent intent = new Intent();
        intent.putExtra("CallBackData", result);
        // RESULT_OK is used for every outcome, so only the CallBackData extra tells success from
        // failure.
        presenter.activity.setResult(Activity.RESULT_OK, intent);
        presenter.activity.finish();
    }
}
