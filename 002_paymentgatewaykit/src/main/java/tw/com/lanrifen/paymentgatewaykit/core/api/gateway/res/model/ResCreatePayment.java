/*
 * Result of creating a payment. On top of the base response it adds the platform and merchant IDs,
 * the order details, and one result block per payment method: card, 3-D, ATM, convenience store,
 * barcode and UnionPay. Blocks that the mapping never sets stay null, so callers read only the
 * block for the method used.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CoBrandingInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.OrderResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ThreeDInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;

public class ResCreatePayment extends BaseResponse {
    public String PlatformID;
    public String MerchantID;
    public OrderResultInfo OrderInfo;
    public ThreeDInfo ThreeDInfo;
    public CardResultInfo CardInfo;
    public ATMResultInfo ATMInfo;
    public CVSResultInfo CVSInfo;
    public BarcodeResultInfo BarcodeInfo;
    public UnionPayInfo UnionPayInfo;
    public int IsBuyerInstallment;
    /**
     * Unlike the other blocks this one is an array, so one payment can report several co-branding
     * campaigns.
     */
    public CoBrandingInfo[] CoBrandingInfo;
    public String CustomField;
    public String RqID;
}
