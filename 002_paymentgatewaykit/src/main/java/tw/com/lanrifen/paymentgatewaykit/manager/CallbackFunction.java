/*
 * Single-method callback through which the SDK hands a result back.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * 金流元件SDK回傳結果給呼叫端的介面
 *
 * @param <T> 回傳資料的類型
 */
public interface CallbackFunction<T> {
    void callback(T callbackData);
}
