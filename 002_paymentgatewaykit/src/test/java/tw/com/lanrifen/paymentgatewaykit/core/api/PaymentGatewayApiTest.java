/*
 * Each test starts from a new host, a token for a 1000 order offering CreditCard and ATM, and a
 * key exchange that must answer RtnCode 1, and then calls requestUiInfo through the Result
 * recorder. Result only stores what the client hands it, so each test reads whichever of success,
 * failure or error was filled. The GatewayServer's spoilNextReply makes a coming GetUIInfo reply
 * fail in the way each test asserts.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.api.CertificateProvider;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/** The encrypted, signed envelope of every gateway call, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayApiTest {

    private static final String UI_INFO = "/Gateway/GetUIInfo";

    private PaymentGatewayApi api;
    private String token;

    /** What the client hands its callback. */
    private static class Result extends ApiCallback {
        /**
         * Each field stays null unless its callback fires; the assertions read them right after
         * the call returns, so the client calls back before returning.
         */
        String success;
        String failure;
        Exception error;

        @Override
        public void onSuccess(String response) {
            success = response;
        }

        @Override
        public void onFailure(String jsonError) {
            failure = jsonError;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }
    }

    @Before
    public void setUp() throws Exception {
        api = new PaymentGatewayApi(GatewayTestSupport.startHost());
        token = GatewayTestSupport.token(GatewayTestSupport.order(1000, 2, "CreditCard", "ATM"));
        Result exchange = new Result();
        // Exchanges the certificate's public key with the gateway before any other call; setup
        // fails unless the reply's RtnCode is 1.
        api.exchangeKey(exchange, CryptoUtil.encodePublicKey(
                CertificateProvider.getCertificate(api.context).getPublicKey().getEncoded()));
        assertEquals(1, JsonUtil.getGson().fromJson(exchange.success, ResKeyExchange.class).RtnCode);
    }

    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    private Result uiInfo(int retryCount) {
        Result result = new Result();
        // retryCount is passed through unchanged; the tests use 0 and 1, with the token and
        // language fixed.
        api.requestUiInfo(retryCount, result, token, "zh-TW", true);
        return result;
    }

    @Test
    public void exchangedKeyCarriesAnEncryptedCallAndItsSignedReplyIsDecrypted() {
        // The round trip worked when the decoded reply carries RtnCode 1, the order's amount of
        // 1000, and ATM flagged 1.
        Result result = uiInfo(0);
        ResGetUIInfo info = JsonUtil.getGson().fromJson(result.success, ResGetUIInfo.class);
        assertEquals(1, info.RtnCode);
        assertEquals(1000, info.TotalAmount);
        assertEquals(1, info.PaymentTypeList.ATM);
    }

    @Test
    public void badSignatureAndHttp9xxAreRefusedWithTheirErrors() {
        // With 200 the client yields no success and a ResSignVerifyFalseException, which
        // ApiErrorMapper turns into 9997.
        GatewayTestSupport.gateway.spoilNextReply(UI_INFO, 200);
        Result badSignature = uiInfo(0);
        assertNull(badSignature.success);
        assertTrue(badSignature.error instanceof ResSignVerifyFalseException);
        assertEquals(9997, ApiErrorMapper.map(api.context, badSignature.error).code);

        // With 901 the HTTP code comes out on ResHttpStatusDefineException, and the mapper gives
        // 9996.
        GatewayTestSupport.gateway.spoilNextReply(UI_INFO, 901);
        Result status = uiInfo(0);
        assertEquals(901, ((ResHttpStatusDefineException) status.error).getHttpCode());
        assertEquals(9996, ApiErrorMapper.map(api.context, status.error).code);
    }

    /** A replaced device key makes the gateway answer TransCode 123: one new exchange, one resend. */
    @Test
    public void transCode123ExchangesAgainAndRetriesOnce() {
        // Saved first, so the end of the test can show that a new exchange replaced it.
        String keyId = PrefsUtil.loadSessionKey(api.context);
        // Called only for its effect; the certificate it returns is discarded, and the next
        // request then meets TransCode 123.
        CertificateProvider.getCertificate(api.context);
        Result retried = uiInfo(1);
        // Even with one retry allowed, this call ends in a ReqSignVerifyFalseException carrying
        // 123, and the mapper's code is also 123.
        assertEquals(123, ((ReqSignVerifyFalseException) retried.error).getTransCode());
        assertEquals(123, ApiErrorMapper.map(api.context, retried.error).code);

        // The next call with no retries succeeds, and the stored session key is no longer the one
        // saved above.
        Result result = uiInfo(0);
        assertEquals(1, JsonUtil.getGson().fromJson(result.success, ResGetUIInfo.class).RtnCode);
        assertNotEquals(keyId, PrefsUtil.loadSessionKey(api.context));
    }
}
