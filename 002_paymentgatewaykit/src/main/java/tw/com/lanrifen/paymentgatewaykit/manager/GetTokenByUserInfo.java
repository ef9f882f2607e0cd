/*
 * Has the same four-String shape as GetTokenByTradeInfo (rqID, revision, merchantID, data) with
 * unchecked accessors. The two classes share no common type, so one cannot be passed where the
 * other is expected.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public class GetTokenByUserInfo {
    private String rqID;
    /**
     * 版號
     */
    private String revision;
    /**
     * 商店代號
     */
    private String merchantID;
    private String data;

    public String getRqID(){
        return this.rqID;
    }

    public void setRqID(String value){
        this.rqID = value;
    }

    public String getRevision(){
        return this.revision;
    }

    public void setRevision(String value){
        this.revision = value;
    }

    public String getMerchantID(){
        return this.merchantID;
    }

    public void setMerchantID(String value){
        this.merchantID = value;
    }

    public String getData(){
        return this.data;
    }

    public void setData(String value){
        this.data = value;
    }
}
