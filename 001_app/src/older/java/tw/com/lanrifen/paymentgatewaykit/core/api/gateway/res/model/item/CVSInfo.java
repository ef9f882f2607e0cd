/*
 * Convenience-store payment details: the payment code, its deadline as an int, and the store code.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CVSInfo {
    /** 繳費代碼 */
    public String PayToken;
    /** 繳費截止日 */
    public int ExpireDate;
    /** 繳費超商 CODE */
    public String CVSCode;
}
