/*
 * Holds one field, merchantName; renaming it changes the emitted key.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

/**
 * Emitted as merchantInfo; field names are the JSON keys.
 */
public class MerchantInfo {
    public String merchantName;
}
