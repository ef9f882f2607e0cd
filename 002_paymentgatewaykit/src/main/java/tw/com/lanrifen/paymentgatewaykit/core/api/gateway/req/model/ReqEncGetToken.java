/*
 * Groups the plain-text Data, the MerchantID and an RqHeader. The header is stored by reference,
 * so one RqHeader can be shared or changed after construction.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.RqHeader;

/**
 * 測試取 Token 請求（明文）。
 */
public class ReqEncGetToken {
    public String Data;
    public String MerchantID;
    public RqHeader RqHeader;

    public ReqEncGetToken(String data, String merchantId, RqHeader rqHeader) {
        this.Data = data;
        this.MerchantID = merchantId;
        this.RqHeader = rqHeader;
    }
}
