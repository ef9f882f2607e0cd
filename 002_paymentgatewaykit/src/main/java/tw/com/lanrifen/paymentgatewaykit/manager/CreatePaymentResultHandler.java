/*
 * Turns the gateway's reply to a create-payment request into the next SDK screen, or into a result
 * handed straight back to the caller. onSuccess parses the JSON body and builds view settings from
 * a stored, encrypted orientation value. When the return code is 1, it builds a payment context
 * and picks a screen from the reply's UI type. Any other return code, a failure body, or a thrown
 * exception is wrapped in create-payment callback data and passed to
 * PaymentkitManager.startBackActivity. Each screen is started through one of three routes, chosen
 * from the callback data's result type and whether a fragment was given: the caller's launcher,
 * the fragment's startActivityForResult, or the activity's.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.ui.animation.ActivityAnimator;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.locale.LocaleHelper;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentTransparentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentTransparentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view.CreditCardListActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsPaymentType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentContext;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentUiBuilder;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PageType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentTypeCode;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ConfigFlags;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;

/**
 * Gateway callback whose three entry points each end either by starting an SDK screen or by
 * calling startBackActivity. An exception thrown while parsing or launching in onSuccess or
 * onFailure is routed to onError.
 */
public final class CreatePaymentResultHandler extends ApiCallback {

    /**
     * Request settings from the caller. For UI type 3, token, language code and result-page flag
     * go unchanged into the saved-card list intent. For the other UI types they feed
     * PaymentUiBuilder.
     */
    public final Activity activity;
    public final String token;
    public final LanguageCode languageCode;
    public final boolean userResultPage;
    public final String paymentKey;
    /**
     * Decides whether the next screen is started with a request code or with a registered
     * launcher. It is also handed to startBackActivity when no screen is started.
     */
    public final ViewResultCallbackData resultCallbackData;
    /**
     * May be null. When set, request-code launches go through it so the result lands in the
     * fragment. UI types 0 and 1 instead pass it to CreditCardActivity.startForResult.
     */
    public final Fragment fragment;

