/*
 * Serializable holder for the three convenience-store payment values, each a String with a plain
 * getter and setter and no checks; a value never set reads back as null.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * 超商付款資訊
 */
public class CVSInfo implements Serializable {
    /**
     * 付款代碼
     */
    private String paymentNo;
    /**
     * 過期日
     */
    private String expireDate;
    /**
     * 付款連結
     */
    private String paymentURL;

    public String getPaymentNo(){
        return this.paymentNo;
    }

    public void setPaymentNo(String value){
        this.paymentNo = value;
    }

    public String getExpireDate(){
        return this.expireDate;
    }

    public void setExpireDate(String value){
        this.expireDate = value;
    }

    public String getPaymentURL(){
        return this.paymentURL;
    }

    public void setPaymentURL(String value){
        this.paymentURL = value;
    }
}
