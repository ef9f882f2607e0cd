/*
 * Adds XmlItemList, XML kept as one string, to the common result fields.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class ResGetAppItemListXML extends BaseResponse {
    public String XmlItemList;
}
