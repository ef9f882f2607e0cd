package tw.com.lanrifen.paymentgatewaykit.core.api;

/**
 * 3D 驗證檢查結果
 *
 *
 */
public class VerifyResult {
    /**
     * This is the outcome of checkVerify3DSecure; threeDUrl and rqId carry details for that
     * check.
     */
    public boolean verified;
    public String threeDUrl;
    public String rqId;
}
