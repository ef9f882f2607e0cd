/*
 * Serializable result for a created payment. It adds to CallbackData the payment type, the
 * platform and merchant ids, a custom field, one section each for order, card, ATM,
 * convenience-store code and barcode details, and a list of co-branding offers. Every accessor is
 * a plain get or set, and nothing ties paymentType to which section is filled, so readers must
 * null-check the section they use.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;
import java.util.ArrayList;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CoBrandingInfo;

public class CreatePaymentCallbackData extends CallbackData implements Serializable {
    /**
     * 付款方式
     */
    private PaymentType paymentType;
    /**
     * 平台商代號
     */
    private String platformID;
    /**
     * 商店代號
     */
    private String merchantID;
    /**
     * 交易時自訂的欄位
     */
    private String customField;
    /**
     * 訂單資訊
     */
    private OrderInfo orderInfo;
    /**
     * 信用卡資訊
     */
    private CardInfo cardInfo;
    /**
     * ATM 付款資訊
     */
    private ATMInfo atmInfo;
    /**
     * 超商付款資訊
     */
    private CVSInfo cvsInfo;
    /**
     * 超商條碼付款資訊
     */
    private BarcodeInfo barcodeInfo;
    /**
     * 卡別優惠資訊 Array
     */
    private ArrayList<CoBrandingInfo> coBrandingInfo;

    /**
     * A PaymentType's numeric code comes from getType(), not ordinal(); for example, GooglePay is
     * ordinal 6 but code 7.
     */
    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getPlatformID() {
        return platformID;
    }

    public void setPlatformID(String platformID) {
        this.platformID = platformID;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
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

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object; the value is null until set.
     */
    public ArrayList<CoBrandingInfo> getCoBrandingInfo() {
        return coBrandingInfo;
    }

    public void setCoBrandingInfo(ArrayList<CoBrandingInfo> coBrandingInfo) {
        this.coBrandingInfo = coBrandingInfo;
    }

}
