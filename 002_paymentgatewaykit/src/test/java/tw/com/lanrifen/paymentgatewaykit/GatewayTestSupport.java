package tw.com.lanrifen.paymentgatewaykit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.KeyStore;
import java.security.Security;
import java.util.Collections;
import java.util.concurrent.Callable;

import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.core.http.ConnectionPoolHolder;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByTradeInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByTradeInfoCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;
import tw.com.lanrifen.paymentgatewaykit.manager.ServerType;
import tw.com.lanrifen.stubs.gateway.GatewayServer;
import tw.com.lanrifen.stubs.keystore.AndroidKeyStoreProvider;

/**
 * What the tests share: a host app started against the stand-in gateway, as a merchant's app uses
 * the SDK (initialize with the test server type pointed at the gateway, a token by trade,
 * createPayment), and ways to follow the screens the SDK starts.
 */
public final class GatewayTestSupport {

    public static final String MERCHANT_ID = "3002607";
    public static final int REQUEST_CODE = 1234;

    /** The merchant's app. */
    public static class HostActivity extends AppCompatActivity {
    }

    public static GatewayServer gateway;
    public static HostActivity host;
    private static int tradeCount;

    private GatewayTestSupport() {
    }

    /** Starts the stand-in gateway (once per test class sandbox) and a host app initialized for it. */
    public static HostActivity startHost() throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        // A fresh install: Robolectric clears each test's preferences, so the app's keys go too.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        for (String alias : Collections.list(keyStore.aliases())) {
            keyStore.deleteEntry(alias);
        }
        if (gateway == null) {
            gateway = GatewayServer.start(0);
        }
        EnvConfigs.TEST.url = gateway.getUrl();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PaymentkitManager.initialize(host, ServerType.Test);
        return host;
    }

    /** Points the test URL where no request can even be built (a path without a trailing slash). */
    public static void breakTestUrl() {
        EnvConfigs.TEST.url = gateway.getUrl() + "/sdk";
    }

    /** The SDK's message dialog once it shows the given message. */
    public static Dialog messageShown(String message) throws Exception {
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.message) != null
                    && message.equals(((TextView) dialog.findViewById(R.id.message)).getText().toString()) ? dialog : null;
        });
    }

    public static void stop() {
        if (gateway != null) {
            gateway.stop();
            gateway = null;
            // The next class's gateway may get the same port: no pooled connection to this one may be reused.
            if (ConnectionPoolHolder.pool != null) {
                ConnectionPoolHolder.pool.evictAll();
            }
        }
    }

    /** An order of the given amount offering the given methods (the stand-in's Data layout). */
    public static String order(int amount, int paymentUiType, String... paymentTypes) {
        StringBuilder types = new StringBuilder();
        for (String type : paymentTypes) {
            types.append(types.length() == 0 ? "" : ",").append('"').append(type).append('"');
        }
        return "{\"MerchantTradeNo\":\"T" + System.nanoTime() + (tradeCount++) + "\",\"TotalAmount\":" + amount
                + ",\"PaymentUIType\":" + paymentUiType + ",\"PaymentTypes\":[" + types + "],\"UserID\":\"user1\"}";
    }

    /** Gets a token by trade for the order, as the host does with testGetTokenByTrade. */
    public static String token(String orderData) {
        GetTokenByTradeInfo info = new GetTokenByTradeInfo();
        info.setMerchantID(MERCHANT_ID);
        info.setRqID("rq-" + System.nanoTime());
        info.setRevision("1.0.0");
        info.setData(orderData);
        final GetTokenByTradeInfoCallbackData[] out = new GetTokenByTradeInfoCallbackData[1];
        PaymentkitManager.testGetTokenByTrade(host, info, data -> out[0] = data);
        if (out[0] == null || out[0].getCallbackStatus() != CallbackStatus.Success || out[0].getRtnCode() != 1) {
            throw new AssertionError("no token: " + (out[0] == null ? null : out[0].getRtnMsg()));
        }
        return JsonParser.parseString(out[0].getData()).getAsJsonObject().get("Token").getAsString();
    }

    /**
     * createPayment as the host calls it (request-code form), for a new order. The flow sends the
     * argument named merchantID as the token and shows the one named payToken as the store name.
     */
    public static void createPayment(String orderData) {
        PaymentkitManager.createPayment(host, token(orderData), LanguageCode.values()[0], true, MERCHANT_ID, REQUEST_CODE);
    }

    /** Runs the main looper until the condition holds (the SDK's network calls run on its own threads). */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the next activity that {@code from} starts, and starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity(Activity from, Class<T> type) throws Exception {
        return nextController(from, type).get();
    }

    /** As nextActivity, with the controller that can recreate the screen as a rotation does. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) throws Exception {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits until the screen finishes, and gives its result to the host as the host's onActivityResult would. */
    public static CreatePaymentCallbackData resultToHost(Activity screen) throws Exception {
        waitFor(screen::isFinishing);
        final CreatePaymentCallbackData[] out = new CreatePaymentCallbackData[1];
        PaymentkitManager.createPaymentResult(host, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent(),
                data -> out[0] = data);
        return out[0];
    }

    /** The first view of the type under {@code view} (with the given text, when text is not null). */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
