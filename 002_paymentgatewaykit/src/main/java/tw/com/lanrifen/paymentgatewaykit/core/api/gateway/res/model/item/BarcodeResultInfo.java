/*
 * Barcode payment result: a deadline string and three barcode strings, Barcode1 through Barcode3.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BarcodeResultInfo { //回傳相關資訊
    public String ExpireDate;  //繳費期限
    public String Barcode1;
    public String Barcode2;
    public String Barcode3;
 }
