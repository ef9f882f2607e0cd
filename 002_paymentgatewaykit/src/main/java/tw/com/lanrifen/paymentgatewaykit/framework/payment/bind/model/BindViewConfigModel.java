/*
 * Holds one mutable ViewConfigData reference, null until a caller assigns it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.model;

import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;

public final class BindViewConfigModel {

    public ViewConfigData viewConfigData;

}
