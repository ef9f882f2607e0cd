/*
 * Plain holder for four strings, rqID, revision, merchantID and data, exposed both as public
 * fields and through getters and setters. Unlike the result classes beside it, it does not
 * implement Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public class GetTokenByTradeInfo {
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
