/*
 * Groups the inputs of one card-payment request: UI config, request info, the UnionPayToken-typed
 * paymentRule, view config data, payment method and result callback, plus a validity flag. It has
 * plain public mutable fields and no constructor, so every reference starts null and isValid
 * starts false.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentUiConfig;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.UnionPayToken;

public final class CardFormData {
    public boolean isValid;
    public PaymentUiConfig paymentConfig;
    public UnionPayToken paymentRule;
    public PaymentRequestInfo paymentRequest;
    public ViewConfigData cardData;
    public PaymentMethodType paymentMode;
    public SdkCallback apiResult;
}
