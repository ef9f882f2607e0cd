/*
 * Collects the parts of a Google Pay payment request through chained setters and turns them into
 * one JSON string. Each setter stores its argument and returns the same builder, so calls can be
 * strung together in any order. create() then copies every stored value into a fresh ReqGooglePay
 * and serializes it with the shared Gson from JsonUtil. Values that are never set keep their Java
 * defaults: zero for the two version numbers, false for the two flags, and null for the object and
 * array fields.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google;

import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.ReqGooglePay;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.MerchantInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ReqPaymentMethod;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ShippingAddressParameter;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.TransactionInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

public class GooglePayBuilder {
    private int apiVersion;

    private int apiVersionMinor;

    private ReqPaymentMethod[] allowedPaymentMethods;

    private TransactionInfo transactionInfo;

    private MerchantInfo merchantInfo;

    private boolean emailRequired;

    private boolean shippingAddressRequired;

    private ShippingAddressParameter shippingAddressParameter;

    /**
     * Reads each value through its getter rather than the field, so a subclass that overrides a
     * getter changes the output. It can be called more than once; each call builds a new request
     * from the builder's state at that moment.
     */
    public String create() {
        ReqGooglePay request = new ReqGooglePay();

        request.apiVersion = getApiVersion();
        request.apiVersionMinor = getApiVersionMinor();
        // The array is stored and passed on by reference, so edits made to it after
        // setPaymentMethod but before create() show up in the JSON.
        request.allowedPaymentMethods = getPaymentMethod();
        request.transactionInfo = getTransactionInfo();
        request.merchantInfo = getMerchantInfo();
        request.emailRequired = getEmailRequired();
        request.shippingAddressRequired = getShippingAddressRequired();
        // The builder's singular name maps onto the request field shippingAddressParameters, which
        // is the name Gson sees when writing the request.
        request.shippingAddressParameters = getShippingAddressParameter();

        return JsonUtil.getGson().toJson(request);
    }

    /**
     * 設定 Google Pay API 的版本。
     */
    public GooglePayBuilder setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public int getApiVersion() {
        return this.apiVersion;
    }

    /**
     * 設定 Google Pay API 的小版號。
     */
    public GooglePayBuilder setApiVersionMinor(int apiVersionMinor) {
        this.apiVersionMinor = apiVersionMinor;
        return this;
    }

    public int getApiVersionMinor() {
        return this.apiVersionMinor;
    }

    /**
     * 設定允許的支付方式。
     */
    public GooglePayBuilder setPaymentMethod(ReqPaymentMethod[] allowedPaymentMethods) {
        this.allowedPaymentMethods = allowedPaymentMethods;
        return this;
    }

    public ReqPaymentMethod[] getPaymentMethod() {
        return this.allowedPaymentMethods;
    }

    /**
     * 設定交易資料。
     */
    public GooglePayBuilder setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
        return this;
    }

    public TransactionInfo getTransactionInfo() {
        return this.transactionInfo;
    }

    /**
     * 商家資訊。
     */
    public GooglePayBuilder setMerchantInfo(MerchantInfo merchantInfo){
        this.merchantInfo = merchantInfo;
        return this;
    }

    public MerchantInfo getMerchantInfo(){
        return this.merchantInfo;
    }

    /**
     * 商家是否需要用戶提供電子郵件。
     */
    public GooglePayBuilder setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
        return this;
    }

    public boolean getEmailRequired() {
        return this.emailRequired;
    }

    /**
     * 設定商家是否需要用戶提供地址。
     */
    public GooglePayBuilder setShippingAddressRequired(boolean shippingAddressRequired) {
        this.shippingAddressRequired = shippingAddressRequired;
        return this;
    }

    public boolean getShippingAddressRequired() {
        return this.shippingAddressRequired;
    }

    /**
     * 設定寄送地址的配置屬性。
     */
    public GooglePayBuilder setShippingAddressParameter(ShippingAddressParameter shippingAddressParameter){
        this.shippingAddressParameter = shippingAddressParameter;
        return this;
    }

    public ShippingAddressParameter getShippingAddressParameter() {
        return this.shippingAddressParameter;
    }
}
