/*
 * Checks the RSA signature of HTTP responses and turns gateway error replies into exceptions, as
 * an OkHttp interceptor. After the request proceeds, any response whose encoded path is a key of
 * ApiPathRegistry.paths is returned untouched. For every other path the body is buffered and
 * checked against the Signature header with a public key decoded from the stored session token,
 * then parsed for error codes. Exceptions are thrown in a fixed order: custom status, then request
 * verification, then response signature.
 */
package app.network.verify;

import app.pay.core.PaymentPrefs;
import app.payment.callback.ApiPathRegistry;
import app.payment.callback.GatewayCrypto;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;

/**
 * 驗證回傳response 的Signature
 *
 */

public class SignatureVerifyInterceptor implements Interceptor {

    /**
     * Used only to load the session token that holds the verification key.
     */
    public Context context;

    public SignatureVerifyInterceptor(Context c) {
        context = c;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        String signature = response.header("Signature");
        String path = request.url().encodedPath();

        /*
          保留驗簽後回傳 true or false
         */
        boolean clientVerifySignature = false;

        /*
          保留Response 內容，無論驗簽與否，解析出Exception 訊息，往上拋
         */
        ReqSignVerifyFalseException reqSignVerifyFalseException = null;
        ResHttpStatusDefineException resHttpStatusDefineException = null;

        if(!ApiPathRegistry.paths.containsKey(path)) {
            byte[] content = null;
            try {
                // Pulls the whole body into the source buffer and reads a clone of it, so the
                // bytes can be checked here while the original body stays unread for later
                // consumers.
                response.body().source().request(Long.MAX_VALUE);
                content = response.body().source().buffer().clone().readByteArray();

                // get verify key and verify string
                String encodings = PaymentPrefs.loadSessionToken(context);
                // The token is Base64 text of an X.509 public key; if decoding or key creation
                // fails, the catch below leaves clientVerifySignature false, but content is
                // already set so error parsing still runs.
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(encodings, Base64.DEFAULT));
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                PublicKey publicKey = keyFactory.generatePublic(keySpec);

                //  verify response signature
                clientVerifySignature = GatewayCrypto.rsaVerify(publicKey, content, signature);
            } catch (Exception e) {
            }

            String verifyResult = "clientVerifySignature " + clientVerifySignature;

            if (content != null) {
                try {
                    // 自訂的 Http Status Code 範圍，訊息需 URL 解碼
                    if (response.code() >= 900 && response.code() <= 950) {
                        // For example code 920 with message Order+not+found gives Order not found;
                        // 950 is still in range, while 951 goes to the JSON branch.
                        String message = URLDecoder.decode(response.message(), "UTF-8");
                        resHttpStatusDefineException = new ResHttpStatusDefineException(message);
                    } else {
                        String responseString = new String(content);
                        BaseEncResponse encode = GatewayCrypto.fromJson(responseString, BaseEncResponse.class);
                        // TransCode 為 123 時視為請求驗章失敗
                        if (encode.TransCode == 123) {
                            reqSignVerifyFalseException = new ReqSignVerifyFalseException(encode.TransCode, encode.TransMsg);
                        }
                    }
                } catch (Exception e) {
                }

            }

            // Error exceptions are thrown before the signature result is looked at, so a correctly
            // signed response still fails when it carries a custom status or request verification
            // code.
            if (resHttpStatusDefineException != null) {
                throw resHttpStatusDefineException;
            } else if (reqSignVerifyFalseException != null) {
                throw reqSignVerifyFalseException;
            }

            // Also reached when the body could not be read, since content stays null and
            // clientVerifySignature stays false.
            if(!clientVerifySignature) {
                throw new ResSignVerifyFalseException();
            }
        }

        return response;
    }
}
