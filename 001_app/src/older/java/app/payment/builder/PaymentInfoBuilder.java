/*
 * Turns the gateway's UI-info response, together with the order id, token, language and
 * remember-card choice, into one PaymentGatewayData for the payment pages. buildPaymentInfo copies
 * the enabled payment types, order data, credit-card settings, saved cards, installment banks,
 * periodic settings, ATM banks and convenience-store or barcode tokens. It calls getCardBrandsFor
 * and isForeignCardAllowed once per credit-card mode and detectCardBrand once per saved card.
 * Those helpers read the MerchantCardType flags of the same uiInfo. detectCardBrand is static and
 * can be used on its own.
 */
package app.payment.builder;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.type.CardBrand;
import app.payment.type.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.Bank;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.manager.InternationalPayProxy;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

import static app.payment.type.CardBrand.AMEX;
import static app.payment.type.CardBrand.JCB;
import static app.payment.type.CardBrand.MASTERCARD;
import static app.payment.type.CardBrand.UNIONPAY;
import static app.payment.type.CardBrand.UNKNOWN;
import static app.payment.type.CardBrand.VISA;

/**
 * 組合後台來的資料、其他地方來的資料，使資料對應到頁面
 */

public class PaymentInfoBuilder {

    /**
     * The response everything is read from; buildPaymentInfo dereferences PaymentTypeList,
     * MerchantCardType, CardList and CreditInstallmentInfoList without null checks, so those must
     * be present.
     */
    public ResGetUIInfo uiInfo;
    public String orderId;
    public LanguageCode language;
    public boolean rememberCard;
    public String payToken;



    public PaymentInfoBuilder(ResGetUIInfo info,
                              String orderId,
                              LanguageCode language,
                              boolean rememberCard,
                              String payToken) {
        this.uiInfo = info;
        this.orderId = orderId;

        this.language = language;
        this.rememberCard = rememberCard;
        this.payToken = payToken;
    }

    /**
     * The server's brand code takes priority, and the card number's prefix is tested only when
     * that code is empty; AMEX and UNIONPAY come only from the code, never from the number.
     */
    public static CardBrand detectCardBrand(String cardNumber, String brandCode) {

        if (TextUtils.isEmpty(brandCode)) {
            if (TextUtils.isEmpty(cardNumber)) {
                return UNKNOWN;
            }
            // Patterns are tried in order, VISA first, each a prefix alternative followed by any
            // digits: 4111... gives VISA, 2221... and 5412... give MASTERCARD, 3530... gives JCB,
            // and anything else is UNKNOWN.
            if (PaymentUtils.regexMatches(
                    "4[0-9]*", cardNumber)
            ){
                return VISA;
            } else if (PaymentUtils.regexMatches(
                    "(5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]*", cardNumber)
            ){
                return MASTERCARD;
            } else if (PaymentUtils.regexMatches(
                    "(2131|1800|352[8-9]|35[3-8][0-9])[0-9]*", cardNumber)
            ){
                return JCB;
            } else {
                return UNKNOWN;
            }
        } else {
            // Exact, case-sensitive comparison with each brand's brandCode; a code that matches
            // none, including one differing only in letter case, gives UNKNOWN.
            if (brandCode.equals(VISA.brandCode)) {
                return VISA;
            } else if (brandCode.equals(MASTERCARD.brandCode)) {
                return MASTERCARD;
            } else if (brandCode.equals(JCB.brandCode)) {
                return JCB;
            } else if (brandCode.equals(UNIONPAY.brandCode)) {
                return UNIONPAY;
            } else if (brandCode.equals(AMEX.brandCode)) {
                return AMEX;
            }
            return UNKNOWN;
        }
    }

