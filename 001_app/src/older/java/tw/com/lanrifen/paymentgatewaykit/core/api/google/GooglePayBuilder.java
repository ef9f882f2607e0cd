/*
 * Fluent builder that collects Google Pay request settings and turns them into a JSON string. Each
 * setter stores its value on a field and returns this, so calls can be chained. create() then
 * reads every value back through its getter, copies them into a fresh ReqGooglePay and passes that
 * to PaymentUtils.toJson2. Nothing is validated: unset object fields reach the request as null,
 * unset flags as false, and unset API version numbers as 0.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google;

import app.payment.callback.PaymentUtils;

import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.ReqGooglePay;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.MerchantInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ReqPaymentMethod;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ShippingAddressParameter;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.TransactionInfo;

public class GooglePayBuilder {
    /**
     * The fields are public as well as settable through the setters, so assigning them directly
     * has the same effect on create().
     */
    public int apiVersion;
    public int apiVersionMinor;
    public ReqPaymentMethod[] allowedPaymentMethods;
    public TransactionInfo transactionInfo;
    public MerchantInfo merchantInfo;
    public boolean emailRequired;
    public boolean shippingAddressRequired;
    public ShippingAddressParameter shippingAddressParameter;
    /**
     * A new ReqGooglePay is built on each call, so the builder can be changed and create() called
     * again without altering a string already returned.
     */
    public String create(){
        ReqGooglePay reqGoogle = new ReqGooglePay();

        reqGoogle.apiVersion = getApiVersion();
        reqGoogle.apiVersionMinor  = getApiVersionMinor();
        reqGoogle.allowedPaymentMethods  = getPaymentMethod();
        reqGoogle.transactionInfo  = getTransactionInfo();
        reqGoogle.merchantInfo  = getMerchantInfo();
        reqGoogle.emailRequired  = getEmailRequired();
        reqGoogle.shippingAddressRequired  = getShippingAddressRequired();
        // The builder's singular shippingAddressParameter goes into the request's plural
        // shippingAddressParameters field.
        reqGoogle.shippingAddressParameters  = getShippingAddressParameter();

        return PaymentUtils.toJson2(reqGoogle);
    }

    public GooglePayBuilder setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public GooglePayBuilder setApiVersionMinor(int apiVersionMinor) {
        this.apiVersionMinor = apiVersionMinor;
        return this;
    }

    public int getApiVersionMinor() {
        return apiVersionMinor;
    }

    /**
     * Stores the caller's array reference rather than a copy, so changing its elements before
     * create() changes the request.
     */
    public GooglePayBuilder setPaymentMethod(ReqPaymentMethod[] allowedPaymentMethods) {
        this.allowedPaymentMethods = allowedPaymentMethods;
        return this;
    }

    public ReqPaymentMethod[] getPaymentMethod() {
        return allowedPaymentMethods;
    }

    public GooglePayBuilder setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
        return this;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public GooglePayBuilder setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
        return this;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public GooglePayBuilder setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
        return this;
    }

    public boolean getEmailRequired() {
        return emailRequired;
    }

    public GooglePayBuilder setShippingAddressRequired(boolean shippingAddressRequired) {
        this.shippingAddressRequired = shippingAddressRequired;
        return this;
    }

    public boolean getShippingAddressRequired() {
        return shippingAddressRequired;
    }

    public GooglePayBuilder setShippingAddressParameter(ShippingAddressParameter shippingAddressParameter) {
        this.shippingAddressParameter = shippingAddressParameter;
        return this;
    }

    public ShippingAddressParameter getShippingAddressParameter() {
        return shippingAddressParameter;
    }
}
