/*
 * Serializable holder for card payment results: authorization, installment, bonus-point and
 * periodic-charge values, each behind a plain getter and setter with no validation or cross-field
 * checks. String fields read back null until set, while int fields read back 0, so an int that was
 * never set cannot be told apart from a real zero.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * 卡相關資訊
 */
public class CardInfo implements Serializable {
    /**
     * 授權碼
     */
    private String authCode;
    /**
     * 唯一交易編號
     */
    private String gwsr;
    /**
     * 請款/退貨/取消授權時間
     */
    private String processDate;
    /**
     * 分期期數
     */
    private int stage;
    /**
     * 第一次付款金額
     */
    private int stast;
    /**
     * 每期付款金額
     */
    private int staed;
    /**
     * 授權金額
     */
    private int amount;
    /**
     * ECI 值
     */
    private int eci;
    /**
     * 卡號前六碼
     */
    private String card6No;
    /**
     * 卡號後四碼
     */
    private String card4No;
    /**
     * 紅利扣除總金額
     */
    private int redDan;
    /**
     * 紅利扣除金額
     */
    private int redDeAmt;
    /**
     * 紅利折抵後金額
     */
    private int redOkAmt;
    /**
     * 本次可用紅利
     */
    private int redYet;
    /**
     * 代表定期定額的週期種類
     */
    private String periodType;
    /**
     * 代表執行的頻率
     */
    private int frequency;
    /**
     * 代表執行的次數
     */
    private int execTimes;
    /**
     * 每次執行授權金額
     */
    private int periodAmount;
    /**
     * 總成功授權次數
     */
    private int totalSuccessTimes;
    /**
     * 總成功授權金額
     */
    private int totalSuccessAmount;

    public String getAuthCode() {
        return authCode;
    }
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
    public String getGwsr() {
        return gwsr;
    }
    public void setGwsr(String gwsr) {
        this.gwsr = gwsr;
    }
    public String getProcessDate() {
        return processDate;
    }
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }
    public int getStage() {
        return stage;
    }
    public void setStage(int stage) {
        this.stage = stage;
    }
    /**
     * stast and staed keep their short names. Both are ints, so fractional amounts cannot be
     * stored.
     */
    public int getStast() {
        return stast;
    }
    public void setStast(int stast) {
        this.stast = stast;
    }
    public int getStaed() {
        return staed;
    }
    public void setStaed(int staed) {
        this.staed = staed;
    }
    /**
     * Amounts are plain ints, so the largest storable value is 2,147,483,647, and setters accept
     * negative numbers without complaint.
     */
    public int getAmount() {
        return amount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
    public int getEci() {
        return eci;
    }
    public void setEci(int eci) {
        this.eci = eci;
    }
    /**
     * The card-number fragments are Strings, so leading zeros are kept. No length is checked, so
     * the six- and four-digit counts are not enforced here.
     */
    public String getCard6No() {
        return card6No;
    }
    public void setCard6No(String card6No) {
        this.card6No = card6No;
    }
    public String getCard4No() {
        return card4No;
    }
    public void setCard4No(String card4No) {
        this.card4No = card4No;
    }
    /**
     * The bonus values are independent fields; nothing here keeps redDan, redDeAmt, redOkAmt and
     * amount consistent with each other.
     */
    public int getRedDan() {
        return redDan;
    }
    public void setRedDan(int redDan) {
        this.redDan = redDan;
    }
    public int getRedDeAmt() {
        return redDeAmt;
    }
    public void setRedDeAmt(int redDeAmt) {
        this.redDeAmt = redDeAmt;
    }
    public int getRedOkAmt() {
        return redOkAmt;
    }
    public void setRedOkAmt(int redOkAmt) {
        this.redOkAmt = redOkAmt;
    }
    public int getRedYet() {
        return redYet;
    }
    public void setRedYet(int redYet) {
        this.redYet = redYet;
    }
    /**
     * periodType is a String, while frequency and execTimes are ints; this class does not check
     * which period-type values are allowed.
     */
    public String getPeriodType() {
        return periodType;
    }
    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }
    public int getFrequency() {
        return frequency;
    }
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
    public int getExecTimes() {
        return execTimes;
    }
    public void setExecTimes(int execTimes) {
        this.execTimes = execTimes;
    }
    public int getPeriodAmount() {
        return periodAmount;
    }
    public void setPeriodAmount(int periodAmount) {
        this.periodAmount = periodAmount;
    }
    public int getTotalSuccessTimes() {
        return totalSuccessTimes;
    }
    public void setTotalSuccessTimes(int totalSuccessTimes) {
        this.totalSuccessTimes = totalSuccessTimes;
    }
    /**
     * Setters overwrite the stored total rather than adding to it, so any accumulating is left to
     * the caller.
     */
    public int getTotalSuccessAmount() {
        return totalSuccessAmount;
    }
    public void setTotalSuccessAmount(int totalSuccessAmount) {
        this.totalSuccessAmount = totalSuccessAmount;
    }
}
