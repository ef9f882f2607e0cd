package app.payment.callback;

/**
 * 3D 驗證檢查結果
 *
 *
 */
public class VerifyResult {
    /**
     * This is the outcome of checkVerify3DSecure; redirectUrl and message carry details for that
     * check.
     */
    public boolean verified;
    public String redirectUrl;
    public String message;
}
