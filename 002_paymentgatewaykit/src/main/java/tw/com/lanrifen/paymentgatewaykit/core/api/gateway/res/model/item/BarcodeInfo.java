/*
 * Barcode payment setup: a pay token and an integer expiry value.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BarcodeInfo { //商店可使用條碼
    public String PayToken;
    public int ExpireDate;
}
