/*
 * Shows a merchant app's whole flow with the SDK. onCreate optionally points the test environment
 * at a given URL, initializes the SDK and requests a token for a sample order on a background
 * thread; on success it calls createPayment, which starts the SDK's screens for result. The answer
 * arrives in onActivityResult, which passes it to createPaymentResult and shows the callback data
 * as pretty-printed JSON. A failed token request shows its code and message instead.
 */
package tw.com.lanrifen.paymentgatewaykit.example;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.GetTokenByTradeInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;
import tw.com.lanrifen.paymentgatewaykit.manager.ServerType;

/**
 * A merchant's app: gets a token for an order from the test server, opens the SDK's payment
 * screens with it and shows the result they hand back.
 */
public class ExampleActivity extends AppCompatActivity {

    /** The test server's address (e.g. a local stand-in gateway); without it the SDK's own test URL is used. */
    public static final String EXTRA_GATEWAY_URL = "gatewayUrl";

    private static final String MERCHANT_ID = "3002607";

    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_activity);
        result = findViewById(R.id.example_result);

        String gatewayUrl = getIntent().getStringExtra(EXTRA_GATEWAY_URL);
        if (gatewayUrl != null) {
            // The URL is set before initialize and before any request, so both the token request
            // and createPayment use it.
            EnvConfigs.TEST.url = gatewayUrl;
        }
        PaymentkitManager.initialize(this, ServerType.Test);

        GetTokenByTradeInfo info = new GetTokenByTradeInfo();
        info.setMerchantID(MERCHANT_ID);
        // The current time makes RqID and MerchantTradeNo differ on every start, so a rerun does
        // not repeat an order number.
        info.setRqID("rq-" + System.currentTimeMillis());
        info.setRevision("1.0.0");
        // PaymentUIType 2 with four methods, so the SDK opens its payment list for the user to
        // choose.
        info.setData("{\"MerchantTradeNo\":\"EX" + System.currentTimeMillis() + "\",\"TotalAmount\":1000,"
                + "\"PaymentUIType\":2,\"PaymentTypes\":[\"CreditCard\",\"ATM\",\"CVS\",\"Barcode\"],\"UserID\":\"user1\"}");
        // testGetTokenByTrade blocks on the network: call it off the main thread.
        new Thread(() -> PaymentkitManager.testGetTokenByTrade(this, info, data -> runOnUiThread(() -> {
            // The callback runs on the background thread, so runOnUiThread is needed for
            // createPayment and setText. A Success status alone is not enough, since refusals also
            // arrive as Success with another code; only code 1 carries a token.
            if (data.getCallbackStatus() == CallbackStatus.Success && data.getRtnCode() == 1) {
                String token = JsonParser.parseString(data.getData()).getAsJsonObject().get("Token").getAsString();
                // The SDK sends its merchantID argument as the token and shows its payToken argument
                // as the store name: the token goes first.
                PaymentkitManager.createPayment(this, token, LanguageCode.zh_TW, true, MERCHANT_ID,
                        PaymentkitManager.RequestCode_CreatePayment);
            } else {
                result.setText("No token: " + data.getRtnCode() + " " + data.getRtnMsg());
            }
        }))).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SDK's request code is handled; results for any other request are ignored here.
        if (requestCode == PaymentkitManager.RequestCode_CreatePayment) {
            PaymentkitManager.createPaymentResult(this, resultCode, data,
                    callbackData -> result.setText(new GsonBuilder().setPrettyPrinting().create().toJson(callbackData)));
        }
    }
}
