/*
 * Forwards device questions to library helpers. The device ID comes from PaymentUtils, while
 * emulator detection and the certificate check come from SecurityUtils. No result is cached, so
 * each call asks again.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import android.content.Context;

import app.pay.core.SecurityUtils;
import app.payment.callback.PaymentUtils;

/**
 * 裝置識別碼、模擬器判斷、根憑證是否受系統信任
 */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return PaymentUtils.getDeviceId(context);
    }

    public static boolean isSimulator() {
        return SecurityUtils.isEmulator();
    }

    public static boolean isCertificateInstalled() {
        return SecurityUtils.verifyCertificates();
    }
}
