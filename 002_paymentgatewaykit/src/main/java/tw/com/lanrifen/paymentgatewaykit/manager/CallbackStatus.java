package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * 回傳狀態
 */
public enum CallbackStatus {
    /**
     * 成功（交易結果看 RtnCode）
     */
    Success,
    /**
     * 失敗
     */
    Fail,
    /**
     * 取消
     */
    Cancel,
    /**
     * 離開
     */
    Exit
}
