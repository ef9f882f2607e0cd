/*
 * Holds the order, barcode data, SDK callback and ViewConfigData, which start null, and an
 * isOnlyOnePayType flag that starts false until someone sets it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsBarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public final class CvsCodeState {
    public boolean isOnlyOnePayType;
    public PaymentRequestInfo order;
    public CvsBarcodeInfo cvsData;
    public SdkCallback callback;
    public ViewConfigData viewConfigData;
}
