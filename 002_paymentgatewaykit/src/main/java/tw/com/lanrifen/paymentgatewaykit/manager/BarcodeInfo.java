/*
 * Bean for a store barcode payment's deadline and three barcode segments, all strings with plain
 * getters and setters; nothing ties the segments together, and any may stay null until set.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * 超商條碼付款資訊
 */
public class BarcodeInfo implements Serializable {
    /**
     * 繳費期限
     */
    private String expireDate;
    /**
     * 條碼第一段
     */
    private String barcode1;
    /**
     * 條碼第二段
     */
    private String barcode2;
    /**
     * 條碼第三段
     */
    private String barcode3;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Each segment is stored and returned as given, with no setter trimming or checking it.
     */
    public String getBarcode1() {
        return barcode1;
    }

    public void setBarcode1(String barcode1) {
        this.barcode1 = barcode1;
    }

    public String getBarcode2() {
        return barcode2;
    }

    public void setBarcode2(String barcode2) {
        this.barcode2 = barcode2;
    }

    public String getBarcode3() {
        return barcode3;
    }

    public void setBarcode3(String barcode3) {
        this.barcode3 = barcode3;
    }
}
