/*
 * Receives the 3-D Secure result that page script passes into the app and reports it as a success,
 * failure or error through a PaymentResultHandler. On a success code the payload is unwrapped in
 * two stages. First the RSA-wrapped KeyInfo is decrypted with a private key from KeyStoreHolder.
 * Then the AES key and IV from that KeyInfo decrypt the Data field, and the result is URL-decoded
 * and passed to onSuccess. The activity, callback and installment option given to the constructor
 * are handed to a fresh handler on every call.
 */
package tw.com.lanrifen.paymentgatewaykit.core.webview.javascript;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.net.URLDecoder;
import java.security.PrivateKey;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResEncJSCallbackOrder;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentResultHandler;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.KeyStoreHolder;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.log.LogUtils;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentOption;

public class AndroidtoJs {
    private Activity mActivity;
    private PaymentGatewayApi paymentGatewayApi;
    private SdkCallback sdkCallback;
    private InstallmentOption creditCard3DSecureData;


    public AndroidtoJs(Activity activity, SdkCallback callback, InstallmentOption data) {
        mActivity = activity;
        sdkCallback = callback;
        creditCard3DSecureData = data;
        paymentGatewayApi = new PaymentGatewayApi(activity);
    }
    // 定义JS需要调用的方法
    // 被JS调用的方法必须加入@JavascriptInterface注解
    @JavascriptInterface
    public void threeDResultData(String result, String err) {
        // A new handler is built for each callback, so no handler state carries over from one
        // result to the next.
        PaymentResultHandler handler = new PaymentResultHandler(mActivity, sdkCallback, creditCard3DSecureData);
        try {
            // A null or empty result makes Gson return null, so reading TransCode on the next line
            // throws, and the catch below reports that through onError.
            ResEncJSCallbackOrder resEncJSCallbackOrder = JsonUtil.getGson().fromJson(result, ResEncJSCallbackOrder.class);
            // Only code 1 is treated as success; any other code goes to onFailure without touching
            // the encrypted fields.
            if (resEncJSCallbackOrder.TransCode == 1) {
                String decryptData = resEncJSCallbackOrder.Data;
                // It is decrypted with the private key stored under "paymentGatewayAPIKey", and the
                // plaintext is parsed as the JSON for KeyInfo.
                String keyInfo = resEncJSCallbackOrder.KeyInfo;

                // The RSA step has to come first, because the AES key and IV needed for Data are
                // only known once KeyInfo is decrypted.
                byte[] keyData = CryptoUtil.rsaDecrypt(
                        (PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null),
                        keyInfo);
                KeyInfo sdkKeyInfo = JsonUtil.getGson().fromJson(new String(keyData), KeyInfo.class);
                // The key and iv strings are used as their raw getBytes encodings; they are not
                // decoded from hex or Base64 first.
                byte[] decryptedBytes = CryptoUtil.aesDecrypt(decryptData, sdkKeyInfo.key.getBytes(), sdkKeyInfo.iv.getBytes());
                // The decrypted text is URL-encoded, so it is decoded as UTF-8 after decryption:
                // for example "%7B" becomes "{" and "+" becomes a space.
                String apiResult = URLDecoder.decode(new String(decryptedBytes), "UTF-8");

                LogUtils.logInChunks(apiResult);

                handler.onSuccess(apiResult);
            } else {
                // Only the code and message are copied, so the JSON given to onFailure carries
                // just TransCode and TransMsg.
                BaseEncResponse baseResponse = new BaseEncResponse();
                baseResponse.TransCode = resEncJSCallbackOrder.TransCode;
                baseResponse.TransMsg = resEncJSCallbackOrder.TransMsg;
                handler.onFailure(JsonUtil.getGson().toJson(baseResponse));
            }
        } catch (Exception e) {
            // Every exception on the way ends up here and is passed to onError, including bad
            // JSON, a failed key lookup or decryption, and malformed escapes that make URLDecoder
            // throw.
            handler.onError(e);
        }
    }

}
