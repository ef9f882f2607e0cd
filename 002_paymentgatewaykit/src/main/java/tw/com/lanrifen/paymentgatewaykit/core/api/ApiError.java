/*
 * Holds a numeric error code and its message in public mutable fields set by the constructor.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

/**
 * 回傳給呼叫端的錯誤代碼與訊息。
 */
public class ApiError {
    public int code;
    public String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
