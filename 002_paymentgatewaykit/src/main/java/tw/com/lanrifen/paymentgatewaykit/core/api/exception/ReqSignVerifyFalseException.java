/*
 * An IOException that carries the gateway's transCode and transMsg, which are read back through
 * the getters. The constructor sets no exception message, so getMessage returns null.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

/**
 * Gateway 回應 TransCode 123：請求的數位簽章驗證失敗。
 */
public class ReqSignVerifyFalseException extends IOException {

    private int transCode;
    private String transMsg;

    public ReqSignVerifyFalseException(int transCode, String transMsg) {
        this.transCode = transCode;
        this.transMsg = transMsg;
    }

    public int getTransCode() {
        return this.transCode;
    }

    public String getTransMsg() {
        return this.transMsg;
    }
}
