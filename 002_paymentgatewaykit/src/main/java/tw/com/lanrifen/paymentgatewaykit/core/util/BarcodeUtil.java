/*
 * Wraps PaymentUtils.createBarcodeBitmap so callers pass only contents and format. The first
 * argument is always null, and the contents move to the last position.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

import app.payment.callback.PaymentUtils;

/**
 * 條碼圖片
 */
public class BarcodeUtil {

    private BarcodeUtil() {
    }

    /**
     * @return the barcode image, or null when the contents are null or cannot be encoded
     */
    public static Bitmap createBarcodeBitmap(String contents, BarcodeFormat format) {
        return PaymentUtils.createBarcodeBitmap(null, format, contents);
    }
}
