/*
 * Bridge object whose threeDResultData method is called from page JavaScript with a JSON result. A
 * TransCode of 1 means the payload is encrypted. In that case the KeyInfo field is RSA-decrypted
 * with a private key from the Android keystore, which gives JSON holding an AES key and IV. These
 * decrypt Data, which is then URL-decoded and handed to a CheckoutCallback's onSuccess. Any other
 * code is repackaged into a BaseEncResponse and sent to onFailure, and every exception goes to
 * onError.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.webview;

import app.payment.callback.PaymentUtils;
import app.payment.callback.CheckoutCallback;
import app.payment.callback.PaymentApiClient;
import app.payment.callback.ResultConverter;
import app.payment.callback.PaymentCallback;
import app.payment.builder.CardRequest;
import app.payment.key.KeyType;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.net.URLDecoder;
import java.security.PrivateKey;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResEncJSCallbackOrder;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;

/** 提供 webview 與 native 的溝通橋接 */
public class AndroidtoJs {

    public Activity mActivity;
    public ResultConverter sdkCallback;
    public CardRequest creditCard3DSecureData;
    public PaymentApiClient paymentGatewayApi;

    public AndroidtoJs(Activity mActivity, ResultConverter sdkCallback, CardRequest creditCard3DSecureData) {
        this.mActivity = mActivity;
        this.sdkCallback = sdkCallback;
        this.creditCard3DSecureData = creditCard3DSecureData;

        // One API client per bridge, built from the activity and passed to every callback this
        // bridge creates.
        this.paymentGatewayApi = new PaymentApiClient(mActivity);
    }

    // 註：此 method 會被 web 端 javascript 呼叫
    @JavascriptInterface
    public void threeDResultData(String jsCallback, String isFinish) {
        String logMessage = "jsCallback:" + jsCallback;

        // A new callback is built for each JavaScript call. WebView runs this method on its
        // JavaScript bridge thread, not the UI thread, so the callbacks are invoked from that
        // thread.
        PaymentCallback callback = new CheckoutCallback(paymentGatewayApi, creditCard3DSecureData, mActivity,
            sdkCallback);

        try {
            ResEncJSCallbackOrder result = PaymentUtils.fromJson2(jsCallback, ResEncJSCallbackOrder.class);

            switch (result.TransCode) {
                // 1：成功，解密回傳資料
                case 1:
                    byte[] encDataFromSDK = PaymentUtils.rsaDecrypt(
                        (PrivateKey) PaymentUtils.getAndroidKeyStore().getKey(KeyType.pgApiKey.keyName, null),
                        KeyType.pgApiKey.keyFormat,
                        result.KeyInfo);

                    // The RSA output is turned into a string with the platform default charset
                    // before it is parsed as KeyInfo.
                    KeyInfo keyInfo = PaymentUtils.fromJson2(new String(encDataFromSDK), KeyInfo.class);

                    byte[] decryptData = PaymentUtils.aesDecryptWithKey(
                        result.Data,
                        keyInfo.key.getBytes(),
                        keyInfo.iv.getBytes());

                    // The decrypted payload is URL-encoded text, so it is decoded as UTF-8 before
                    // it is logged and passed on.
                    String paymentDetailJson = URLDecoder.decode(new String(decryptData), "UTF-8");
                    PaymentUtils.logDecryptedJson(paymentDetailJson);
                    callback.onSuccess(paymentDetailJson);
                    break;
                default:
                    BaseEncResponse tempResult = new BaseEncResponse();
                    tempResult.TransCode = result.TransCode;
                    tempResult.TransMsg = result.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(tempResult));
                    break;
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
