/*
 * Base bean for SDK results: a CallbackStatus plus the gateway's return code and message, which
 * subclasses extend with their own payload.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * 回傳資料的共用欄位
 */
public class CallbackData implements Serializable {
    /**
     * 回傳狀態
     */
    private CallbackStatus callbackStatus;
    /**
     * 回傳代碼
     */
    private int rtnCode;
    /**
     * 回傳訊息
     */
    private String rtnMsg;

    public CallbackStatus getCallbackStatus() {
        return callbackStatus;
    }

    public void setCallbackStatus(CallbackStatus callbackStatus) {
        this.callbackStatus = callbackStatus;
    }

    /**
     * Reads 0 until set; the tests count a result as good only when the status is Success and this
     * is 1.
     */
    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }
}
