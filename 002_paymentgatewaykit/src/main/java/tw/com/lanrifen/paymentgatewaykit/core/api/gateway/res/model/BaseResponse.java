/*
 * Base of the response models; subclasses add payload fields beside RtnCode and RtnMsg.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

/**
 * 解密後回應的共同欄位；RtnCode 1 為成功。
 */
public class BaseResponse {
    public int RtnCode;
    public String RtnMsg;
}
