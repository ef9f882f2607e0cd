/*
 * Base payment callback with hooks for a response string, a JSON error string or an exception;
 * each base hook throws, so subclasses override all three.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

/**
 * 付款統一 Callback
 *
 * 各方法由子類別覆寫，基底實作不可直接呼叫
 */
public class ApiCallback {

    /** 成功 */
    public void onSuccess(String response) {
        // throw null raises a NullPointerException, so a subclass that leaves this method
        // unoverridden fails at runtime.
        throw null;
    }

    /** 失敗 */
    public void onFailure(String jsonError) {
        throw null;
    }

    /** 錯誤 */
    public void onError(Exception e) {
        throw null;
    }

}
