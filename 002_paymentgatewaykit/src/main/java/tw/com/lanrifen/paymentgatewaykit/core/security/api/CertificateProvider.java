/*
 * Delegates to PaymentUtils to recreate the API key pair and return its certificate, so each call
 * replaces the previous pair.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security.api;

import android.content.Context;

import java.security.cert.Certificate;

import app.payment.callback.PaymentUtils;

/**
 * 重新產生 API 金鑰對，回傳其憑證（公鑰用於交換金鑰）
 */
public class CertificateProvider {

    public static Certificate getCertificate(Context context) {
        return PaymentUtils.recreateApiCertificate(context);
    }
}
