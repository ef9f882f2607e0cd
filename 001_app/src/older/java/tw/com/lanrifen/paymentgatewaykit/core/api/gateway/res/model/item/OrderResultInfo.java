/*
 * Order identifiers returned after payment: the merchant's trade number, the platform's trade
 * number and the trade time.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class OrderResultInfo {
    /** 廠商交易編號 */
    public String MerchantTradeNo;
    /** 金流平台的交易編號 */
    public String TradeNo;
    /** 廠商交易時間 */
    public String TradeDate;
}
