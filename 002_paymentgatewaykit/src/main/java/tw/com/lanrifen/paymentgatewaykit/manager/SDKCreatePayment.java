/*
 * Converts create-payment gateway replies into Serializable CreatePaymentCallbackData results for
 * each outcome: a parsed success, a failure body, a 3-D Secure check, a local failure, an
 * exception, a cancel or an exit. Most converters take an integer payment kind. paymentIntToObj
 * maps that integer to PaymentType, and the mapped type also picks which detail block is filled on
 * success. CreatePaymentTask stores a new instance in PaymentParams.responseHandler.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.VerifyResult;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusTransCodeCheckFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ThreeDInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

public class SDKCreatePayment
        implements SdkCallback, Serializable
{

    /**
     * Maps the integer kind to PaymentType; 6, and any value outside 0 to 12, gives null. The
     * position of the default label among the cases does not change matching, so 7 still gives
     * GooglePay. A null result makes jsonToSerializable fill no detail block.
     */
    private PaymentType paymentIntToObj(int i)
    {
        switch(i)
        {
        case 0:
            return PaymentType.CreditCard;

        default:
            return null;

        case 1:
            return PaymentType.CreditInstallment;

        case 2:
            return PaymentType.ATM;

        case 3:
            return PaymentType.CVS;

        case 4:
            return PaymentType.Barcode;

        case 5:
            return PaymentType.OPay;

        case 7:
            return PaymentType.GooglePay;

        case 8:
            return PaymentType.SamsungPay;

        case 9:
            return PaymentType.PeriodicFixedAmount;

        case 10:
            return PaymentType.NationalTravelCard;

        case 11:
            return PaymentType.UnionPay;

        case 12:
            return PaymentType.FlexibleInstallment;
        }
    }

    @Override
    public Serializable jsonToSerializable(String s, int i)
    {
        // The success body is read as ResCreatePayment; the top-level fields below are copied
        // whatever RtnCode is.
        ResCreatePayment resCreatePayment = (ResCreatePayment)JsonUtil.getGson().fromJson(s, ResCreatePayment.class);
        PaymentType paymentType = paymentIntToObj(i);
        CreatePaymentCallbackData createPaymentCallbackData = new CreatePaymentCallbackData();
        createPaymentCallbackData.setCallbackStatus(CallbackStatus.Success);
        createPaymentCallbackData.setRtnCode(resCreatePayment.RtnCode);
        createPaymentCallbackData.setRtnMsg(resCreatePayment.RtnMsg);
        createPaymentCallbackData.setPaymentType(paymentType);
        createPaymentCallbackData.setPlatformID(resCreatePayment.PlatformID);
        createPaymentCallbackData.setMerchantID(resCreatePayment.MerchantID);
        createPaymentCallbackData.setCustomField(resCreatePayment.CustomField);
        // Order and detail blocks are read only when RtnCode is 1, and then OrderInfo must be
        // present, since it is dereferenced directly.
        if(resCreatePayment.RtnCode == 1)
        {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setMerchantTradeNo(resCreatePayment.OrderInfo.MerchantTradeNo);
            orderInfo.setTradeDate(resCreatePayment.OrderInfo.TradeDate);
            orderInfo.setTradeNo(resCreatePayment.OrderInfo.TradeNo);
            orderInfo.setPaymentDate(resCreatePayment.OrderInfo.PaymentDate);
            orderInfo.setTradeAmt(resCreatePayment.OrderInfo.TradeAmt);
            orderInfo.setPaymentType(resCreatePayment.OrderInfo.PaymentType);
            orderInfo.setChargeFee(resCreatePayment.OrderInfo.ChargeFee);
            orderInfo.setProcessFee(resCreatePayment.OrderInfo.ProcessFee);
            orderInfo.setTradeStatus(resCreatePayment.OrderInfo.TradeStatus);
            createPaymentCallbackData.setOrderInfo(orderInfo);
            boolean flag;
            // These six kinds share the card detail layout; for example, kind 1
            // (CreditInstallment) fills CardInfo, while kind 2 (ATM) falls to the ATMInfo branch.
            if(paymentType == PaymentType.CreditCard || paymentType == PaymentType.CreditInstallment || paymentType == PaymentType.PeriodicFixedAmount || paymentType == PaymentType.NationalTravelCard || paymentType == PaymentType.UnionPay || paymentType == PaymentType.FlexibleInstallment)
                flag = true;
            else
                flag = false;
            if(flag)
            {
                // Each CardInfo field is copied one to one from the reply's CardInfo, which must
                // be present for these kinds.
                CardInfo cardInfo = new CardInfo();
                cardInfo.setAuthCode(resCreatePayment.CardInfo.AuthCode);
                cardInfo.setGwsr(resCreatePayment.CardInfo.Gwsr);
                cardInfo.setProcessDate(resCreatePayment.CardInfo.ProcessDate);
                cardInfo.setStage(resCreatePayment.CardInfo.Stage);
                cardInfo.setStast(resCreatePayment.CardInfo.Stast);
                cardInfo.setStaed(resCreatePayment.CardInfo.Staed);
                cardInfo.setAmount(resCreatePayment.CardInfo.Amount);
                cardInfo.setEci(resCreatePayment.CardInfo.Eci);
                cardInfo.setCard6No(resCreatePayment.CardInfo.Card6No);
                cardInfo.setCard4No(resCreatePayment.CardInfo.Card4No);
                cardInfo.setRedDan(resCreatePayment.CardInfo.RedDan);
                cardInfo.setRedDeAmt(resCreatePayment.CardInfo.RedDeAmt);
                cardInfo.setRedOkAmt(resCreatePayment.CardInfo.RedOkAmt);
                cardInfo.setRedYet(resCreatePayment.CardInfo.RedYet);
                cardInfo.setPeriodType(resCreatePayment.CardInfo.PeriodType);
                cardInfo.setFrequency(resCreatePayment.CardInfo.Frequency);
                cardInfo.setExecTimes(resCreatePayment.CardInfo.ExecTimes);
                cardInfo.setPeriodAmount(resCreatePayment.CardInfo.PeriodAmount);
                cardInfo.setTotalSuccessTimes(resCreatePayment.CardInfo.TotalSuccessTimes);
                cardInfo.setTotalSuccessAmount(resCreatePayment.CardInfo.TotalSuccessAmount);
                createPaymentCallbackData.setCardInfo(cardInfo);
                // Co-branding entries are optional; when present, the array is copied into a new
                // ArrayList, and otherwise the field is left unset.
                if(resCreatePayment.CoBrandingInfo != null)
                    createPaymentCallbackData.setCoBrandingInfo(new ArrayList<>(Arrays.asList(resCreatePayment.CoBrandingInfo)));
            } else
            if(paymentType == PaymentType.ATM)
            {
                // ATM, CVS and Barcode each fill only their own block; any other kind, including
                // OPay, GooglePay, SamsungPay or a null kind, gets OrderInfo alone.
                ATMInfo atmInfo = new ATMInfo();
                atmInfo.setBankCode(resCreatePayment.ATMInfo.BankCode);
                atmInfo.setvAccount(resCreatePayment.ATMInfo.vAccount);
                atmInfo.setExpireDate(resCreatePayment.ATMInfo.ExpireDate);
                createPaymentCallbackData.setAtmInfo(atmInfo);
            } else
            if(paymentType == PaymentType.CVS)
            {
                CVSInfo cvsInfo = new CVSInfo();
                cvsInfo.setPaymentNo(resCreatePayment.CVSInfo.PaymentNo);
                cvsInfo.setExpireDate(resCreatePayment.CVSInfo.ExpireDate);
                cvsInfo.setPaymentURL(resCreatePayment.CVSInfo.PaymentURL);
                createPaymentCallbackData.setCvsInfo(cvsInfo);
            } else
            if(paymentType == PaymentType.Barcode)
            {
                BarcodeInfo barcodeInfo = new BarcodeInfo();
                barcodeInfo.setExpireDate(resCreatePayment.BarcodeInfo.ExpireDate);
                barcodeInfo.setBarcode1(resCreatePayment.BarcodeInfo.Barcode1);
                barcodeInfo.setBarcode2(resCreatePayment.BarcodeInfo.Barcode2);
                barcodeInfo.setBarcode3(resCreatePayment.BarcodeInfo.Barcode3);
                createPaymentCallbackData.setBarcodeInfo(barcodeInfo);
            }
        }
        // When RtnCode is not 1, the result holds only status, code, message, payment kind,
        // platform, merchant and custom field.
        return createPaymentCallbackData;
    }

    /**
     * Builds the result from a failure body whose TransCode is not 1; a body with TransCode 1 is
     * rejected by throwing ResHttpStatusTransCodeCheckFalseException.
     */
    @Override
    public Serializable jsonToFailSerializable(String s, int i)
    {
        try
        {
            BaseEncResponse baseencresponse = (BaseEncResponse)JsonUtil.getGson().fromJson(s, BaseEncResponse.class);
            CreatePaymentCallbackData createpaymentcallbackdata = new CreatePaymentCallbackData();
            createpaymentcallbackdata.setCallbackStatus(CallbackStatus.Success);
            if(baseencresponse.TransCode != 1)
            {
                createpaymentcallbackdata.setRtnCode(baseencresponse.TransCode);
                createpaymentcallbackdata.setRtnMsg(baseencresponse.TransMsg);
                createpaymentcallbackdata.setPaymentType(paymentIntToObj(i));
            } else
            {
                throw new ResHttpStatusTransCodeCheckFalseException();
            }
            return createpaymentcallbackdata;
        }
        catch(Throwable throwable)
        {
            // That exception and any parse error both leave this method unchanged through
            // sneakyThrow; the outer throw only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reports whether the reply asks for 3-D Secure. Only with RtnCode 1 and a non-empty ThreeDURL
     * are verified, threeDUrl and rqId set; otherwise the new VerifyResult is returned untouched.
     */
    @Override
    public VerifyResult checkVerify3DSecure(String s)
    {
        VerifyResult verifyresult;
// Each break label0 jumps straight to the return, with the fields not yet set.
label0:
        {
            verifyresult = new VerifyResult();
            ResCreatePayment rescreatepayment = (ResCreatePayment)JsonUtil.getGson().fromJson(s, ResCreatePayment.class);
            if(rescreatepayment.RtnCode != 1)
                break label0;
            ThreeDInfo threedinfo = rescreatepayment.ThreeDInfo;
            if(threedinfo == null || TextUtils.isEmpty(threedinfo.ThreeDURL))
                break label0;
            verifyresult.verified = true;
            verifyresult.threeDUrl = threedinfo.ThreeDURL;
            verifyresult.rqId = rescreatepayment.RqID;
        }
        return verifyresult;
    }

    /**
     * Builds the result for a failure reported as a code and message rather than as a reply body;
     * it is the only converter here that sets status Fail.
     */
    @Override
    public Serializable failToSerializable(int i, String s, int j)
    {
        CreatePaymentCallbackData necreatepaymentcallbackdata = new CreatePaymentCallbackData();
        necreatepaymentcallbackdata.setCallbackStatus(CallbackStatus.Fail);
        necreatepaymentcallbackdata.setRtnCode(i);
        necreatepaymentcallbackdata.setRtnMsg(s);
        necreatepaymentcallbackdata.setPaymentType(paymentIntToObj(j));
        return necreatepaymentcallbackdata;
    }

    /**
     * Maps the exception through ApiErrorMapper with context to get a code and message; status is
     * Success, as in the reply-based converters.
     */
    @Override
    public Serializable exceptionToSerializable(Context context, Exception ePaymentGatewayKitException, int i)
    {
        CreatePaymentCallbackData createPaymentCallbackData = new CreatePaymentCallbackData();
        ApiError apiError = ApiErrorMapper.map(context, ePaymentGatewayKitException);
        createPaymentCallbackData.setCallbackStatus(CallbackStatus.Success);
        createPaymentCallbackData.setRtnCode(apiError.code);
        createPaymentCallbackData.setRtnMsg(apiError.message);
        createPaymentCallbackData.setPaymentType(paymentIntToObj(i));
        return createPaymentCallbackData;
    }

    /**
     * Cancel and exit results carry only their status, with no code, message or payment kind.
     */
    @Override
    public Serializable cancelToSerializable()
    {
        CallbackData callbackdata = new CreatePaymentCallbackData();
        callbackdata.setCallbackStatus(CallbackStatus.Cancel);
        return callbackdata;
    }

    @Override
    public Serializable exitToSerializable()
    {
        CallbackData callbackdata = new CreatePaymentCallbackData();
        callbackdata.setCallbackStatus(CallbackStatus.Exit);
        return callbackdata;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is.
        throw (T) thrown;
    }

}