    /**
     * Builds the whole PaymentGatewayData in one pass; context is used only for the saved-card
     * labels, and resultConverter is stored unchanged on the result.
     */
    public PaymentGatewayData buildPaymentInfo(Context context, ResultConverter resultConverter) {
        PaymentGatewayData paymentGatewayData = new PaymentGatewayData();
        paymentGatewayData.resultConverter = resultConverter;
        List<PaymentTypeItem> availablePayTypeList = new ArrayList<>();
        // A payment type is offered only when its flag equals exactly 1; the list keeps the order
        // credit card, installment, ATM, convenience store, barcode, and no other PaymentType
        // values are added here.
        if (uiInfo.PaymentTypeList.CreditCard == 1) {
            // CreditCard
            PaymentTypeItem paymentTypeItem = new PaymentTypeItem();
            paymentTypeItem.type = PaymentType.CreditCard;
            availablePayTypeList.add(paymentTypeItem);
        }
        if (uiInfo.PaymentTypeList.CreditInstallment == 1) {
            // CreditInstallment
            PaymentTypeItem paymentTypeItem = new PaymentTypeItem();
            paymentTypeItem.type = PaymentType.CreditInstallment;
            availablePayTypeList.add(paymentTypeItem);
        }
        if (uiInfo.PaymentTypeList.ATM == 1) {
            // ATM
            PaymentTypeItem paymentTypeItem = new PaymentTypeItem();
            paymentTypeItem.type = PaymentType.ATM;
            availablePayTypeList.add(paymentTypeItem);
        }
        if (uiInfo.PaymentTypeList.CVS == 1) {
            // CVS
            PaymentTypeItem paymentTypeItem = new PaymentTypeItem();
            paymentTypeItem.type = PaymentType.CVS;
            availablePayTypeList.add(paymentTypeItem);
        }
        if (uiInfo.PaymentTypeList.Barcode == 1) {
            // Barcode
            PaymentTypeItem paymentTypeItem = new PaymentTypeItem();
            paymentTypeItem.type = PaymentType.Barcode;
            availablePayTypeList.add(paymentTypeItem);
        }

        paymentGatewayData.paymentTypes = availablePayTypeList;
        paymentGatewayData.internationalPayProxy = new InternationalPayProxy();


        // 把OrderData準備好，這邊基本上會全部都取得到直接送出，沒有做額外的判斷
        OrderData orderData = new OrderData();
        orderData.orderId = orderId;
        orderData.payToken = payToken;
        orderData.totalAmount = uiInfo.TotalAmount;
        orderData.rememberCard = rememberCard;
        // language must be non-null, as getLanguage() is called on it.
        orderData.language = language.getLanguage();
        paymentGatewayData.orderData = orderData;
        // 信用卡部分處理信用卡資訊
        CreditCardData creditCardData = new CreditCardData();
        // 信用卡的設定
        List<CardBrandConfig> cardBrandConfigList = new ArrayList<>();
        // 一次付清的設定
        CardBrandConfig oneTimePurchase = new CardBrandConfig();
        // One CardBrandConfig per credit-card mode, added in the order one-time, installment,
        // periodic, national travel card, each pairing the brands from getCardBrandsFor with the
        // foreign-card rule for that mode.
        oneTimePurchase.paymentType = CreditCardPaymentType.ONE;
        oneTimePurchase.brands = getCardBrandsFor(oneTimePurchase.paymentType);
        oneTimePurchase.foreignCardAllowed = isForeignCardAllowed(CreditCardPaymentType.ONE);
        cardBrandConfigList.add(oneTimePurchase);

        CardBrandConfig installmentAmount = new CardBrandConfig();
        installmentAmount.paymentType = CreditCardPaymentType.INSTALLMENT;
        installmentAmount.brands = getCardBrandsFor(installmentAmount.paymentType);
        installmentAmount.foreignCardAllowed = isForeignCardAllowed(CreditCardPaymentType.INSTALLMENT);
        cardBrandConfigList.add(installmentAmount);

        CardBrandConfig periodic = new CardBrandConfig();    //定期定額
        periodic.paymentType =  CreditCardPaymentType.PERIODIC_FIXED_AMOUNT_PURCHASES;
        periodic.brands = getCardBrandsFor(periodic.paymentType);
        periodic.foreignCardAllowed = isForeignCardAllowed(CreditCardPaymentType.PERIODIC_FIXED_AMOUNT_PURCHASES);
        cardBrandConfigList.add(periodic);

        CardBrandConfig nationalTravelCard = new CardBrandConfig();    //國旅卡
        nationalTravelCard.paymentType =  CreditCardPaymentType.NATIONAL_TRAVEL_CARD;
        nationalTravelCard.brands = getCardBrandsFor(nationalTravelCard.paymentType);
        nationalTravelCard.foreignCardAllowed = isForeignCardAllowed(CreditCardPaymentType.NATIONAL_TRAVEL_CARD);
        cardBrandConfigList.add(nationalTravelCard);

        creditCardData.cardBrandConfigs = cardBrandConfigList.toArray(new CardBrandConfig[cardBrandConfigList.size()]);

        // Only a RememberCard value of exactly 1 enables remembering the card.
        creditCardData.rememberCard = (this.uiInfo.RememberCard == 1);
        List<CardFieldInfo> cardFieldList = new ArrayList<>();
        // With no saved cards the list stays empty and gets no "other card" entry; CardList must
        // not be null because its length is read.
        if (this.uiInfo.CardList.length > 0) {//已記憶的信用卡列表
            for (CreditCard creditCard : this.uiInfo.CardList) {//組描述文字
                // The label is bank name, " ** " and the last four digits, plus an invalid note
                // when IsValid is 0, e.g. "Bank ** 1234"; the brand comes from the server's card
                // type or else the six-digit prefix via detectCardBrand.
                cardFieldList.add(new CardFieldInfo(
                        creditCard.PayToken,
                        creditCard.BankName + " ** " + creditCard.Card4No + (creditCard.IsValid == 0 ? context.getString(R.string.pg_sdk_credit_card_option_note_invalid) : ""),
                        creditCard.Code,
                        creditCard.IsValid,
                        detectCardBrand(creditCard.Card6No, creditCard.CardType)
                ));
            }
            // After the saved cards, an entry with empty token and code, validity 0 and UNKNOWN
            // brand stands for entering another card, so two saved cards yield three entries.
            cardFieldList.add(
                    new CardFieldInfo("",
                            context.getString(R.string.pg_sdk_credit_card_option_other),
                            "",
                            0,
                            UNKNOWN
                    )
            );
        }
        creditCardData.cardList = cardFieldList;
        // 整理分期付款的部分
        List<CardInputConfig> cardInputConfigList = new ArrayList<>();
        // Each installment option keeps its Number and its banks as BankCodeRules, with the
        // numeric bank code turned into a string; output order follows the response arrays.
        for (int i = 0; i < this.uiInfo.CreditInstallmentInfoList.length; i++ ){
            CardInputConfig cardInputConfig = new CardInputConfig();
            cardInputConfig.number = this.uiInfo.CreditInstallmentInfoList[i].Number;
            List<BankCodeRule> bankCodeRuleList = new ArrayList<>();
            for (int j = 0; j < this.uiInfo.CreditInstallmentInfoList[i].BankList.length; j++) {
                Bank bank = this.uiInfo.CreditInstallmentInfoList[i].BankList[j];
                BankCodeRule bankCodeRule = new BankCodeRule(
                        String.valueOf(bank.Code),
                        bank.Name,
                        bank.EnName
                );
                bankCodeRuleList.add(bankCodeRule);
            }
            cardInputConfig.bankCodeRules = bankCodeRuleList;
            cardInputConfigList.add(cardInputConfig);
        }
        creditCardData.installmentList = cardInputConfigList;

//        取出需要的定期定額資料
        PeriodData periodData = new PeriodData();
        // These values are read from static fields of the CardPeriodInfo class, not from the
        // uiInfo instance.
        periodData.periodType = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo.PeriodType;
        periodData.frequency = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo.Frequency;
        periodData.execTimes = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo.ExecTimes;
        creditCardData.periodData = periodData;

        paymentGatewayData.creditCardData = creditCardData;
        // 取出要給ATM付款的資料
        if (this.uiInfo.ATMInfo != null) {
            AtmRequestData atmRequestData = new AtmRequestData();
            // 還要設定好ATM金資料
            List<BankItem> bankItemList = new ArrayList<>();
            for (Bank bank: this.uiInfo.ATMInfo.BankList) {
                BankItem bankItem = new BankItem(
                        String.valueOf(bank.Code),
                        bank.Name
                );
                bankItemList.add(bankItem);
            }
            atmRequestData.bankItems = bankItemList;
            atmRequestData.payToken = this.uiInfo.ATMInfo.PayToken;
            paymentGatewayData.atmRequestData = atmRequestData;
        }

        //取出超商Token
        if (this.uiInfo.CVSInfo != null || this.uiInfo.BarcodeInfo != null ) {
            CvsData cvsData= new CvsData();
            if (this.uiInfo.CVSInfo != null) {
                cvsData.cvsPayToken = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo.PayToken;
                cvsData.cvsExpireDate = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo.ExpireDate;
            }
            if (this.uiInfo.BarcodeInfo != null) {
                cvsData.barcodePayToken = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo.PayToken;
                cvsData.barcodeExpireDate = tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo.ExpireDate;
            }
            paymentGatewayData.cvsData = cvsData;
        }
        return paymentGatewayData;
    }

