/*
 * Delegates entirely to PaymentUtils.buildErrorInfo, passing the context and exception through and
 * returning its ApiError.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import android.content.Context;

import app.payment.callback.PaymentUtils;

/**
 * 將例外轉為錯誤代碼與訊息，由特定到一般依序比對。
 */
public final class ApiErrorMapper {

    public static ApiError map(Context context, Exception ex) {
        return PaymentUtils.buildErrorInfo(context, ex);
    }
}
