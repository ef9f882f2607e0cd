/*
 * Pairs an InstallmentOption with an SdkCallback; both fields are public and mutable, and start
 * null.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentOption;

public final class CardResultHolder {
    public InstallmentOption cardSettings;
    public SdkCallback apiResult;
}
