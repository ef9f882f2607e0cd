/*
 * Holds the card result fields of a created payment. SDKCreatePayment.jsonToSerializable copies
 * them one to one from the response's CardInfo when RtnCode is 1 and the type is CreditCard,
 * CreditInstallment, PeriodicFixedAmount or NationalTravelCard. Every field is public and also has
 * a getter and setter, so both routes read and write the same value. Being Serializable lets it
 * travel inside CreatePaymentCallbackData.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

public class CardInfo implements Serializable {

    public String authCode;
    public String gwsr;
    public String processDate;
    /**
     * The int fields start at 0 until set, so a 0 read back looks the same as a value that was
     * never copied.
     */
    public int stage;
    public int stast;
    public int staed;
    public int amount;
    public int eci;
    public String card6No;
    /**
     * card6No and card4No are Strings, so their digits come back exactly as the response gave
     * them, leading zeros included, rather than as a number.
     */
    public String card4No;
    public int redDan;
    public int redDeAmt;
    public int redOkAmt;
    public int redYet;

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
}
