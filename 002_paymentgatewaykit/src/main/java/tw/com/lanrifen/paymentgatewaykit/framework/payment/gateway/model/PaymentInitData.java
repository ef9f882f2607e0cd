/*
 * Plain holder that bundles a page type, a payment context and a view config so they can be handed
 * to PaymentActivityPresenter as one object.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model;

import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PageType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentContext;

public final class PaymentInitData {

    public PageType gatewayData;
    public PaymentContext paymentData;
    public ViewConfigData viewConfig;

}
