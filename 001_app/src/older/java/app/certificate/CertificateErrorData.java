/*
 * Serializable bundle handed to the certificate-error page, holding what it needs to re-create the
 * payment and the converter that builds a cancel result.
 */
package app.certificate;

import java.io.Serializable;

import app.payment.callback.ResultConverter;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

/**
 *  憑證安裝失敗
 */

public class CertificateErrorData implements Serializable {

    public ResultConverter listener;

    public String orderId;            //交易編號
    public String payToken;           //付款Token
    public LanguageCode language;          //語言別
    public boolean rememberCard;            //是否記憶信用卡
    public String merchantId;               //商家代號

}
