/*
 * Shared state for the direct payment flow. DirectPaymentTask sends createPayment through its API
 * client with the model's language and international flag, and DirectPaymentCallback reaches the
 * activity and the model through it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormData;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

public final class PresenterState {
    public final CreditCardActivity activity;
    public final CardFormData model;

    /**
     * Left null by the constructor; it must be assigned before a DirectPaymentTask runs.
     */
    public PaymentGatewayApi apiClient;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PresenterState(CreditCardActivity activity, CardFormData model) {
        this.activity = activity;
        this.model = model;
    }
}
