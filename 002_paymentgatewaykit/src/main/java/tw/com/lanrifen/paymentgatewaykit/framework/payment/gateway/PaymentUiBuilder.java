/*
 * Turns a ResGetUIInfo server response and the merchant's settings into a PaymentContext that the
 * payment screens read. The constructor only stores its inputs, and buildContext does all the work
 * in one pass over uiInfo. For each card method it calls getAllowedBrands and
 * isForeignCardAllowed, and for each saved card it calls detectCardBrand. Server flags arrive as
 * integers and become booleans by comparison with 1, while numeric bank codes are turned into
 * strings. Each buildContext call creates new lists, option objects and a new proxy, so results
 * from separate calls share no containers.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.Bank;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BuyerInstallmentBankList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.FlexibleInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.manager.InternationalPayProxy;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.SDKCreatePayment;

public final class PaymentUiBuilder {
    /**
     * Server response that buildContext reads. PaymentTypeList, CardList,
     * CreditInstallmentInfoList, FlexibleInstallmentInfoList, CardPeriodInfo, Redeem and
     * MerchantCardType are dereferenced without null checks, so they must be present.
     */
    public final ResGetUIInfo uiInfo;
    public final String merchantId;
    /**
     * Only its getLanguage() string is passed on, into PaymentRequestInfo.language.
     */
    public final LanguageCode language;
    public final boolean international;
    public final String returnUrl;

    /**
     * Stores references without validation or copying, so any change made to uiInfo between
     * buildContext calls shows up in later contexts.
     */
    public PaymentUiBuilder(ResGetUIInfo uiInfo,
            String merchantId,
            LanguageCode language,
            boolean international,
            String returnUrl) {
        this.uiInfo = uiInfo;
        this.merchantId = merchantId;
        this.language = language;
        this.international = international;
        this.returnUrl = returnUrl;
    }

    // Uses the reported card type when present, otherwise guesses the brand from the card's leading digits.
    public static CardBrand detectCardBrand(String card6NO, String cardType) {
        // Starts as UNKNOWN, which is also the result when a non-empty card6NO matches none of the
        // patterns below and control falls through to the final return.
        CardBrand cardBrand = CardBrand.UNKNOWN;
        // A non-empty cardType always wins; the card prefix is examined only when cardType is null
        // or empty.
        if (TextUtils.isEmpty(cardType)) {
            if (TextUtils.isEmpty(card6NO)) {
                return CardBrand.UNKNOWN;
            }
            // matches() must cover the whole string, so any non-digit character sends the number
            // past this check. For example, 411111 gives VISA.
            Matcher matcher = Pattern.compile("4[0-9]*").matcher(card6NO);
            if (matcher.matches()) {
                return CardBrand.VISA;
            }
            // Covers the 51–55 prefixes and the 2221–2720 range. For example, 222100 matches
            // 222[1-9], while 272100 fails every alternative and ends as UNKNOWN.
            Matcher matcher2 = Pattern.compile("(5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]*").matcher(card6NO);
            if (matcher2.matches()) {
                return CardBrand.MASTERCARD;
            }
            // Accepts the 2131, 1800 and 3528–3589 prefixes; for example, 353011 matches through
            // 35[3-8][0-9].
            Matcher matcher3 = Pattern.compile("(2131|1800|352[8-9]|35[3-8][0-9])[0-9]*").matcher(card6NO);
            if (matcher3.matches()) {
                return CardBrand.JCB;
            }
            // A 34 or 37 prefix followed by digits gives AMEX. No earlier pattern starts with 34
            // or 37, so checking it last does not change this result.
            Matcher matcher4 = Pattern.compile("3[47][0-9]*").matcher(card6NO);
            if (matcher4.matches()) {
                return CardBrand.AMEX;
            }
        } else {
            // Each nested step first assigns the next brand, then keeps it only if cardType equals
            // that exact lower-case string. "unionpay" gives UNIONPAY, a brand the prefix branch
            // never returns, and the comparison is case-sensitive, so "VISA" in capitals gives
            // UNKNOWN.
            cardBrand = CardBrand.VISA;
            if (!cardType.equals("visa")) {
                cardBrand = CardBrand.MASTERCARD;
                if (!cardType.equals("master")) {
                    cardBrand = CardBrand.JCB;
                    if (!cardType.equals("jcb")) {
                        cardBrand = CardBrand.UNIONPAY;
                        if (!cardType.equals("unionpay")) {
                            cardBrand = CardBrand.AMEX;
                            if (!cardType.equals("aecard")) {
                                return CardBrand.UNKNOWN;
                            }
                        }
                    }
                }
            }
        }
        return cardBrand;
    }

    /**
     * Builds a new PaymentContext from uiInfo. context is used only to load the localized card
     * labels, and sdkPayment is stored as the context's callback. Each section below writes its
     * own field and none reads another's output, so sections can be reordered, but every required
     * part of uiInfo must be non-null.
     */
    public final PaymentContext buildContext(Context context, SDKCreatePayment sdkPayment) {
        PaymentContext paymentContext = new PaymentContext();
        paymentContext.sdkPayment = sdkPayment;
        List paymentTypes = new ArrayList();
        PaymentTypeCode typeCode;
        // Each flag equal to 1 appends one PaymentTypeCode in this fixed order: 1, 2, 12, 11, 3,
        // 4, 5. For example, a response with only CreditCard and ATM set yields the codes [1, 3].
        // Any flag value other than 1 leaves its type out.
        if (this.uiInfo.PaymentTypeList.CreditCard == 1) {
            typeCode = new PaymentTypeCode();
            typeCode.typeCode = 1;
            paymentTypes.add(typeCode);
        }
        if (this.uiInfo.PaymentTypeList.CreditInstallment == 1) {
            typeCode = new PaymentTypeCode();
            typeCode.typeCode = 2;
            paymentTypes.add(typeCode);
        }
        if (this.uiInfo.PaymentTypeList.FlexibleInstallment == 1) {
            typeCode = new PaymentTypeCode();
            typeCode.typeCode = 12;
            paymentTypes.add(typeCode);
        }
        if (this.uiInfo.PaymentTypeList.UnionPay == 1) {
            typeCode = new PaymentTypeCode();
            typeCode.typeCode = 11;
            paymentTypes.add(typeCode);
        }
        if (this.uiInfo.PaymentTypeList.ATM == 1) {
            typeCode = new PaymentTypeCode();
            typeCode.typeCode = 3;
            paymentTypes.add(typeCode);
        }
        if (this.uiInfo.PaymentTypeList.CVS == 1) {
            typeCode = new PaymentTypeCode();
            typeCode.typeCode = 4;
            paymentTypes.add(typeCode);
        }
        if (this.uiInfo.PaymentTypeList.Barcode == 1) {
            typeCode = new PaymentTypeCode();
            typeCode.typeCode = 5;
            paymentTypes.add(typeCode);
        }
        paymentContext.paymentTypes = paymentTypes;
        // A new InternationalPayProxy is created for each context rather than shared between them.
        paymentContext.proxy = new InternationalPayProxy();

        PaymentRequestInfo paymentRequestInfo = new PaymentRequestInfo();
        paymentRequestInfo.merchantId = this.merchantId;
        paymentRequestInfo.returnUrl = this.returnUrl;
        paymentRequestInfo.totalAmount = this.uiInfo.TotalAmount;
        paymentRequestInfo.international = this.international;
        // Stores the plain string from LanguageCode.getLanguage, so the serialized request carries
        // no LanguageCode enum.
        paymentRequestInfo.language = this.language.getLanguage();
        paymentContext.request = paymentRequestInfo;
        PaymentUiConfig paymentUiConfig = new PaymentUiConfig();
        ArrayList arrayList = new ArrayList();
        // One option is built for each card method except UNION_PAY, always in this order, so
        // methodOptions holds five entries ordered ONE, INSTALLMENT, FLEXIBLE_INSTALLMENT,
        // PERIODIC_FIXED_AMOUNT_PURCHASES, NATIONAL_TRAVEL_CARD.
        PaymentMethodOption paymentMethodOption = new PaymentMethodOption();
        paymentMethodOption.method = PaymentMethodType.ONE;
        paymentMethodOption.brands = getAllowedBrands(paymentMethodOption.method);
        // enabled records whether foreign cards are allowed for the method, not whether the method
        // is offered; only ONE and PERIODIC_FIXED_AMOUNT_PURCHASES can be true.
        paymentMethodOption.enabled = isForeignCardAllowed(paymentMethodOption.method);
        arrayList.add(paymentMethodOption);
        paymentMethodOption = new PaymentMethodOption();
        paymentMethodOption.method = PaymentMethodType.INSTALLMENT;
        paymentMethodOption.brands = getAllowedBrands(paymentMethodOption.method);
        paymentMethodOption.enabled = isForeignCardAllowed(paymentMethodOption.method);
        arrayList.add(paymentMethodOption);
        paymentMethodOption = new PaymentMethodOption();
        paymentMethodOption.method = PaymentMethodType.FLEXIBLE_INSTALLMENT;
        paymentMethodOption.brands = getAllowedBrands(paymentMethodOption.method);
        paymentMethodOption.enabled = isForeignCardAllowed(paymentMethodOption.method);
        arrayList.add(paymentMethodOption);
        paymentMethodOption = new PaymentMethodOption();
        paymentMethodOption.method = PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES;
        paymentMethodOption.brands = getAllowedBrands(paymentMethodOption.method);
        paymentMethodOption.enabled = isForeignCardAllowed(paymentMethodOption.method);
        arrayList.add(paymentMethodOption);
        paymentMethodOption = new PaymentMethodOption();
        paymentMethodOption.method = PaymentMethodType.NATIONAL_TRAVEL_CARD;
        paymentMethodOption.brands = getAllowedBrands(paymentMethodOption.method);
        paymentMethodOption.enabled = isForeignCardAllowed(paymentMethodOption.method);
        arrayList.add(paymentMethodOption);
        paymentUiConfig.methodOptions = (PaymentMethodOption[]) arrayList.toArray(new PaymentMethodOption[arrayList.size()]);
        // Only a RememberCard value of 1 gives true; 0 or any other value gives false.
        paymentUiConfig.rememberCard = this.uiInfo.RememberCard == 1;
        List arrayList2 = new ArrayList();
        // Saved cards, and the trailing "other card" entry, are added only when CardList has at
        // least one card, so an empty CardList leaves creditCards empty. Reading length needs
        // CardList to be non-null.
        if (this.uiInfo.CardList.length > 0) {
            String str;
            for (CreditCard creditCard : this.uiInfo.CardList) {
                CreditCard creditCard2 = creditCard;
                // displayName is the bank name, then " ** ", then Card4No, then a debit note when
                // IsDebit is 1 and an invalid note when IsValid is 0. For example, a valid credit
                // card with Card4No 1234 shows "BankName ** 1234" with no notes. A null holder
                // English name becomes an empty string.
                arrayList2.add(new CreditCardOption(creditCard.PayToken,
                        creditCard2.BankName + " ** " + creditCard2.Card4No +
                                (creditCard.IsDebit == 1 ? context.getString(R.string.pg_sdk_credit_card_option_note_isDebit) : "") +
                                (creditCard2.IsValid == 0 ? context.getString(R.string.pg_sdk_credit_card_option_note_invalid) : ""),
                        creditCard2.Code,
                        creditCard2.IsValid,
                        detectCardBrand(creditCard2.Card6No, creditCard2.CardType),
                        creditCard2.IsDebit,
                        creditCard2.CardholderEName == null ? "" : creditCard2.CardholderEName));
            }
            str = "";
            // Added after the saved cards so the picker always ends with an "other card" choice.
            // It has empty token, code and holder name, UNKNOWN brand, and 0 for both the valid
            // and debit flags.
            arrayList2.add(new CreditCardOption("",
                    context.getString(R.string.pg_sdk_credit_card_option_other),
                    "",
                    0,
                    CardBrand.UNKNOWN,
                    0,
                    str));
        }
        paymentUiConfig.creditCards = (ArrayList) arrayList2;
        ArrayList arrayList3 = new ArrayList();
        // Each server installment entry becomes an InstallmentGroup that keeps its Number and a
        // bank list in server order, with each bank code converted by String.valueOf.
        for (CreditInstallmentInfoList creditInstallmentInfoList : this.uiInfo.CreditInstallmentInfoList) {
            InstallmentGroup installmentGroup = new InstallmentGroup();
            installmentGroup.number = creditInstallmentInfoList.Number;
            List arrayList4 = new ArrayList();
            for (Bank bank : creditInstallmentInfoList.BankList) {
                arrayList4.add(new InstallmentBankEntry(String.valueOf(bank.Code), bank.Name));
            }
            installmentGroup.banks = (ArrayList) arrayList4;
            arrayList3.add(installmentGroup);
        }
        paymentUiConfig.installments = (ArrayList) arrayList3;
        // arrayList3 is reassigned to a new list rather than cleared, so the installments list
        // already stored in the config is not changed by the flexible loop.
        arrayList3 = new ArrayList();
        for (FlexibleInstallmentInfoList flexibleInstallmentInfoList : this.uiInfo.FlexibleInstallmentInfoList) {
            InstallmentGroup installmentGroup2 = new InstallmentGroup();
            installmentGroup2.number = flexibleInstallmentInfoList.Number;
            List arrayList5 = new ArrayList();
            for (Bank bank2 : flexibleInstallmentInfoList.BankList) {
                arrayList5.add(new InstallmentBankEntry(String.valueOf(bank2.Code), bank2.Name));
            }
            installmentGroup2.banks = (ArrayList) arrayList5;
            arrayList3.add(installmentGroup2);
        }
        paymentUiConfig.flexibleInstallments = (ArrayList) arrayList3;
        List arrayList6 = new ArrayList();
        // BuyerInstallmentBankList is the only list here checked for null; when it is absent,
        // buyerInstallmentBanks is an empty list, not null.
        if (Objects.nonNull(this.uiInfo.BuyerInstallmentBankList)) {
            for (BuyerInstallmentBankList buyerInstallmentBankList : this.uiInfo.BuyerInstallmentBankList) {
                arrayList6.add(new BuyerInstallmentBank(String.valueOf(buyerInstallmentBankList.Code)));
            }
        }
        paymentUiConfig.buyerInstallmentBanks = (ArrayList) arrayList6;
        // CardPeriodInfo is copied without a null check, so the response must include it even when
        // periodic payment is not offered.
        PeriodicPaymentInfo periodicPaymentInfo = new PeriodicPaymentInfo();
        periodicPaymentInfo.periodType = this.uiInfo.CardPeriodInfo.PeriodType;
        periodicPaymentInfo.frequency = this.uiInfo.CardPeriodInfo.Frequency;
        periodicPaymentInfo.execTimes = this.uiInfo.CardPeriodInfo.ExecTimes;
        paymentUiConfig.periodicInfo = periodicPaymentInfo;
        // Redeem is a string, and only the exact value "1" enables redemption; equals is called on
        // it, so it must be non-null.
        paymentUiConfig.redeem = this.uiInfo.Redeem.equals("1");
        paymentUiConfig.buyerInstallment = this.uiInfo.PaymentTypeList.BuyerInstallment == 1;
        // True only when both CreditCard and CreditInstallment are 1. For example, CreditCard 1
        // with CreditInstallment 0 gives false.
        paymentUiConfig.creditAndInstallment = this.uiInfo.PaymentTypeList.CreditCard == 1 && this.uiInfo.PaymentTypeList.CreditInstallment == 1;
        // A missing cardholder English name becomes an empty string, so cardholderName is never
        // null.
        paymentUiConfig.cardholderName = this.uiInfo.CardholderEName == null ? "" : this.uiInfo.CardholderEName;
        paymentContext.uiConfig = paymentUiConfig;
        // The ATM, CVS/barcode and UnionPay sections are optional; when the server omits one, the
        // matching PaymentContext field stays null.
        if (this.uiInfo.ATMInfo != null) {
            AtmPaymentInfo atmPaymentInfo = new AtmPaymentInfo();
            List arrayList7 = new ArrayList();
            for (Bank bank3 : this.uiInfo.ATMInfo.BankList) {
                arrayList7.add(new AtmBankEntry(String.valueOf(bank3.Code), bank3.Name));
            }
            atmPaymentInfo.banks = (ArrayList) arrayList7;
            atmPaymentInfo.payToken = this.uiInfo.ATMInfo.PayToken;
            paymentContext.atm = atmPaymentInfo;
        }
        // A CvsBarcodeInfo is created if either source is present. The missing half keeps a null
        // token and an expire date of 0.
        if (!(this.uiInfo.CVSInfo == null && this.uiInfo.BarcodeInfo == null)) {
            CvsBarcodeInfo cvsBarcodeInfo = new CvsBarcodeInfo();
            if (this.uiInfo.CVSInfo != null) {
                cvsBarcodeInfo.cvsPayToken = this.uiInfo.CVSInfo.PayToken;
                cvsBarcodeInfo.cvsExpireDate = this.uiInfo.CVSInfo.StoreExpireDate;
            }
            if (this.uiInfo.BarcodeInfo != null) {
                cvsBarcodeInfo.barcodePayToken = this.uiInfo.BarcodeInfo.PayToken;
                cvsBarcodeInfo.barcodeExpireDate = this.uiInfo.BarcodeInfo.ExpireDate;
            }
            paymentContext.cvsBarcode = cvsBarcodeInfo;
        }
        if (this.uiInfo.UnionPayInfo != null) {
            UnionPayToken unionPayToken = new UnionPayToken();
            unionPayToken.payToken = this.uiInfo.UnionPayInfo.PayToken;
            paymentContext.unionPay = unionPayToken;
        }
        return paymentContext;
    }

    /**
     * For ONE, PERIODIC_FIXED_AMOUNT_PURCHASES and NATIONAL_TRAVEL_CARD, a MerchantCardType value
     * of 1 or 3 adds a brand group; for INSTALLMENT and FLEXIBLE_INSTALLMENT, 2 or 3 does. VMJ
     * adds VISA, MASTERCARD and JCB together. For example, VMJ 3, AMEX 1 and UnionPay 2 give
     * [VISA, MASTERCARD, JCB, AMEX] for ONE, and [VISA, MASTERCARD, JCB, UNIONPAY] for
     * INSTALLMENT.
     */
    public final CardBrand[] getAllowedBrands(PaymentMethodType method) {
        List arrayList = new ArrayList();
        if (method == PaymentMethodType.ONE || method == PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES || method == PaymentMethodType.NATIONAL_TRAVEL_CARD) {
            if (this.uiInfo.MerchantCardType.VMJ == 1 || this.uiInfo.MerchantCardType.VMJ == 3) {
                arrayList.add(CardBrand.VISA);
                arrayList.add(CardBrand.MASTERCARD);
                arrayList.add(CardBrand.JCB);
            }
            if (this.uiInfo.MerchantCardType.AMEX == 1 || this.uiInfo.MerchantCardType.AMEX == 3) {
                arrayList.add(CardBrand.AMEX);
            }
            if (this.uiInfo.MerchantCardType.UnionPay == 1 || this.uiInfo.MerchantCardType.UnionPay == 3) {
                arrayList.add(CardBrand.UNIONPAY);
            }
        } else if (method == PaymentMethodType.INSTALLMENT || method == PaymentMethodType.FLEXIBLE_INSTALLMENT) {
            if (this.uiInfo.MerchantCardType.VMJ == 2 || this.uiInfo.MerchantCardType.VMJ == 3) {
                arrayList.add(CardBrand.VISA);
                arrayList.add(CardBrand.MASTERCARD);
                arrayList.add(CardBrand.JCB);
            }
            if (this.uiInfo.MerchantCardType.AMEX == 2 || this.uiInfo.MerchantCardType.AMEX == 3) {
                arrayList.add(CardBrand.AMEX);
            }
            if (this.uiInfo.MerchantCardType.UnionPay == 2 || this.uiInfo.MerchantCardType.UnionPay == 3) {
                arrayList.add(CardBrand.UNIONPAY);
            }
        }
        // The result is never null: for UNION_PAY, or when no flag matches, it is an empty array.
        return (CardBrand[]) arrayList.toArray(new CardBrand[arrayList.size()]);
    }

    /**
     * Only ONE and PERIODIC_FIXED_AMOUNT_PURCHASES consult ForeignCard, which must equal 1. Every
     * other method, including NATIONAL_TRAVEL_CARD and both installment methods, returns false.
     */
    public final boolean isForeignCardAllowed(PaymentMethodType method) {
        if (method == PaymentMethodType.ONE || method == PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES) {
            return this.uiInfo.MerchantCardType.ForeignCard == 1;
        } else {
            return false;
        }
    }
}
