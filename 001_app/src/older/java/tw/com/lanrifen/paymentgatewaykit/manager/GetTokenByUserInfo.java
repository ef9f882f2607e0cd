/*
 * Has the same four string fields and accessors as GetTokenByTradeInfo and no logic of its own:
 * the fields start null, and each setter simply overwrites one of them. It does not implement
 * Serializable.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public class GetTokenByUserInfo {
    public String rqID;
    public String revision;
    public String merchantID;
    public String data;

    public String getRqID() {
        return rqID;
    }

    public void setRqID(String rqID) {
        this.rqID = rqID;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
