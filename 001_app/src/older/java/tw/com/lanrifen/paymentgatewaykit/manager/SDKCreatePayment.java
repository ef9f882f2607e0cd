/*
 * Converts create-payment gateway responses into CreatePaymentCallbackData, acting as the
 * ResultConverter that PaymentCallback hands to PaymentInfoBuilder. Each conversion maps the
 * numeric payment type passed with the response through paymentIntToObj. Success JSON becomes
 * status Success with RtnCode and, on code 1, order and payment details. Failure JSON, exceptions
 * and explicit failures become a code and message; cancel carries only a status;
 * checkVerify3DSecure decides whether a 3-D Secure URL must be followed. No state is kept between
 * calls.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.callback.VerifyResult;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusTransCodeCheckFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

public class SDKCreatePayment implements ResultConverter, Serializable {

    /**
     * Maps 0 to CreditCard, 1 to CreditInstallment, 2 to ATM, 3 to CVS, 4 to Barcode, 5 to OPay, 7
     * to GooglePay, 8 to SamsungPay, 9 to PeriodicFixedAmount and 10 to NationalTravelCard. 6,
     * negative numbers and anything above 10 give null.
     */
    private PaymentType paymentIntToObj(int type) {
        if (type == 0) {
            return PaymentType.CreditCard;
        } else if (type == 1) {
            return PaymentType.CreditInstallment;
        } else if (type == 2) {
            return PaymentType.ATM;
        } else if (type == 3) {
            return PaymentType.CVS;
        } else if (type == 4) {
            return PaymentType.Barcode;
        } else if (type == 8) {
            return PaymentType.SamsungPay;
        } else if (type == 7) {
            return PaymentType.GooglePay;
        } else if (type == 5) {
            return PaymentType.OPay;
        } else if (type == 9) {
            return PaymentType.PeriodicFixedAmount;
        } else if (type == 10) {
            return PaymentType.NationalTravelCard;
        }
        return null;
    }

    @Override
    public Serializable jsonToSerializable(String s, int type) {
        ResCreatePayment ans = PaymentUtils.fromJson2(s, ResCreatePayment.class);
        PaymentType paymentType = paymentIntToObj(type);
        CreatePaymentCallbackData backData = new CreatePaymentCallbackData();
        // Status is Success whatever RtnCode says. Only RtnCode 1 adds order and payment details,
        // so for any other code the caller gets just the code, message and type.
        backData.setCallbackStatus(CallbackStatus.Success);
        backData.setRtnCode(ans.RtnCode);
        backData.setRtnMsg(ans.RtnMsg);
        backData.setPaymentType(paymentType);
        if (ans.RtnCode == 1) {
            OrderInfo orderInfo = new OrderInfo();
            // ans.OrderInfo is read without a null check, so a success response that lacks it
            // throws a NullPointerException out of this method.
            orderInfo.setMerchantTradeNo(ans.OrderInfo.MerchantTradeNo);
            orderInfo.setTradeDate(ans.OrderInfo.TradeDate);
            orderInfo.setTradeNo(ans.OrderInfo.TradeNo);
            backData.setOrderInfo(orderInfo);
            // The four card-based types share CardInfo; for example, type 1 maps to
            // CreditInstallment and gets card data. OPay, GooglePay, SamsungPay and an unmapped
            // type get order info only.
            if (paymentType == PaymentType.CreditCard || paymentType == PaymentType.CreditInstallment || paymentType == PaymentType.PeriodicFixedAmount || paymentType == PaymentType.NationalTravelCard) {
                CardInfo cardInfo = new CardInfo();
                cardInfo.setAuthCode(ans.CardInfo.AuthCode);
                cardInfo.setGwsr(ans.CardInfo.Gwsr);
                cardInfo.setProcessDate(ans.CardInfo.ProcessDate);
                cardInfo.setStage(ans.CardInfo.Stage);
                cardInfo.setStast(ans.CardInfo.Stast);
                cardInfo.setStaed(ans.CardInfo.Staed);
                cardInfo.setAmount(ans.CardInfo.Amount);
                cardInfo.setEci(ans.CardInfo.Eci);
                cardInfo.setCard6No(ans.CardInfo.Card6No);
                cardInfo.setCard4No(ans.CardInfo.Card4No);
                cardInfo.setRedDan(ans.CardInfo.RedDan);
                cardInfo.setRedDeAmt(ans.CardInfo.RedDeAmt);
                cardInfo.setRedOkAmt(ans.CardInfo.RedOkAmt);
                cardInfo.setRedYet(ans.CardInfo.RedYet);
                backData.setCardInfo(cardInfo);
            } else if (paymentType == PaymentType.ATM) {
                ATMInfo atmInfo = new ATMInfo();
                atmInfo.setBankCode(ans.ATMInfo.BankCode);
                atmInfo.setvAccount(ans.ATMInfo.vAccount);
                atmInfo.setExpireDate(ans.ATMInfo.ExpireDate);
                backData.setAtmInfo(atmInfo);
            } else if (paymentType == PaymentType.CVS) {
                CVSInfo cvsInfo = new CVSInfo();
                cvsInfo.setPaymentNo(ans.CVSInfo.PaymentNo);
                cvsInfo.setExpireDate(ans.CVSInfo.ExpireDate);
                cvsInfo.setPaymentURL(ans.CVSInfo.PaymentURL);
                backData.setCvsInfo(cvsInfo);
            } else if (paymentType == PaymentType.Barcode) {
                BarcodeInfo barcodeInfo = new BarcodeInfo();
                barcodeInfo.setExpireDate(ans.BarcodeInfo.ExpireDate);
                barcodeInfo.setBarcode1(ans.BarcodeInfo.Barcode1);
                barcodeInfo.setBarcode2(ans.BarcodeInfo.Barcode2);
                barcodeInfo.setBarcode3(ans.BarcodeInfo.Barcode3);
                backData.setBarcodeInfo(barcodeInfo);
            }
        }
        return backData;
    }

    @Override
    public Serializable jsonToFailSerializable(String json, int type) throws ResHttpStatusTransCodeCheckFalseException {
        BaseEncResponse baseResponse = PaymentUtils.fromJson2(json, BaseEncResponse.class);
        CallbackData backData = new CreatePaymentCallbackData();
        backData.setCallbackStatus(CallbackStatus.Success);
        // A TransCode other than 1 becomes failure data under status Success. A TransCode of 1 on
        // this path throws ResHttpStatusTransCodeCheckFalseException, which the caller must
        // handle.
        if (baseResponse.TransCode != 1) {
            backData.setRtnCode(baseResponse.TransCode);
            backData.setRtnMsg(baseResponse.TransMsg);
            ((CreatePaymentCallbackData) backData).setPaymentType(paymentIntToObj(type));
            return backData;
        } else {
            throw new ResHttpStatusTransCodeCheckFalseException();
        }
    }

    @Override
    public Serializable exceptionToSerializable(Context context, Exception e, int i) {
        CallbackData backData = new CreatePaymentCallbackData();
        // PaymentUtils.buildErrorInfo turns the exception into the code and message, using the
        // context. The status is still Success, so only RtnCode marks the error.
        ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(context, e);
        backData.setCallbackStatus(CallbackStatus.Success);
        backData.setRtnCode(errorInfo.code);
        backData.setRtnMsg(errorInfo.message);
        ((CreatePaymentCallbackData)backData).setPaymentType(paymentIntToObj(i));
        return backData;
    }


    @Override
    public Serializable cancelToSerializable() {
        CallbackData backData = new CreatePaymentCallbackData();
        // Cancel sets only the status; no code, message or payment type is set.
        backData.setCallbackStatus(CallbackStatus.Cancel);
        return backData;
    }

    @Override
    public VerifyResult checkVerify3DSecure(String s) {
        VerifyResult result = new VerifyResult();
        ResCreatePayment resCreatePayment = PaymentUtils.fromJson2(s, ResCreatePayment.class);
        // Verification is needed only when RtnCode is 1, ThreeDInfo exists and ThreeDURL is
        // non-empty. For example, RtnCode 1 with an empty URL returns the default VerifyResult
        // untouched; otherwise the URL and RqID are copied into the result.
        if (resCreatePayment.RtnCode == 1 && resCreatePayment.ThreeDInfo != null && !TextUtils.isEmpty(resCreatePayment.ThreeDInfo.ThreeDURL)) {
            result.needVerify = true;
            result.threeDUrl = resCreatePayment.ThreeDInfo.ThreeDURL;
            result.rqId = resCreatePayment.RqID;
        }
        return result;
    }

    @Override
    public Serializable failToSerializable(int code, String s, int i) {
        CallbackData backData = new CreatePaymentCallbackData();
        // The only conversion here that sets status Fail. The code and message are taken as
        // passed, not parsed from JSON.
        backData.setCallbackStatus(CallbackStatus.Fail);
        backData.setRtnCode(code);
        backData.setRtnMsg(s);
        ((CreatePaymentCallbackData)backData).setPaymentType(paymentIntToObj(i));
        return backData;
    }
}
