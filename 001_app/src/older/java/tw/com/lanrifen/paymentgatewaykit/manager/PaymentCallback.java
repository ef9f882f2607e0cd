/*
 * Handles the response of the UI-info request and routes the user on from there. onSuccess parses
 * the JSON into ResGetUIInfo. On RtnCode 1 it builds gateway data with an SDKCreatePayment
 * converter and opens the screen chosen by PaymentUIType; otherwise it returns the code and
 * message through PaymentkitManager.startBackActivity. onFailure returns the transport-level code
 * the same way. Any exception in either path goes to onError, which returns data built from the
 * exception.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import app.locale.LocaleUtils;
import app.payment.builder.CreditCardPaymentType;
import app.payment.builder.PaymentGatewayData;
import app.payment.builder.PaymentInfoBuilder;
import app.payment.builder.PaymentUiType;
import app.payment.callback.PaymentUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.card_add.CreditCardListActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;

public final class PaymentCallback extends app.payment.callback.PaymentCallback {
    public final Activity activity;
    public final String tradeData;
    public final LanguageCode language;
    public final boolean foreignCardAllowed;
    public final String payToken;
    /**
     * May be null. When it is set, each screen launch uses the call that also takes the fragment,
     * and startBackActivity always receives it as given.
     */
    public final Fragment fragment;
    public final int requestCode;

    public PaymentCallback(Activity activity, String tradeData, LanguageCode language, boolean foreignCardAllowed, String payToken, Fragment fragment, int requestCode) {
        this.activity = activity;
        this.tradeData = tradeData;
        this.language = language;
        this.foreignCardAllowed = foreignCardAllowed;
        this.payToken = payToken;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(String s) {
        try {
            ResGetUIInfo info = PaymentUtils.fromJson2(s, ResGetUIInfo.class);
            // The localized context is made before RtnCode is checked, so a failure here sends
            // even error responses to onError instead of the else branch.
            Context localizedContext = LocaleUtils.applyLocale(activity);
            if (info.RtnCode == 1) {

                PaymentInfoBuilder paymentInfoBuilder = new PaymentInfoBuilder(info, tradeData, language, foreignCardAllowed, payToken);
                // The new SDKCreatePayment is handed to the builder; cases 0 and 1 then pass
                // gatewayData.resultConverter on to the card screen.
                PaymentGatewayData gatewayData = paymentInfoBuilder.buildPaymentInfo(localizedContext, new SDKCreatePayment());
                // PaymentUIType selects which screen to open
                switch (info.PaymentUIType) {
                    // Cases 0 and 1 open the same card screen and differ only in
                    // CreditCardPaymentType: PERIODIC_FIXED_AMOUNT_PURCHASES here,
                    // NATIONAL_TRAVEL_CARD in case 1.
                    case 0:
                        if (fragment != null) {
                            CreditCardActivity.startFromFragment(activity, fragment, gatewayData.orderData, gatewayData.creditCardData, CreditCardPaymentType.PERIODIC_FIXED_AMOUNT_PURCHASES, gatewayData.resultConverter, requestCode);
                        } else {
                            CreditCardActivity.start(activity, gatewayData.orderData, gatewayData.creditCardData, CreditCardPaymentType.PERIODIC_FIXED_AMOUNT_PURCHASES, gatewayData.resultConverter, requestCode);
                        }
                        break;
                    // The card list screen takes tradeData, language and foreignCardAllowed
                    // directly rather than gatewayData. A PaymentUIType outside 0 to 3 matches no
                    // case, so nothing is started and startBackActivity is not called.
                    case 3:
                        if (fragment != null) {
                            CreditCardListActivity.start(activity, fragment, tradeData, language, foreignCardAllowed, requestCode);
                        } else {
                            CreditCardListActivity.start(activity, tradeData, language, foreignCardAllowed, requestCode);
                        }
                        break;
                    case 2:
                        if (fragment != null) {
                            PaymentActivity.start(activity, fragment, PaymentUiType.paymentList, gatewayData, requestCode);
                        } else {
                            PaymentActivity.start(activity, PaymentUiType.paymentList, gatewayData, requestCode);
                        }
                        break;
                    case 1:
                        if (fragment != null) {
                            CreditCardActivity.startFromFragment(activity, fragment, gatewayData.orderData, gatewayData.creditCardData, CreditCardPaymentType.NATIONAL_TRAVEL_CARD, gatewayData.resultConverter, requestCode);
                        } else {
                            CreditCardActivity.start(activity, gatewayData.orderData, gatewayData.creditCardData, CreditCardPaymentType.NATIONAL_TRAVEL_CARD, gatewayData.resultConverter, requestCode);
                        }
                        break;
                }

            } else {
                //想要回傳的資料
                CreatePaymentCallbackData backData = new CreatePaymentCallbackData();
                // Status stays Success for a non-1 RtnCode, so the caller tells the outcome apart
                // by RtnCode and RtnMsg; for example, RtnCode 0 comes back as code 0 with its
                // message.
                backData.setCallbackStatus(CallbackStatus.Success);
                backData.setRtnCode(info.RtnCode);
                backData.setRtnMsg(info.RtnMsg);
                PaymentkitManager.startBackActivity(activity, fragment, requestCode, backData);
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onFailure(String s) {
        try {
            // Failure bodies are read as BaseEncResponse, so TransCode and TransMsg fill the
            // return code and message instead of RtnCode; the status is again Success.
            BaseEncResponse ans = PaymentUtils.fromJson2(s, BaseEncResponse.class);
            CreatePaymentCallbackData backData = new CreatePaymentCallbackData();
            backData.setCallbackStatus(CallbackStatus.Success);
            backData.setRtnCode(ans.TransCode);
            backData.setRtnMsg(ans.TransMsg);
            PaymentkitManager.startBackActivity(activity, fragment, requestCode, backData);

        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        Log.getStackTraceString(e);
        // Parse errors, null fields and launch failures from both paths end here, so the caller
        // still gets a result carrying data built from the exception.
        PaymentkitManager.startBackActivity(activity, fragment, requestCode, PaymentkitManager.createCreatePaymentCallbackData(activity, e));
    }
}
