/*
 * Bean for an ATM payment's bank code, virtual account and deadline, all strings with plain
 * getters and setters and no checks; any field stays null until set, and the class is
 * Serializable.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * ATM 付款資訊
 */
public class ATMInfo implements Serializable {
    /**
     * 銀行代碼
     */
    private String bankCode;
    /**
     * 虛擬帳號
     */
    private String vAccount;
    /**
     * 繳費期限
     */
    private String expireDate;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * Callers, the tests among them, use exactly this name, getvAccount.
     */
    public String getvAccount() {
        return vAccount;
    }

    public void setvAccount(String vAccount) {
        this.vAccount = vAccount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
