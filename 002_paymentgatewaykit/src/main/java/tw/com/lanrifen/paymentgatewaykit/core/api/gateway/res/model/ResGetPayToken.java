/*
 * Adds the returned PayToken to the common RtnCode and RtnMsg fields.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class ResGetPayToken extends BaseResponse {
    public String PayToken;
}
