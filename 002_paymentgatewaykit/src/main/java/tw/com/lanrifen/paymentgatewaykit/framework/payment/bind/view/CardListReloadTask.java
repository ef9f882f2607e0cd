/*
 * Repeats the card-list UI request, reaching CreditCardListActivity through the
 * CreditCardListCallback it is given. The request uses the activity's token, language and
 * result-page flag. A failure to build or send it goes to CardListQueryCallback.onError, and the
 * activity's loading dialog is dismissed afterwards.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.os.Bundle;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;

public final class CardListReloadTask implements Runnable {
    public final CreditCardListCallback loader;

    public CardListReloadTask(CreditCardListCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            PaymentGatewayApi apiClient = new PaymentGatewayApi(this.loader.activity);
            Bundle args = this.loader.activity.getIntent().getExtras();
            String tokenStr = args.getString("DATA_TOKEN");
            final CreditCardListActivity self = this.loader.activity;
            apiClient.requestUiInfo(0, new CardListQueryCallback(self, self),
                    self.token, self.languageCode.getLanguage(), self.userResultPage);
        } catch (Exception e) {
            // A request that could not be sent is reported like one that failed on the way.
            new CardListQueryCallback(this.loader.activity, this.loader.activity).onError(e);
        }
        // Reached after the request path and after the error path alike.
        this.loader.activity.progressDialog.dismiss();
    }
}
