/*
 * Receives the result of the card-kind (BIN) lookup and keeps the model's binCodeInfo in step with
 * it. The value is stored on RtnCode 1 and reset to null on any other code, on failure and on
 * error, so RefreshBuyerInstallmentRunnable's null check then falls back to its other branches.
 * Each outcome posts a UI-thread runnable that revalidates the inputs and focuses the valid-date
 * field. Only the two response paths also set bankCode to TRUE.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiResponseListener;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;

public final class CardKindResponseCallback extends ApiResponseListener {
    public final CreditCardPresenter presenter;

    public CardKindResponseCallback(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void onResponse(BaseResponse response) {
        try {
            if (response.RtnCode == 1) {
                ResGetCardKind respGetCardKind = (ResGetCardKind) response;
                this.presenter.model.binCodeInfo = respGetCardKind.BINCodeInfo;
                this.presenter.activity.runOnUiThread(new EnableAndFocusValidDateRunnable(this));
                // This runs on the callback's own thread after the UI runnable has been posted. If
                // it throws, onError resets binCodeInfo to null again.
                this.presenter.updateInstallmentOption(respGetCardKind.BINCodeInfo.BankCode);
                return;
            }
            this.presenter.model.binCodeInfo = null;
            this.presenter.activity.runOnUiThread(new EnableAndFocusValidDateRetryRunnable(this));
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void onFailure(String message) {
        this.presenter.model.binCodeInfo = null;
        this.presenter.activity.runOnUiThread(new FocusValidDateRunnable(this));
    }

    @Override
    public final void onError(Exception exception) {
        Log.getStackTraceString(exception);
        this.presenter.model.binCodeInfo = null;
        this.presenter.activity.runOnUiThread(new FocusValidDateOnlyRunnable(this));
    }
}
