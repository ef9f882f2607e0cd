/*
 * Serializable bundle that PaymentUiBuilder.buildContext fills with request data, UI
 * configuration, enabled payment type codes and the SDK callback. The ATM, CVS/barcode and
 * UnionPay fields stay null when the server response omits those sections.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.manager.InternationalPayProxy;

public final class PaymentContext implements Serializable {
    public PaymentRequestInfo request;
    public PaymentUiConfig uiConfig;
    public List paymentTypes;
    public AtmPaymentInfo atm;
    public CvsBarcodeInfo cvsBarcode;
    public UnionPayToken unionPay;
    public SdkCallback sdkPayment;
    public InternationalPayProxy proxy;
}
