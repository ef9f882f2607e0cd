/*
 * Handles a gateway response using the CreditCardPresenter's view model. On success it asks the
 * SDK converter whether 3D Secure is needed and, if so, replaces the frame layout with a
 * WebView3dFragment carrying the order, the 3D data and the converter. Otherwise card payments are
 * parsed as ResCreatePayment and routed by RtnCode to the activity's b or a method, while other
 * payments are converted and returned through finishWithResult. Failures and caught exceptions are
 * also converted by the converter and returned through finishWithResult.
 */
package app.card.callback;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import app.creditcard.fragment.WebView3dFragment;
import app.payment.builder.CardRequest;
import app.payment.builder.CardResult;
import app.payment.builder.OrderData;
import app.payment.builder.OrderResult;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.callback.VerifyResult;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

/**
 * 付款回應回調
 * 處理來自 Gateway 的回應，需要時切換至 3D 驗證
 */
public class ThreeDCallback extends PaymentCallback {
    /**
     * Source of the view model, activity and payment info read by all three callbacks.
     */
    public final CreditCardPresenter owner;

    public ThreeDCallback(CreditCardPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json) {
        // 請求成功：解析回應 JSON
        try {
            // 呼叫 SDK callback 檢查是否需要 3D Secure 驗證
            VerifyResult verify3dResult = owner.viewModel.sdkCallback.checkVerify3DSecure(json);

            // 檢查是否需要 3D 驗證
            if (verify3dResult.verified) {
                // 建立 3D 驗證資訊物件
                CardRequest creditCard3DSecureData = new CardRequest();
                creditCard3DSecureData.message = verify3dResult.message;
                creditCard3DSecureData.redirectUrl = verify3dResult.redirectUrl;
                // The payment type code comes from the presenter, not from the response.
                creditCard3DSecureData.paymentCode = CreditCardPresenter.getPaymentInfo(owner).code;
                creditCard3DSecureData.paymentInfo = owner.viewModel.paymentInfo;
                creditCard3DSecureData.creditCardPayment = owner.viewModel.paymentParams.creditCardPayment;

                // 切換到 WebView 繼續進行 3D 驗證
                // 將訂單資訊與 3D 驗證資訊傳給 WebView Fragment
                AppCompatActivity appCompatActivity = owner.activity;
                OrderData orderData = owner.viewModel.paymentParams;
                ResultConverter sdkCallback = owner.viewModel.sdkCallback;
                // replace removes the fragments already in frameLayout so the WebView is the only
                // content; commit is asynchronous, so the swap happens after this method returns.
                FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                int id = R.id.frameLayout;
                Fragment fragmentClass = new WebView3dFragment();
                Bundle bundle = new Bundle();
                // The fragment receives its arguments under these three keys, so renaming one here
                // needs the same change where the arguments are read; every value must be
                // Serializable.
                bundle.putSerializable("OrderData", orderData);
                bundle.putSerializable("CreditCard3DSecureData", creditCard3DSecureData);
                bundle.putSerializable("SDKCallBack", sdkCallback);
                fragmentClass.setArguments(bundle);
                transaction.replace(id, fragmentClass, WebView3dFragment.TAG).commit();

            } else if (owner.viewModel.paymentParams.creditCardPayment) {
                // 如果不需要 3D 驗證，檢查交易狀態（RtnCode == 1 表示成功）
                ResCreatePayment createPaymentResult = PaymentUtils.fromJson(json, ResCreatePayment.class);
                if (createPaymentResult.RtnCode == 1) {
                    // 付款成功，顯示成功頁面
                    OrderResult orderResult = new OrderResult();
                    CardResult creditCardResult = new CardResult();
                    // The amount is read from a static field on CardInfo, not from this response.
                    creditCardResult.amount = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo.Amount;
                    creditCardResult.responseJson = json;
                    owner.activity.b(orderResult, creditCardResult, owner.viewModel.paymentInfo, owner.viewModel.sdkCallback);

                } else {
                    // 付款失敗，顯示失敗頁面
                    OrderResult orderResult = new OrderResult();
                    CardResult creditCardResult = new CardResult();
                    // The failure path records RtnCode while the success path records amount; both
                    // keep the raw JSON.
                    creditCardResult.rtnCode = createPaymentResult.RtnCode;
                    creditCardResult.responseJson = json;
                    owner.activity.a(orderResult, creditCardResult, owner.viewModel.paymentInfo, owner.viewModel.sdkCallback);
                }

            } else {
                // 非信用卡付款，直接回傳結果
                Serializable callBackData = owner.viewModel.sdkCallback.jsonToSerializable(json, CreditCardPresenter.getPaymentInfo(owner).code);
                CreditCardPresenter.finishWithResult(owner, callBackData);
            }

        } catch (Exception ex) {
            // 捕獲例外並呼叫 onError 處理
            onError(ex);
        }
    }

    @Override
    public void onFailure(String msg) {
        // 請求失敗：解析錯誤訊息
        try {
            // 呼叫 SDK callback 取得失敗結果
            Serializable result = owner.viewModel.sdkCallback.jsonToFailSerializable(msg, CreditCardPresenter.getPaymentInfo(owner).code);
            CreditCardPresenter.finishWithResult(owner, result);

        } catch (Exception ex) {
            // 捕獲例外並呼叫 onError 處理
            onError(ex);
        }
    }

    @Override
    public void onError(Exception error) {
        // 發生異常：回傳給呼叫方
        Log.getStackTraceString(error);
        // 呼叫 SDK callback 轉換例外為可序列化的錯誤物件
        Serializable errorData = owner.viewModel.sdkCallback.exceptionToSerializable(owner.activity, error, CreditCardPresenter.getPaymentInfo(owner).code);
        CreditCardPresenter.finishWithResult(owner, errorData);
    }
}
