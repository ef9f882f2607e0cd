/*
 * Convenience-store payment result: payment number, deadline, and a payment URL.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CVSResultInfo { //回傳相關資訊
    public String PaymentNo; //交易帳號
    public String ExpireDate; //繳費期限
    public String PaymentURL; //繳費連結
}
