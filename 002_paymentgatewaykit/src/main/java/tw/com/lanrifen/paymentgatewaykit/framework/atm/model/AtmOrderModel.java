/*
 * Mutable state for one ATM order, read by the presenter and its tasks: sdkCallback converts
 * results, orderInfo supplies the language and the international flag, and paymentResult supplies
 * the payToken.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/** <p>ATM SDK 內部系統用資料模型。</p> */
public final class AtmOrderModel {
    public SdkCallback sdkCallback;
    public PaymentRequestInfo orderInfo;
    public ViewConfigData settings;
    public AtmPaymentInfo paymentResult;
    public boolean loading;
}
