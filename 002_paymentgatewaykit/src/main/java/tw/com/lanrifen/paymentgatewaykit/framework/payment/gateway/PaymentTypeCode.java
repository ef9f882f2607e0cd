/*
 * Serializable wrapper for one numeric payment type code, chosen by PaymentUiBuilder.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class PaymentTypeCode implements Serializable {
    public int typeCode;
}
