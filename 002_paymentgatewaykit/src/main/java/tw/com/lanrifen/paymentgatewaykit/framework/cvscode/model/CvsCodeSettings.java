/*
 * Pairs a gateway CvsCodeInfo with the SDK callback; both start null until set.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;

public final class CvsCodeSettings {
    public tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsCodeInfo gatewayInfo;
    public SdkCallback callback;
}
