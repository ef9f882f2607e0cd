/*
 * Plain holder grouping a payment request, its CvsBarcodeInfo and the SDK callback; all three are
 * public, mutable and null until assigned.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsBarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public final class CvsCodeOrder {
    public PaymentRequestInfo order;
    public CvsBarcodeInfo cvsData;
    public SdkCallback callback;
}
