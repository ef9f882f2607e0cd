/*
 * Holds the convenience-store payment details of a created payment. SDKCreatePayment fills all
 * three fields from the response's CVSInfo, and only when RtnCode is 1 and the payment type is
 * CVS; in every other case no CVSInfo is created.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

public class CVSInfo implements Serializable {

    public String paymentNo;
    public String expireDate;
    public String paymentURL;


    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }
}
