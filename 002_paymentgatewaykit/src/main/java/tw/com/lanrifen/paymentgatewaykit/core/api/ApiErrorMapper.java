package tw.com.lanrifen.paymentgatewaykit.core.api;

import android.content.Context;

import java.io.IOException;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;

/**
 * 將例外轉為錯誤代碼與訊息，由特定到一般依序比對。
 */
public final class ApiErrorMapper {

    public static ApiError map(Context context, Exception ex) {
        if (ex instanceof ResHttpStatusDefineException) {
            return new ApiError(PaymentConfig.API_HTTP_STATUS_DEFINE_ERROR.code, ((ResHttpStatusDefineException) ex).getHttpStatusMsg());
        } else if (ex instanceof ReqSignVerifyFalseException) {
            ReqSignVerifyFalseException exception = (ReqSignVerifyFalseException) ex;
            return new ApiError(exception.getTransCode(), exception.getTransMsg());
        } else if (ex instanceof ResSignVerifyFalseException) {
            return new ApiError(PaymentConfig.API_SIGN_VERIFY_FALSE.code, context.getString(PaymentConfig.API_SIGN_VERIFY_FALSE.messageResId));
        } else if (ex instanceof IOException) {
            return new ApiError(PaymentConfig.API_NETWORK.code, context.getString(PaymentConfig.API_NETWORK.messageResId));
        } else {
            return new ApiError(PaymentConfig.API_SYSTEM.code, context.getString(PaymentConfig.API_SYSTEM.messageResId));
        }
    }
}
