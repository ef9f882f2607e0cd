/*
 * OkHttp interceptor that checks each response before the caller sees it, except for request paths
 * that are keys of ApiPathWhitelist.WHITELIST. For all other paths it buffers the body and
 * verifies the Signature header over those bytes with the server public key from PrefsUtil. It
 * then inspects the status code and the parsed body for server-declared errors and throws the
 * first one found, or a signature failure. Otherwise the response is returned unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.interceptor;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiPathWhitelist;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * 網路通訊驗章。
 */
public final class SignatureVerifyInterceptor implements Interceptor {

    public final Context context;

    public SignatureVerifyInterceptor(Context context) {
        this.context = context;
    }

    /**
     * 檢驗回應資料。
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        String signatureToken = response.header("Signature");
        // The whitelist lookup uses the encoded path, so a key must match the percent-encoded form
        // exactly.
        final String urlPath = request.url().encodedPath();

        if (!ApiPathWhitelist.WHITELIST.containsKey(urlPath)) {
            boolean isTokenOk = false;
            byte[] data = null;
            ReqSignVerifyFalseException reqSignException = null;
            ResHttpStatusDefineException resHttpException = null;

            // === # 0. 檢驗數位簽章

            try {
                BufferedSource source  = response.body().source();
                try {
                    // Requesting Long.MAX_VALUE makes the source buffer the entire body. Reading
                    // from a clone of the buffer leaves the original bytes in place for whoever
                    // consumes the response next.
                    source.request(Long.MAX_VALUE);
                } catch (IOException e) {
                    Log.getStackTraceString(e);
                }
                // If the body cannot be read, data stays null, the error-code checks are skipped
                // and the signature failure is thrown.
                data = source.getBuffer().clone().readByteArray();
                // 檢查是否通過驗證。
                isTokenOk = CryptoUtil.verifySignature(PrefsUtil.getServerPublicKey(context), data, signatureToken);
            } catch (Exception e) {
            }

            // === # 1. special error code.
            if (data != null) {
                try {
                    // For statuses 900 through 950 the reason phrase is URL-decoded as UTF-8; for
                    // example, status 905 produces a ResHttpStatusDefineException with code 905.
                    if (response.code() >= 900 && response.code() <= 950) {
                        String decodeMsg = URLDecoder.decode(response.message(), "UTF-8");
                        resHttpException = new ResHttpStatusDefineException(decodeMsg, response.code());
                    }
                    else {

                        // === # 2. 回傳資料，若 TranceCode = 123，則直接丟出「數位簽章驗證 fail」
                        BaseEncResponse BaseEncResponse = null;
                        String result;
                        result = new String(data);
                        // A body that fails to parse is swallowed by the catch below, so only the
                        // signature result decides the outcome.
                        BaseEncResponse = JsonUtil.getGson().fromJson(result, BaseEncResponse.class);
                        if (BaseEncResponse != null) {
                            if (BaseEncResponse.TransCode == 123) {
                                reqSignException = new ReqSignVerifyFalseException(BaseEncResponse.TransCode, BaseEncResponse.TransMsg);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            // === # 3 return
            if (resHttpException != null)
                throw resHttpException;
            if (reqSignException != null)
                throw reqSignException;
            if (!isTokenOk)
                throw new ResSignVerifyFalseException();
        }

        return response;
    }

}
