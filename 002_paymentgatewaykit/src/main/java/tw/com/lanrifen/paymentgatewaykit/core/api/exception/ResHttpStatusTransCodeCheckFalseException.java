package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

/**
 * TransCode 為成功卻被當成失敗回應處理。
 */
public class ResHttpStatusTransCodeCheckFalseException extends Exception {
}