    /**
     * Stores the arguments as given without any checks.
     */
    public CreatePaymentResultHandler(
            Activity activity, String token, LanguageCode languageCode, boolean userResultPage,
            String paymentKey, ViewResultCallbackData resultCallbackData, Fragment fragment
    ) {
        this.activity = activity;
        this.token = token;
        this.languageCode = languageCode;
        this.userResultPage = userResultPage;
        this.paymentKey = paymentKey;
        this.resultCallbackData = resultCallbackData;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String body) {
        ViewConfigData viewConfigData;
        try {
            // The body must be a ResGetUIInfo JSON object. Malformed JSON, or a body that parses
            // to null and then fails on RtnCode, reaches onError through the outer catch.
            ResGetUIInfo resGetUIInfo = (ResGetUIInfo) JsonUtil.getGson().fromJson(body, ResGetUIInfo.class);
            // The locale-applied context is used only to build the payment context; every intent
            // below is still built from this.activity.
            Context context = LocaleHelper.applyLocale(this.activity);
            // An empty or missing stored value skips decryption and leaves i at 0.
            String string = PrefsUtil.getPreferences(this.activity).getString("KEY_001_015", "");
            int i = 0;
            if (!TextUtils.isEmpty(string)) {
                // A decrypted value that is not an integer also leaves i at 0. Any other exception
                // from decrypt escapes to the outer catch, so onError runs and no screen is shown.
                try {
                    i = Integer.parseInt(CryptoUtil.decrypt(this.activity, string));
                } catch (NumberFormatException e) {
                    Log.getStackTraceString(e);
                }
            }
            // A null lookup result falls back to OrientationType.Unknown, so the ViewConfigData
            // handed to the screens never carries a null orientation.
            OrientationType orientationType = OrientationType.getByteValue(i);
            ViewConfigData viewConfigData2 = new ViewConfigData();
            if(orientationType != null) {
                viewConfigData2.orientation = orientationType;
            }
            else {
                viewConfigData2.orientation = OrientationType.Unknown;
            }
            viewConfigData = viewConfigData2;
            // Only RtnCode 1 leads to a screen; every other code goes to the else branch and
            // straight back to the caller.
            if (resGetUIInfo.RtnCode == 1) {
                // The new SDKCreatePayment becomes paymentContext.sdkPayment and travels to the
                // screens as "SDKCallBack". The casts below assume it is still an
                // SDKCreatePayment; otherwise the ClassCastException reaches onError.
                PaymentContext paymentContext = new PaymentUiBuilder(resGetUIInfo, this.token, this.languageCode, this.userResultPage, this.paymentKey).buildContext(context, new SDKCreatePayment());
                // Types 0 and 1 open the card form with a fixed payment method. Type 2 opens the
                // payment list or a single method's screen, and type 3 opens saved cards. Other
                // values return with no screen and no callback.
                switch (resGetUIInfo.PaymentUIType) {
                    case 0:
                        // ActivityResult starts the screen with the callback data's request code.
                        // ActivityResultLauncher uses the caller's registered launcher. Any other
                        // result type returns without launching.
                        switch (resultCallbackData.getViewResultType()) {
                            case ActivityResult: {
                                if (this.fragment != null) {
                                    // For example, a context with one entry in paymentTypes gives
                                    // true and one with two entries gives false. Only this
                                    // fragment route passes the flag on; the activity and launcher
                                    // intents below carry no isOnlyOnePayType extra.
                                    boolean z = paymentContext.paymentTypes.size() == 1;
                                    CreditCardActivity.startForResult(this.activity, this.fragment, viewConfigData, paymentContext.request, paymentContext.uiConfig, PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES, paymentContext.sdkPayment, z, resultCallbackData.getRequestCode());
                                    return;
                                }
                                // Without a fragment, the result returns to the activity's
                                // onActivityResult under this request code.
                                int requestCode = resultCallbackData.getRequestCode();
                                SDKCreatePayment payment = (SDKCreatePayment) paymentContext.sdkPayment;
                                Intent intent = new Intent(this.activity, CreditCardActivity.class);
                                intent.putExtra("ViewConfigData", viewConfigData);
                                intent.putExtra("OrderData", paymentContext.request);
                                intent.putExtra("CreditCardData", paymentContext.uiConfig);
                                intent.putExtra("CreditCardPaymentType", PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES);
                                intent.putExtra("SDKCallBack", payment);
                                this.activity.startActivityForResult(intent, requestCode);
                                ActivityAnimator.applyTransition(this.activity);
                                return;
                            }
                            // The launcher route ignores both the fragment and the request code;
                            // the result goes to whatever callback was registered with the
                            // launcher.
                            case ActivityResultLauncher: {
                                ActivityResultLauncher<Intent> launcher = resultCallbackData.getActivityResultLauncher();
                                SDKCreatePayment payment = (SDKCreatePayment) paymentContext.sdkPayment;
                                Intent intent = new Intent(this.activity, CreditCardActivity.class);
                                intent.putExtra("ViewConfigData", viewConfigData);
                                intent.putExtra("OrderData", paymentContext.request);
                                intent.putExtra("CreditCardData", paymentContext.uiConfig);
                                intent.putExtra("CreditCardPaymentType", PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES);
                                intent.putExtra("SDKCallBack", payment);
                                launcher.launch(intent);
                                ActivityAnimator.applyTransition(this.activity);
                                return;
                            }
                            default:
                                return;
                        }
                    // The same three routes as type 0, differing only in the NATIONAL_TRAVEL_CARD
                    // payment method.
                    case 1:
                        switch (resultCallbackData.getViewResultType()) {
                            case ActivityResult: {
                                if (this.fragment != null) {
                                    boolean isOnlyOnePayType = paymentContext.paymentTypes.size() == 1;
                                    CreditCardActivity.startForResult(this.activity, this.fragment, viewConfigData, paymentContext.request, paymentContext.uiConfig, PaymentMethodType.NATIONAL_TRAVEL_CARD, paymentContext.sdkPayment, isOnlyOnePayType, resultCallbackData.getRequestCode());
                                    return;
                                }
                                int requestCode = resultCallbackData.getRequestCode();
                                SDKCreatePayment payment = (SDKCreatePayment) paymentContext.sdkPayment;
                                Intent intent = new Intent(this.activity, CreditCardActivity.class);
                                intent.putExtra("ViewConfigData", viewConfigData);
                                intent.putExtra("OrderData", paymentContext.request);
                                intent.putExtra("CreditCardData", paymentContext.uiConfig);
                                intent.putExtra("CreditCardPaymentType", PaymentMethodType.NATIONAL_TRAVEL_CARD);
                                intent.putExtra("SDKCallBack", payment);
                                this.activity.startActivityForResult(intent, requestCode);
                                ActivityAnimator.applyTransition(this.activity);
                                return;
                            }
                            case ActivityResultLauncher: {
                                ActivityResultLauncher<Intent> launcher = resultCallbackData.getActivityResultLauncher();
                                SDKCreatePayment payment = (SDKCreatePayment) paymentContext.sdkPayment;
                                Intent intent = new Intent(this.activity, CreditCardActivity.class);
                                intent.putExtra("ViewConfigData", viewConfigData);
                                intent.putExtra("OrderData", paymentContext.request);
                                intent.putExtra("CreditCardData", paymentContext.uiConfig);
                                intent.putExtra("CreditCardPaymentType", PaymentMethodType.NATIONAL_TRAVEL_CARD);
                                intent.putExtra("SDKCallBack", payment);
                                launcher.launch(intent);
                                ActivityAnimator.applyTransition(this.activity);
                                return;
                            }
                            default:
                                return;
                        }
                    // With a fragment and exactly one payment type, the list is skipped and that
                    // type's screen opens directly. Every other combination opens PaymentActivity
                    // on the paymentList page.
                    case 2:
                        switch (resultCallbackData.getViewResultType()) {
                            case ActivityResult: {
                                if (this.fragment != null) {
                                    boolean isOnlyOnePayType = paymentContext.paymentTypes.size() == 1;
                                    if(isOnlyOnePayType) {
                                        // Ordinal to screen: 0 one-time card, 1 installment, 2
                                        // ATM, 3 CVS code, 4 CVS barcode, 10 UnionPay, 11 flexible
                                        // installment. Trace for 11: it passes the != 10 test,
                                        // fails the != 11 test, skips the switch and reaches the
                                        // FLEXIBLE_INSTALLMENT start below. Any other ordinal
                                        // returns from the switch's default without a screen.
                                        int typeIndex = ConfigFlags.ordinal(((PaymentTypeCode) paymentContext.paymentTypes.get(0)).typeCode);
                                        if(typeIndex != 10)
                                        {
                                            if(typeIndex != 11)
                                            {
                                                switch(typeIndex)
                                                {
                                                    default:
                                                        return;
                                                    case 0:
                                                        // Every direct launch in this branch passes true for
                                                        // the single-type flag, since the list was skipped.
                                                        CreditCardActivity.startForResult(
                                                                this.activity, this.fragment, viewConfigData
                                                                , paymentContext.request, paymentContext.uiConfig, PaymentMethodType.ONE
                                                                , paymentContext.sdkPayment, true, resultCallbackData.getRequestCode()
                                                        );
                                                        return;
                                                    case 1:
                                                        CreditCardActivity.startForResult(
                                                                this.activity, this.fragment, viewConfigData
                                                                , paymentContext.request, paymentContext.uiConfig, PaymentMethodType.INSTALLMENT
                                                                , paymentContext.sdkPayment, true, resultCallbackData.getRequestCode()
                                                        );
                                                        return;
                                                    case 2: {
                                                        // A domestic order with exactly one bank goes to the
                                                        // transparent ATM activity. An international order,
                                                        // or any order with several banks, goes to
                                                        // ATMPaymentActivity. For example, two banks choose
                                                        // ATMPaymentActivity whatever the international flag
                                                        // says.
                                                        if(paymentContext.atm.banks.size() == 1) {
                                                            if(paymentContext.request.international)
                                                            {
                                                                ATMPaymentActivity.startForResult(
                                                                        this.activity, this.fragment, viewConfigData, paymentContext.request
                                                                        , paymentContext.atm, paymentContext.sdkPayment, true, resultCallbackData.getRequestCode()
                                                                );
                                                                return;
                                                            }
                                                            int requestCode = resultCallbackData.getRequestCode();
                                                            // Unlike the other routes, the transparent ATM
                                                            // intent carries no ViewConfigData.
                                                            Intent intent = new Intent(this.activity, ATMPaymentTransparentActivity.class);
                                                            intent.putExtra("OrderData", paymentContext.request);
                                                            intent.putExtra("ATMData", paymentContext.atm);
                                                            intent.putExtra("SDKCallBack", paymentContext.sdkPayment);
                                                            intent.putExtra("isOnlyOnePayType", true);
                                                            this.fragment.startActivityForResult(intent, requestCode);
                                                            ActivityAnimator.applyTransition(this.activity);
                                                            return;
                                                        }
                                                        ATMPaymentActivity.startForResult(
                                                                this.activity, this.fragment, viewConfigData, paymentContext.request
                                                                , paymentContext.atm, paymentContext.sdkPayment, true, resultCallbackData.getRequestCode()
                                                        );
                                                        return;
                                                    }
                                                    case 3: {
                                                        // International orders get the visible
                                                        // CVSPaymentActivity. Domestic orders go to the
                                                        // transparent activity with CVS_CODE as the CVS
                                                        // type.
                                                        if(paymentContext.request.international)
                                                        {
                                                            CVSPaymentActivity.start(this.activity, this.fragment, viewConfigData, paymentContext.request
                                                                    , paymentContext.cvsBarcode, CvsPaymentType.CVS_CODE, paymentContext.sdkPayment, true, resultCallbackData.getRequestCode()
                                                            );
                                                            return;
                                                        }
                                                        int requestCode = resultCallbackData.getRequestCode();
                                                        SDKCreatePayment payment = (SDKCreatePayment) paymentContext.sdkPayment;
                                                        Intent intent = new Intent(this.activity, CVSPaymentTransparentActivity.class);
                                                        intent.putExtra("OrderData", paymentContext.request);
                                                        intent.putExtra("CVSData", paymentContext.cvsBarcode);
                                                        intent.putExtra("CVSType", CvsPaymentType.CVS_CODE);
                                                        intent.putExtra("SDKCallBack", payment);
                                                        intent.putExtra("isOnlyOnePayType", true);
                                                        this.fragment.startActivityForResult(intent, requestCode);
                                                        ActivityAnimator.applyTransition(this.activity);
                                                        return;
                                                    }
                                                    // Same split as case 3, but with CVS_BARCODE as the
                                                    // CVS type.
                                                    case 4:{
                                                        if(paymentContext.request.international)
                                                        {
                                                            CVSPaymentActivity.start(this.activity, this.fragment, viewConfigData, paymentContext.request
                                                                    , paymentContext.cvsBarcode, CvsPaymentType.CVS_BARCODE, paymentContext.sdkPayment, true, resultCallbackData.getRequestCode()
                                                            );
                                                            return;
                                                        }
                                                        int requestCode = resultCallbackData.getRequestCode();
                                                        SDKCreatePayment payment = (SDKCreatePayment) paymentContext.sdkPayment;
                                                        Intent intent = new Intent(this.activity, CVSPaymentTransparentActivity.class);
                                                        intent.putExtra("OrderData", paymentContext.request);
                                                        intent.putExtra("CVSData", paymentContext.cvsBarcode);
                                                        intent.putExtra("CVSType", CvsPaymentType.CVS_BARCODE);
                                                        intent.putExtra("SDKCallBack", payment);
                                                        intent.putExtra("isOnlyOnePayType", true);
                                                        this.fragment.startActivityForResult(intent, requestCode);
                                                        ActivityAnimator.applyTransition(this.activity);
                                                        return;
                                                    }
                                                }
                                            }
                                            // Reached only for ordinal 11: ordinal 10 takes the
                                            // UnionPay branch below, and every case of the inner
                                            // switch returns.
                                            CreditCardActivity.startForResult(this.activity, this.fragment, viewConfigData, paymentContext.request
                                                    , paymentContext.uiConfig, PaymentMethodType.FLEXIBLE_INSTALLMENT, paymentContext.sdkPayment, true, resultCallbackData.getRequestCode());
                                            return;
                                        }
                                        // Ordinal 10: the card screen gets paymentContext.unionPay
                                        // as "UnionPayData" instead of uiConfig as
                                        // "CreditCardData".
                                        int requestCode = resultCallbackData.getRequestCode();
                                        Intent intent = new Intent(this.activity, CreditCardActivity.class);
                                        intent.putExtra("ViewConfigData", viewConfigData);
                                        intent.putExtra("OrderData", paymentContext.request);
                                        intent.putExtra("UnionPayData", paymentContext.unionPay);
                                        intent.putExtra("CreditCardPaymentType", PaymentMethodType.UNION_PAY);
                                        intent.putExtra("SDKCallBack", paymentContext.sdkPayment);
                                        intent.putExtra("isOnlyOnePayType", true);
                                        this.fragment.startActivityForResult(intent, requestCode);
                                        ActivityAnimator.applyTransition(this.activity);
                                        return;
                                    }
                                    // Fragment with several payment types: the whole context goes
                                    // along as "PaymentGatewayData" so PaymentActivity can list
                                    // them.
                                    int requestCode = resultCallbackData.getRequestCode();
                                    Intent intent = new Intent(this.activity, PaymentActivity.class);
                                    intent.putExtra("ViewConfigData", viewConfigData);
                                    intent.putExtra("PaymentUIType", PageType.paymentList);
                                    intent.putExtra("PaymentGatewayData", paymentContext);
                                    this.fragment.startActivityForResult(intent, requestCode);
                                    ActivityAnimator.applyTransition(this.activity);
                                    return;
                                }
                                // Without a fragment the list page always opens, even when only
                                // one payment type exists.
                                int requestCode = resultCallbackData.getRequestCode();
                                Intent intent = new Intent(this.activity, PaymentActivity.class);
                                intent.putExtra("ViewConfigData", viewConfigData);
                                intent.putExtra("PaymentUIType", PageType.paymentList);
                                intent.putExtra("PaymentGatewayData", paymentContext);
                                this.activity.startActivityForResult(intent, requestCode);
                                ActivityAnimator.applyTransition(this.activity);
                                return;
                            }
                            // The launcher route always opens the list, whatever the type count or
                            // fragment.
                            case ActivityResultLauncher: {
                                ActivityResultLauncher<Intent> launcher = resultCallbackData.getActivityResultLauncher();
                                Intent intent = new Intent(this.activity, PaymentActivity.class);
                                intent.putExtra("ViewConfigData", viewConfigData);
                                intent.putExtra("PaymentUIType", PageType.paymentList);
                                intent.putExtra("PaymentGatewayData", paymentContext);
                                launcher.launch(intent);
                                ActivityAnimator.applyTransition(this.activity);
                                return;
                            }
                            default:
                                return;
                        }
                    case 3:
                        // The saved-card list receives the raw token and settings instead of a
                        // built payment context; a launcher caller gets it through the launcher,
                        // others through the request code.
                        if (resultCallbackData.getViewResultType() == ViewResultType.ActivityResultLauncher) {
                            Intent intent = new Intent(this.activity, CreditCardListActivity.class);
                            intent.putExtra("ViewConfigData", viewConfigData);
                            intent.putExtra("DATA_TOKEN", this.token);
                            intent.putExtra("DATA_LANGUAGECODE", this.languageCode);
                            intent.putExtra("DATA_USERRESULTPAGE", this.userResultPage);
                            resultCallbackData.getActivityResultLauncher().launch(intent);
                            ActivityAnimator.applyTransition(this.activity);
                            return;
                        }
                        // Outside the launcher case, a non-null fragment takes the request-code
                        // result; otherwise the activity does.
                        if (this.fragment != null) {
                            int requestCode = resultCallbackData.getRequestCode();
                            Intent intent = new Intent(this.activity, CreditCardListActivity.class);
                            intent.putExtra("ViewConfigData", viewConfigData);
                            intent.putExtra("DATA_TOKEN", this.token);
                            intent.putExtra("DATA_LANGUAGECODE", this.languageCode);
                            intent.putExtra("DATA_USERRESULTPAGE", this.userResultPage);
                            this.fragment.startActivityForResult(intent, requestCode);
                            ActivityAnimator.applyTransition(this.activity);
                            return;
                        } else {
                            int requestCode = resultCallbackData.getRequestCode();
                            Intent intent = new Intent(this.activity, CreditCardListActivity.class);
                            intent.putExtra("ViewConfigData", viewConfigData);
                            intent.putExtra("DATA_TOKEN", this.token);
                            intent.putExtra("DATA_LANGUAGECODE", this.languageCode);
                            intent.putExtra("DATA_USERRESULTPAGE", this.userResultPage);
                            this.activity.startActivityForResult(intent, requestCode);
                            ActivityAnimator.applyTransition(this.activity);
                            return;
                        }
                    // Unrecognised UI types end here with no screen and no callback.
                    default:
                        return;
                }
            } else {
                // A non-1 return code is still reported with status Success; the gateway's own
                // RtnCode and RtnMsg are copied so the caller can tell the outcome apart.
                CreatePaymentCallbackData callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(resGetUIInfo.RtnCode);
                callbackData.setRtnMsg(resGetUIInfo.RtnMsg);
                PaymentkitManager.startBackActivity(this.activity, this.fragment, this.resultCallbackData, callbackData);
                return;
            }
        } catch (Exception e) {
            // An exception in parsing, decryption, context building or launching replaces the
            // screen with error callback data.
            onError(e);
        }
    }

    @Override
    public final void onFailure(String data) {
        try {
            // The failure body is parsed as BaseEncResponse. Its TransCode and TransMsg become
            // RtnCode and RtnMsg under status Success, the same shape as a non-1 return. A parse
            // error goes to onError.
            BaseEncResponse baseEncResponse = (BaseEncResponse) JsonUtil.getGson().fromJson(data, BaseEncResponse.class);
            CreatePaymentCallbackData createPaymentCallbackData = new CreatePaymentCallbackData();
            createPaymentCallbackData.setCallbackStatus(CallbackStatus.Success);
            createPaymentCallbackData.setRtnCode(baseEncResponse.TransCode);
            createPaymentCallbackData.setRtnMsg(baseEncResponse.TransMsg);
            PaymentkitManager.startBackActivity(this.activity, this.fragment, this.resultCallbackData, createPaymentCallbackData);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void onError(Exception error) {
        Log.getStackTraceString(error);
        // PaymentkitManager builds the error callback data from the exception. Activity, fragment
        // and result callback data are passed just as in the other exits.
        PaymentkitManager.startBackActivity(this.activity, this.fragment, this.resultCallbackData, PaymentkitManager.createCreatePaymentCallbackData(this.activity, error));
    }
}
