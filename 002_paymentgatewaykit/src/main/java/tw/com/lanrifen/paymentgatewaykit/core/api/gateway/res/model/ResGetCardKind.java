/*
 * Adds the card-kind details, a BINCodeInfo object, to the common result fields.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;

public class ResGetCardKind extends BaseResponse {
    public BINCodeInfo BINCodeInfo;
}
