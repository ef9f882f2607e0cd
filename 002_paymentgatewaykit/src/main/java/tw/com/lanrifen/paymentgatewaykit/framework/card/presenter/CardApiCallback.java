/*
 * Handles the response to a card-payment request. onSuccess parses the body with Gson. A RtnCode
 * of 1 starts createPayment with a new CardResultCallback, passing requestTag and the model's
 * request language and international settings; any other code shows the response message.
 * onFailure shows the raw failure message, and onError maps the exception to an ApiError and shows
 * it in an alert. Every dialog is posted through runOnUiThread, and exceptions from the success
 * and failure paths are routed into onError.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public final class CardApiCallback extends ApiCallback {
    public final CreditCardPresenter presenter;
    public final String requestTag;

    public CardApiCallback(CreditCardPresenter creditCardPresenter, String requestTag) {
        this.presenter = creditCardPresenter;
        this.requestTag = requestTag;
    }

    @Override
    public final void onSuccess(String responseBody) {
        try {
            BaseResponse baseResponse = (BaseResponse) JsonUtil.getGson().fromJson(responseBody, BaseResponse.class);
            // Gson returns null for a null or empty body, so reading RtnCode then throws and the
            // call lands in onError, just as a malformed body does.
            if (baseResponse.RtnCode == 1) {
                CreditCardPresenter cardPresenter = this.presenter;
                String tag = this.requestTag;
                CardResultCallback cardPaymentOpCallback = new CardResultCallback(cardPresenter);
                PaymentGatewayApi paymentGatewayApi = cardPresenter.paymentApi;
                PaymentRequestInfo request = cardPresenter.model.paymentRequest;
                paymentGatewayApi.createPayment(0, cardPaymentOpCallback, tag, request.language, request.international);
                return;
            }
            this.presenter.activity.runOnUiThread(new ShowResponseMessageTask(this, baseResponse));
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void onFailure(String message) {
        try {
            // If posting the message throws, the exception goes to onError, which shows a mapped
            // error alert instead.
            this.presenter.activity.runOnUiThread(new ShowMessageRunnable(this, message));
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void onError(Exception exception) {
        Log.getStackTraceString(exception);
        // ApiErrorMapper turns the exception into an ApiError; ShowErrorDialogRunnable then
        // displays that error's message.
        ApiError error = ApiErrorMapper.map(this.presenter.activity, exception);
        this.presenter.activity.runOnUiThread(new ShowErrorDialogRunnable(this, error));
    }
}
