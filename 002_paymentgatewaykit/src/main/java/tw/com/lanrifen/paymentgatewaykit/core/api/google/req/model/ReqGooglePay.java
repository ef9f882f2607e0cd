/*
 * Plain data holder whose public fields mirror the builder's values one to one and are written out
 * by Gson in create(). It has no logic or checks, so renaming a field can change the key that
 * appears in the JSON.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.MerchantInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ReqPaymentMethod;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ShippingAddressParameter;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.TransactionInfo;

public class ReqGooglePay {
    public int apiVersion;

    public int apiVersionMinor;

    public ReqPaymentMethod[] allowedPaymentMethods;

    public TransactionInfo transactionInfo;

    public MerchantInfo merchantInfo;

    public boolean emailRequired;

    public boolean shippingAddressRequired;

    public ShippingAddressParameter shippingAddressParameters;

}
