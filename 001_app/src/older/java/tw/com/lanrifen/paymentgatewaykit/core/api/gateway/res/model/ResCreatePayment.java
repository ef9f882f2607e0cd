/*
 * Response model for a payment-creation call. It extends BaseResponse with the platform and
 * merchant IDs, order result details, 3D verification parameters, a request number, and one result
 * block for each payment channel: card, ATM, convenience store and barcode. The fields are public
 * and hold no logic, so whatever fills the object decides which blocks are set and which stay
 * null.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.OrderResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ThreeDInfo;

public class ResCreatePayment extends BaseResponse {
    /** 平台商支付 ID */
    public String PlatformID;
    /** 廠商編號 */
    public String MerchantID;
    /** 訂單資訊 */
    public OrderResultInfo OrderInfo;
    /** 3D 驗證參數 */
    public ThreeDInfo ThreeDInfo;
    /** 信用卡資訊 */
    public CardResultInfo CardInfo;
    /** ATM 資訊 */
    public ATMResultInfo ATMInfo;
    /** CVS 資訊 */
    public CVSResultInfo CVSInfo;
    /** Barcode 資訊 */
    public BarcodeResultInfo BarcodeInfo;
    /** 請款編號 */
    public String RqID;
}
