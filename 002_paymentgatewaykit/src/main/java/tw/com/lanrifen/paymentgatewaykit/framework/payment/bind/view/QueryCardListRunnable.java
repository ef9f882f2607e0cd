/*
 * Sends the bound-card list request for CreditCardListActivity with the activity's token, language
 * and result page. The reply goes to a CardListQueryCallback, which either draws the list or
 * finishes the activity. If sending the request throws, the exception goes to the same callback's
 * onError.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;


import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;

/**
 * 查詢綁定卡片的非同步 Runnable
 */
public final class QueryCardListRunnable implements Runnable {
    public final CreditCardListActivity cardListActivity;

    public QueryCardListRunnable(CreditCardListActivity cardListActivity) {
        this.cardListActivity = cardListActivity;
    }

    @Override
    public void run() {
        try {
            var helper = new PaymentGatewayApi(cardListActivity);
            var extras = cardListActivity.getIntent().getExtras();
            var token = extras.getString("DATA_TOKEN");
            // The token sent is the activity's token field, not the DATA_TOKEN extra read just
            // above.
            helper.requestUiInfo(
                    0,
                    new CardListQueryCallback(
                            cardListActivity,
                            cardListActivity),
                    cardListActivity.token,
                    cardListActivity.languageCode.getLanguage(),
                    cardListActivity.userResultPage);
        }
        catch (Exception ex) {
            // A request that could not be sent is reported like one that failed on the way.
            new CardListQueryCallback(cardListActivity, cardListActivity).onError(ex);
        }
        // This runs once requestUiInfo has returned or thrown, whichever happens.
        cardListActivity.progressDialog.dismiss();
    }
}