    /**
     * 從後台收回來的Merchant_supported_brands資訊跟目前可以選擇的類型得出目前支援的卡種。
     */
    public final CardBrand[] getCardBrandsFor(CreditCardPaymentType paymentType) {
        List<CardBrand> cardBrandList = new ArrayList<>();

        // Each merchant flag says where a brand group is allowed: 1 for one-time, periodic and
        // travel card, 2 for installment, 3 for both, and VMJ switches VISA, MASTERCARD and JCB
        // together. With VMJ=3, AMEX=2 and UnionPay=0, ONE gets VISA, MASTERCARD and JCB, and
        // INSTALLMENT gets those plus AMEX.
        if (paymentType == CreditCardPaymentType.ONE || paymentType == CreditCardPaymentType.PERIODIC_FIXED_AMOUNT_PURCHASES || paymentType == CreditCardPaymentType.NATIONAL_TRAVEL_CARD) {  //一次付清、定期定額、國旅卡
    //            VISA、JBC、MASTERCARD
            if( uiInfo.MerchantCardType.VMJ == 1 || uiInfo.MerchantCardType.VMJ == 3) {
                cardBrandList.add(VISA);
                cardBrandList.add(MASTERCARD);
                cardBrandList.add(JCB);
            }
            if( uiInfo.MerchantCardType.AMEX == 1 || uiInfo.MerchantCardType.AMEX == 3) {
                cardBrandList.add(AMEX);
            }
            if( uiInfo.MerchantCardType.UnionPay == 1 || uiInfo.MerchantCardType.UnionPay == 3) {
                cardBrandList.add(UNIONPAY);
            }
        } else if (paymentType == CreditCardPaymentType.INSTALLMENT) {         //分期付款
            if( uiInfo.MerchantCardType.VMJ == 2 || uiInfo.MerchantCardType.VMJ == 3) {
                cardBrandList.add(VISA);
                cardBrandList.add(MASTERCARD);
                cardBrandList.add(JCB);
            }

            if( uiInfo.MerchantCardType.AMEX == 2 || uiInfo.MerchantCardType.AMEX == 3) {
                cardBrandList.add(AMEX);
            }
            if( uiInfo.MerchantCardType.UnionPay == 2 || uiInfo.MerchantCardType.UnionPay == 3) {
                cardBrandList.add(UNIONPAY);
            }
        }

        // Any other payment type yields an empty array.
        return cardBrandList.toArray(new CardBrand[cardBrandList.size()]);
    }

    /**
     * 是否支援國外信用卡
     */
    public final boolean isForeignCardAllowed(CreditCardPaymentType paymentType) {
        // 只有一次付清可使用國外信用卡付款，其他的都不允許。
        if (paymentType == CreditCardPaymentType.ONE) {
            // ForeignCard must equal exactly 1; any other value, including 0, forbids foreign
            // cards.
            return uiInfo.MerchantCardType.ForeignCard == 1;
        }
        return false;
    }



}
