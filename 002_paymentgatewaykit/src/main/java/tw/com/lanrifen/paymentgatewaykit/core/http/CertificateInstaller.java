/*
 * Hands an OkHttp builder and the bundled CA certificates to PaymentUtils to set up trust. Call it
 * before builder.build(), because a built client keeps the builder settings it had at that moment.
 */
package tw.com.lanrifen.paymentgatewaykit.core.http;

import java.security.cert.Certificate;

import app.payment.callback.PaymentUtils;
import okhttp3.OkHttpClient;

/**
 * 信任內建根憑證及系統預設憑證（TLSv1.2）
 */
public class CertificateInstaller {

    public static void install(OkHttpClient.Builder builder, Certificate[] caCertificates) {
        PaymentUtils.installTrustManager(builder, caCertificates);
    }
}
