/*
 * Fills the saved-card list screen from a UI-info response, or ends CreditCardListActivity with a
 * result for the caller. Two activity references are held: listActivity owns the toolbar, views,
 * card array and result, while activity is used for runOnUiThread and as the context for error
 * mapping. A return code of 1 updates the views on the UI thread. A different code, a failure body
 * or an exception is packed into CreatePaymentCallbackData under "CallBackData" and returned with
 * RESULT_OK before the activity finishes.
 */
package app.payment.cardadd;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.card_add.CreditCardListActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

public class CardListPresenter extends PaymentCallback{
    public final CreditCardListActivity listActivity;
    public final Activity activity;
    public CardListPresenter(CreditCardListActivity listActivity, Activity activity){
        this.listActivity = listActivity;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        try {
            ResGetUIInfo response = PaymentUtils.fromJson2(message, ResGetUIInfo.class);

            if (response.RtnCode == 1) {
                // With RtnCode 1 and, say, three cards, the edit pen and the list are shown and
                // the loaded flag is set. With zero cards only the empty view is shown, and both
                // cards and the loaded flag keep their previous values. A null CardList throws
                // here and is only logged by the catch below, leaving the screen unchanged.
                if (response.CardList.length > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Drawable drawable = ContextCompat.getDrawable(listActivity, R.drawable.pg_sdk_editpen);
                            listActivity.toolbar.setRightImage(drawable);
                            listActivity.toolbar.setRightImageVisibility(View.VISIBLE);
                            listActivity.emptyView.setVisibility(View.GONE);
                            listActivity.cardListView.setVisibility(View.VISIBLE);
                            // CardAdapter is an inner class of CreditCardListActivity, so it is
                            // created through the qualified listActivity.new form.
                            listActivity.cardListView.setAdapter(listActivity.new CardAdapter(listActivity, response.CardList));
                            listActivity.cards = response.CardList;
                            CreditCardListActivity.setCardListLoaded(listActivity, true);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listActivity.toolbar.setRightImageVisibility(View.GONE);
                            listActivity.cardListView.setVisibility(View.GONE);
                            listActivity.emptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else {
                // A non-1 RtnCode goes back to the caller as the result.
                CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData() ;
                // The status stays Success even for a refused request; the caller tells outcomes
                // apart by the return code and message.
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(response.RtnCode);
                callbackData.setRtnMsg(response.RtnMsg);
                listActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("CallBackData", callbackData));
                listActivity.finish();
            }
        } catch (Exception e) {
            // Parse errors are only logged here and are not passed to onError, so the screen stays
            // as it was and the activity is not finished.
            Log.e("CardListPresenter", "Failed to load card list", e);
        }
    }

    @Override
    public void onFailure(String message) {
        try {
            // A failure body is read as a BaseEncResponse, and its TransCode and TransMsg are
            // mapped onto RtnCode and RtnMsg. If that parse fails, the exception is only handled
            // below and the activity stays open.
            BaseEncResponse response = PaymentUtils.fromJson2(message, BaseEncResponse.class);
            CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData() ;
            callbackData.setCallbackStatus(CallbackStatus.Success);
            callbackData.setRtnCode(response.TransCode);
            callbackData.setRtnMsg(response.TransMsg);
            listActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("CallBackData", callbackData));
            listActivity.finish();
        }
        catch (Exception ex){
            Log.getStackTraceString(ex);
        }
    }

    @Override
    public void onError(Exception e) {
        // The mapped error goes back to the caller as the result, as a refused request does.
        Log.e("CardListPresenter", "Card list request error", e);
        ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(activity, e);
        CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData() ;
        callbackData.setCallbackStatus(CallbackStatus.Success);
        callbackData.setRtnCode(errorInfo.code);
        callbackData.setRtnMsg(errorInfo.message);
        listActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("CallBackData", callbackData));
        listActivity.finish();
    }
}
