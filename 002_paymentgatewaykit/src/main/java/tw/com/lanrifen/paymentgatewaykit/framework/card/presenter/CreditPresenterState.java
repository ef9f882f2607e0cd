/*
 * Shared state for the UnionPay card flow. PaymentTask sends createPayment through its API client
 * using the model's request data, and CreditPaymentCallback reaches the activity and the model
 * through it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardInputFields;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.UnionPayFragment;

public final class CreditPresenterState {
    public final CreditCardActivity activity;
    public final Context context;
    public final UnionPayFragment fragment;
    public final CardInputFields model;

    /**
     * Left null by the constructor; if it is still null when PaymentTask runs, the exception is
     * reported through CreditPaymentCallback.onError.
     */
    public PaymentGatewayApi apiClient;
    /**
     * One worker thread, so submitted tasks run one at a time, in order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CreditPresenterState(CreditCardActivity activity,
                                UnionPayFragment fragment,
                                CardInputFields model) {
        this.activity = activity;
        this.context = activity;
        this.fragment = fragment;
        this.model = model;
    }
}
