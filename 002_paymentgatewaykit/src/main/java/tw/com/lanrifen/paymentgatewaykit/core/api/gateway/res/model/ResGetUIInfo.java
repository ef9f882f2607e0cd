/*
 * Describes what the payment UI may offer. That covers the merchant's enabled payment types and
 * card types, saved cards, installment options per bank, recurring-card settings, and per-method
 * ATM, store, barcode and UnionPay data. Array fields that the response never sets stay null
 * rather than empty, so check before iterating.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BuyerInstallmentBankList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.FlexibleInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.MerchantCardType;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.PaymentTypeList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;

public class ResGetUIInfo extends BaseResponse { //回傳資料
    public int PaymentUIType;
    public PaymentTypeList PaymentTypeList; //商店可使用支付方式
    public CreditCard[] CardList; //可供消費者選擇的支付工具
    public MerchantCardType MerchantCardType; //商店可使用卡別
    public CreditInstallmentInfoList[] CreditInstallmentInfoList; //商店可使用信用卡期數
    public CardPeriodInfo CardPeriodInfo; //信用卡定期定額
    public ATMInfo ATMInfo; //商店可使用ATM銀行
    public CVSInfo CVSInfo; //商店可使用超商條碼
    public BarcodeInfo BarcodeInfo; //商店可使用條碼
    public UnionPayInfo UnionPayInfo; //商店可使用銀聯
    /**
     * Same shape as CreditInstallmentInfoList: a term count paired with the banks that offer it.
     */
    public FlexibleInstallmentInfoList[] FlexibleInstallmentInfoList;
    /**
     * Holds only bank codes, one per entry, with no term count attached.
     */
    public BuyerInstallmentBankList[] BuyerInstallmentBankList;
    /**
     * Declared as an int, so the total holds whole units only.
     */
    public int TotalAmount;
    public int RememberCard; //提供消費者,是否需要記住信用卡本次提醒
    public String Redeem;
    public String CardholderEName; //持卡人英文姓名(護照)
}
