/*
 * Calls PaymentkitManager's public entry points as a merchant app would. initialize and the
 * title-bar and orientation setters are checked through preferences and the next screen. The two
 * getToken calls have their callbacks read synchronously. The three createPayment forms start
 * PaymentActivity, CreditCardListActivity or BackActivity. Results reach the host through the
 * ActivityResultLauncher registered in setUp, whose callback passes them to createPaymentResult
 * and stores the CreatePaymentCallbackData in toHost. Failures are provoked by stopping the
 * gateway, breaking the test URL or spoiling one gateway reply.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.DynamicConfig;
import tw.com.lanrifen.paymentgatewaykit.core.config.model.ConfigInfo;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.KeyStoreHolder;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.BackActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view.CreditCardListActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;

/** PaymentkitManager as a merchant's app calls it, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class PaymentkitManagerTest {

    /**
     * The activity startHost returns; the SDK's screens are started from it and their results come
     * back to it.
     */
    private GatewayTestSupport.HostActivity host;
    /**
     * A one-slot array lets the launcher's lambda store the latest result; it stays null until a
     * result arrives.
     */
    private final CreatePaymentCallbackData[] toHost = new CreatePaymentCallbackData[1];
    /**
     * Registered in the host's own registry, so every result it receives is passed through
     * createPaymentResult.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Before
    public void setUp() throws Exception {
        host = GatewayTestSupport.startHost();
        // The host's launcher hands the SDK's result to createPaymentResult.
        launcher = host.getActivityResultRegistry().register("payment", new ActivityResultContracts.StartActivityForResult(),
                result -> PaymentkitManager.createPaymentResult(host, result.getResultCode(), result.getData(),
                        data -> toHost[0] = data));
    }

    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    /**
     * ConfigInfo is stored encrypted under "KEY_001_008"; this decrypts it with the host context
     * and parses it with the SDK's Gson.
     */
    private ConfigInfo storedConfig() {
        return JsonUtil.getGson().fromJson(CryptoUtil.decrypt(host,
                PrefsUtil.getPreferences(host).getString("KEY_001_008", "")), ConfigInfo.class);
    }

    /**
     * Pulls the "Token" string out of the JSON a getToken reply carries as Data.
     */
    private static String token(String tokenData) {
        return JsonParser.parseString(tokenData).getAsJsonObject().get("Token").getAsString();
    }

    /**
     * A request with the fixed id "rq-trade", revision "1.0.0" and GatewayTestSupport's merchant
     * id; only Data varies between calls.
     */
    private static GetTokenByTradeInfo tradeInfo(String data) {
        GetTokenByTradeInfo info = new GetTokenByTradeInfo();
        info.setMerchantID(GatewayTestSupport.MERCHANT_ID);
        info.setRqID("rq-trade");
        info.setRevision("1.0.0");
        info.setData(data);
        return info;
    }

    private static GetTokenByUserInfo userInfo(String data) {
        GetTokenByUserInfo info = new GetTokenByUserInfo();
        info.setMerchantID(GatewayTestSupport.MERCHANT_ID);
        info.setRqID("rq-user");
        info.setRevision("1.0.0");
        info.setData(data);
        return info;
    }

    /**
     * The slot is read straight after the call, so this returns null unless the callback ran
     * before testGetTokenByTrade returned.
     */
    private GetTokenByTradeInfoCallbackData byTrade(String data) {
        GetTokenByTradeInfoCallbackData[] out = new GetTokenByTradeInfoCallbackData[1];
        PaymentkitManager.testGetTokenByTrade(host, tradeInfo(data), result -> out[0] = result);
        return out[0];
    }

    /**
     * Like byTrade, this returns null unless testGetTokenByUser ran its callback before returning.
     */
    private GetTokenByUserInfoCallbackData byUser(String data) {
        GetTokenByUserInfoCallbackData[] out = new GetTokenByUserInfoCallbackData[1];
        PaymentkitManager.testGetTokenByUser(host, userInfo(data), result -> out[0] = result);
        return out[0];
    }

    @Test
    public void initializeSetsUpKeysServerTypeAndConfigAndRefetchesTheItemList() throws Exception {
        // A non-zero last-update time, both in memory and in preferences, lets the test see
        // initialize reset both to 0, so the item list is fetched again.
        DynamicConfig.lastUpdate = System.currentTimeMillis();
        PrefsUtil.setLastUpdate(host, DynamicConfig.lastUpdate);
        PaymentkitManager.initialize(host, ServerType.Stage,
                new SDKConfigBuilder().setSamsungPayServiceId("svc-1").setSamsungPayDebugMode(true).create());
        // initialize must have created the key alias in the keystore.
        assertTrue(KeyStoreHolder.getKeyStore().containsAlias("paymentGatewayMobileKey"));
        assertEquals(ServerType.Stage.getType(), PrefsUtil.getServerType(host));
        // The SDK config is stored with booleans as strings, so debug mode true reads back as
        // "true".
        assertEquals("svc-1", storedConfig().samsungPayServiceId);
        assertEquals("true", storedConfig().samsungPayDebugMode);
        assertEquals(0L, PrefsUtil.loadTimestamp(host));
        assertEquals(Long.valueOf(0L), DynamicConfig.lastUpdate);

        // The two-argument form stores the defaults: an empty service id and "false".
        PaymentkitManager.initialize(host, ServerType.Test);
        assertEquals(ServerType.Test.getType(), PrefsUtil.getServerType(host));
        assertEquals("", storedConfig().samsungPayServiceId);
        assertEquals("false", storedConfig().samsungPayDebugMode);
    }

    /** Valid settings reach the next screen; invalid ones return false and leave them as they were. */
    @Test
    public void titleBarColourAndOrientationReachTheScreensAndInvalidOnesAreRefused() throws Exception {
        // Settings can be applied before any SDK screen is open; a valid value returns true.
        assertTrue(PaymentkitManager.setTitleBarBackgroundColor(host, "#123456"));
        assertTrue(PaymentkitManager.setOrientation(host, OrientationType.Landscape.getType()));
        // 'G' is not a hex digit, so this colour is refused; Unknown and 7 are refused as
        // orientations. Each returns false, and the earlier values stay.
        assertFalse(PaymentkitManager.setTitleBarBackgroundColor(host, "#12345G"));
        assertFalse(PaymentkitManager.setOrientation(host, OrientationType.Unknown.getType()));
        assertFalse(PaymentkitManager.setOrientation(host, 7));

        GatewayTestSupport.createPayment(GatewayTestSupport.order(300, 3, "CreditCard"));
        CreditCardListActivity screen = GatewayTestSupport.nextActivity(host, CreditCardListActivity.class);
        // The stored colour becomes the next screen's status bar colour, and the stored
        // orientation becomes its requested orientation.
        assertEquals(Color.parseColor("#123456"), screen.getWindow().getStatusBarColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }

    @Test
    public void getTokenByTradeAndByUserBringBackTheToken() {
        // An order of 500 by credit card; success means code 1, the message "Success", and a token
        // in the Data JSON.
        GetTokenByTradeInfoCallbackData trade = byTrade(GatewayTestSupport.order(500, 2, "CreditCard"));
        assertEquals(CallbackStatus.Success, trade.getCallbackStatus());
        assertEquals(1, trade.getRtnCode());
        assertEquals("Success", trade.getRtnMsg());
        assertFalse(token(trade.getData()).isEmpty());

        // A user token needs only a UserID in Data.
        GetTokenByUserInfoCallbackData user = byUser("{\"UserID\":\"user1\"}");
        assertEquals(CallbackStatus.Success, user.getCallbackStatus());
        assertEquals(1, user.getRtnCode());
        assertFalse(token(user.getData()).isEmpty());
    }

    /** Refusals, HTTP errors and exceptions all come back as Success with the code and message. */
    @Test
    public void getTokenRefusalsHttpErrorsAndExceptionsReachTheCallbackAsCodes() {
        // Without a UserID the gateway refuses with code 2; the callback status is still Success
        // and Data stays null.
        GetTokenByUserInfoCallbackData refused = byUser("{\"MerchantTradeNo\":\"T1\"}");
        assertEquals(CallbackStatus.Success, refused.getCallbackStatus());
        assertEquals(2, refused.getRtnCode());
        assertEquals("MerchantID and UserID are required", refused.getRtnMsg());
        assertNull(refused.getData());

        // A non-numeric TotalAmount makes the gateway fail; the reply is code 2 with a message
        // naming NumberFormatException, and the assertion prints that message if the name is
        // absent.
        GetTokenByTradeInfoCallbackData http400 = byTrade("{\"MerchantTradeNo\":\"T1\",\"TotalAmount\":\"many\"}");
        assertEquals(CallbackStatus.Success, http400.getCallbackStatus());
        assertEquals(2, http400.getRtnCode());
        assertTrue(http400.getRtnMsg(), http400.getRtnMsg().contains("NumberFormatException"));

        // With the gateway stopped the call fails at the network and comes back as 9998 with the
        // network-abnormal message.
        GatewayTestSupport.stop();
        GetTokenByUserInfoCallbackData unreachable = byUser("{\"UserID\":\"user1\"}");
        assertEquals(CallbackStatus.Success, unreachable.getCallbackStatus());
        assertEquals(9998, unreachable.getRtnCode());
        assertEquals(host.getString(R.string.pg_sdk_api_error_network_abnormal), unreachable.getRtnMsg());
    }

    /** Key exchange, item list and UI info, then the screen of the order's PaymentUIType, in each form. */
    @Test
    public void createPaymentOpensTheScreenOfThePaymentUiTypeInEachForm() throws Exception {
        // Any language will do; taking the first value keeps the test independent of which
        // languages the enum lists.
        LanguageCode language = LanguageCode.values()[0];
        // Type 2 with two pay types opens the payment list, and type 3 opens the stored-card list.
        String several = GatewayTestSupport.token(GatewayTestSupport.order(1000, 2, "CreditCard", "ATM"));
        String storedCards = GatewayTestSupport.token(GatewayTestSupport.order(1000, 3, "CreditCard"));

        // The activity form starts PaymentActivity for a result with the given request code.
        PaymentkitManager.createPayment(host, several, language, true, GatewayTestSupport.MERCHANT_ID,
                GatewayTestSupport.REQUEST_CODE);
        ShadowActivity.IntentForResult list = GatewayTestSupport.waitFor(() -> shadowOf(host).getNextStartedActivityForResult());
        assertEquals(PaymentActivity.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(GatewayTestSupport.REQUEST_CODE, list.requestCode);
        assertNotNull(list.intent.getSerializableExtra("PaymentGatewayData"));
        // The key exchange left a server public key and a terminal id in preferences.
        assertFalse(PrefsUtil.getServerPublicKey(host).isEmpty());
        assertFalse(PrefsUtil.loadTerminalId(host).isEmpty());

        // The fragment form needs an attached fragment; commitNow attaches this empty fragment,
        // which has no view, at once.
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        PaymentkitManager.createPayment(host, fragment, storedCards, "T-1", language, true,
                GatewayTestSupport.MERCHANT_ID, GatewayTestSupport.REQUEST_CODE);
        // The start is recorded on the host, which owns the fragment; the token travels in the
        // DATA_TOKEN extra.
        Intent cards = GatewayTestSupport.waitFor(() -> shadowOf(host).getNextStartedActivityForResult()).intent;
        assertEquals(CreditCardListActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(storedCards, cards.getStringExtra("DATA_TOKEN"));

        // The launcher form opens the same list; the launcher's results go to createPaymentResult
        // as set up in setUp.
        PaymentkitManager.createPayment(host, storedCards, language, true, GatewayTestSupport.MERCHANT_ID, launcher);
        Intent launched = GatewayTestSupport.waitFor(() -> shadowOf(host).getNextStartedActivityForResult()).intent;
        assertEquals(CreditCardListActivity.class.getName(), launched.getComponent().getClassName());
    }

    /** Opens what the SDK started for the launcher (BackActivity) and hands its result to the host. */
    private BackActivity backToHost() throws Exception {
        ShadowActivity.IntentForResult opened = GatewayTestSupport.waitFor(() -> shadowOf(host).getNextStartedActivityForResult());
        // The BackActivity the SDK started is built from that same intent.
        BackActivity back = Robolectric.buildActivity(BackActivity.class, opened.intent).setup().get();
        // BackActivity finishes without any input once it has set its result.
        GatewayTestSupport.waitFor(back::isFinishing);
        // Robolectric does not carry results between activities, so the result is fed to the host,
        // whose launcher callback fills toHost.
        shadowOf(host).receiveResult(opened.intent, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        return back;
    }

    /**
     * A gateway failure, or a payment that cannot even be sent (a test URL with a path but no
     * trailing slash), ends in BackActivity, whose CallBackData createPaymentResult hands to the host.
     */
    @Test
    public void gatewayFailureReachesTheHostThroughBackActivity() throws Exception {
        String token = GatewayTestSupport.token(GatewayTestSupport.order(1000, 2, "CreditCard", "ATM"));
        // With the test URL broken, createPayment fails before any payment screen and ends in
        // BackActivity carrying API_SYSTEM's code.
        GatewayTestSupport.breakTestUrl();
        PaymentkitManager.createPayment(host, token, LanguageCode.values()[0], true, GatewayTestSupport.MERCHANT_ID, launcher);
        backToHost();
        assertEquals(CallbackStatus.Success, toHost[0].getCallbackStatus());
        assertEquals(PaymentConfig.API_SYSTEM.code, toHost[0].getRtnCode());

        // The URL is restored so that the next failure comes from the gateway's reply.
        EnvConfigs.TEST.url = GatewayTestSupport.gateway.getUrl();
        // The next GetUIInfo reply is spoiled, and createPayment reports that as 9996.
        GatewayTestSupport.gateway.spoilNextReply("/Gateway/GetUIInfo", 901);
        PaymentkitManager.createPayment(host, token, LanguageCode.values()[0], true, GatewayTestSupport.MERCHANT_ID, launcher);
        BackActivity back = backToHost();
        assertEquals(CallbackStatus.Success, toHost[0].getCallbackStatus());
        assertEquals(9996, toHost[0].getRtnCode());

        // A cancelled result code, even with BackActivity's result data, must not reach the
        // callback.
        PaymentkitManager.createPaymentResult(host, Activity.RESULT_CANCELED, shadowOf(back).getResultIntent(),
                data -> fail("a cancelled result reached the host"));
    }
}
