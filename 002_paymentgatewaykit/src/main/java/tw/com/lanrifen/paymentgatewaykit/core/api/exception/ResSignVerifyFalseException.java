package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

/**
 * 回應的數位簽章驗證失敗。
 */
public class ResSignVerifyFalseException extends IOException {
}
