/*
 * Result object returned to the caller after a create-payment attempt. It adds the payment type,
 * the order info and one payment-specific detail block to the status, code and message inherited
 * from CallbackData.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

public class CreatePaymentCallbackData extends CallbackData implements Serializable {

    /**
     * Null when the numeric type given to SDKCreatePayment has no mapping, and never set on
     * cancel.
     */
    public PaymentType paymentType;

    public OrderInfo orderInfo;

    /**
     * SDKCreatePayment sets at most one of cardInfo, atmInfo, cvsInfo and barcodeInfo, and only
     * when RtnCode is 1; the others stay null.
     */
    public CardInfo cardInfo;

    public ATMInfo atmInfo;

    public CVSInfo cvsInfo;

    public BarcodeInfo barcodeInfo;

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public ATMInfo getAtmInfo() {
        return atmInfo;
    }

    public void setAtmInfo(ATMInfo atmInfo) {
        this.atmInfo = atmInfo;
    }

    public CVSInfo getCvsInfo() {
        return cvsInfo;
    }

    public void setCvsInfo(CVSInfo cvsInfo) {
        this.cvsInfo = cvsInfo;
    }

    public BarcodeInfo getBarcodeInfo() {
        return barcodeInfo;
    }

    public void setBarcodeInfo(BarcodeInfo barcodeInfo) {
        this.barcodeInfo = barcodeInfo;
    }
}
