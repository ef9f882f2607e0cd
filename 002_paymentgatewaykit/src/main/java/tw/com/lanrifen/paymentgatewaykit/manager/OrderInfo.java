/*
 * Bean for an order's details: merchant and gateway trade numbers, dates, amount, payment type,
 * two fees and status, with plain getters and setters and no checks. Dates and status are kept as
 * the strings they were given, so nothing here parses dates or handles time zones.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 訂單資訊
 */
public class OrderInfo implements Serializable {
    /**
     * 廠商交易編號
     */
    private String merchantTradeNo;
    /**
     * 訂單成立時間
     */
    private String tradeDate;
    /**
     * 交易編號
     */
    private String tradeNo;
    /**
     * 付款時間
     */
    private String paymentDate;
    /**
     * 交易金額
     */
    private int tradeAmt;
    /**
     * 付款方式
     */
    private String paymentType;
    /**
     * 手續費
     */
    private BigDecimal chargeFee;
    /**
     * 付款手續費
     */
    private BigDecimal processFee;
    /**
     * 交易狀態
     */
    private String tradeStatus;

    public String getMerchantTradeNo() {
        return merchantTradeNo;
    }

    public void setMerchantTradeNo(String merchantTradeNo) {
        this.merchantTradeNo = merchantTradeNo;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * The amount is an int while both fees are BigDecimal, so only the fees can carry fractions;
     * an unset amount reads 0 and an unset fee reads null.
     */
    public int getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(int tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns the stored BigDecimal itself, which is immutable, so sharing it cannot change this
     * order.
     */
    public BigDecimal getChargeFee() {
        return chargeFee;
    }

    public void setChargeFee(BigDecimal chargeFee) {
        this.chargeFee = chargeFee;
    }

    public BigDecimal getProcessFee() {
        return processFee;
    }

    public void setProcessFee(BigDecimal processFee) {
        this.processFee = processFee;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
