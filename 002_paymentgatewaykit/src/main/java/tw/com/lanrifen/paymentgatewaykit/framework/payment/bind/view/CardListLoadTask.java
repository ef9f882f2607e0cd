/*
 * Fetches the card-list UI data for CreditCardListActivity. It sends requestUiInfo with the token,
 * language and result-page flag that the activity holds, and routes the outcome to a
 * CardListQueryCallback. It then dismisses the loading dialog, which onCreate showed before it
 * submitted this task.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.os.Bundle;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;

public final class CardListLoadTask implements Runnable {
    public final CreditCardListActivity activity;

    public CardListLoadTask(CreditCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            PaymentGatewayApi apiClient = new PaymentGatewayApi(this.activity);
            // A null extras bundle throws here, and so does a null languageCode at the request
            // below; both are reported through the catch.
            Bundle args = this.activity.getIntent().getExtras();
            String tokenStr = args.getString("DATA_TOKEN");
            final CreditCardListActivity self = this.activity;
            apiClient.requestUiInfo(0, new CardListQueryCallback(self, self),
                    self.token, self.languageCode.getLanguage(), self.userResultPage);
        } catch (Exception e) {
            // A request that could not be sent is reported like one that failed on the way.
            new CardListQueryCallback(this.activity, this.activity).onError(e);
        }
        this.activity.progressDialog.dismiss();
    }
}
