/*
 * Convenience-store payment setup: pay token, store code, and two integer expiry values.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CVSInfo { //超商條碼資訊
    public String PayToken;
    public int ExpireDate;
    public String CVSCode;
    public int StoreExpireDate;
}
