/*
 * Response model describing what the payment UI should offer. It says whether the SDK's own card
 * UI is used, which payment types are switched on, and which saved cards exist. It also holds the
 * merchant's card types, installment and periodic options, ATM, convenience-store and barcode
 * settings, the outstanding order total, and whether card numbers are remembered. Switches are
 * plain ints using 0 and 1 rather than booleans, and the class enforces nothing about that range.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.MerchantCardType;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.PaymentTypeList;

/**
 * CardList and CreditInstallmentInfoList are arrays that stay null until something fills them, so
 * readers must handle both null and a length of zero.
 */
public class ResGetUIInfo extends BaseResponse {
    /**
     * 0 = 不使用 SDK UI； 1 = 使用 SDK UI(信用卡)
     */
    public int PaymentUIType;
    /**
     * 支付方式總開關
     */
    public PaymentTypeList PaymentTypeList;
    /**
     * 信用卡資料
     */
    public CreditCard[] CardList;
    /**
     * 商家信用卡類型
     */
    public MerchantCardType MerchantCardType;
    /**
     * 信用卡分期資訊
     */
    public CreditInstallmentInfoList[] CreditInstallmentInfoList;
    /**
     * 信用卡定期定額資訊
     */
    public CardPeriodInfo CardPeriodInfo;
    /**
     * ATM 資訊
     */
    public ATMInfo ATMInfo;
    /**
     * CVS 資訊
     */
    public CVSInfo CVSInfo;
    /**
     * Barcode 資訊
     */
    public BarcodeInfo BarcodeInfo;
    /**
     * 訂單待付款總金額
     */
    public int TotalAmount;
    /**
     * 記憶卡號參數，0=不記憶卡號；1=記憶卡號
     */
    public int RememberCard;
}
