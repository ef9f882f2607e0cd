package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

import java.math.BigDecimal;

public class OrderResultInfo {//訂單資訊
    public String MerchantTradeNo; //ECPAY廠商交易編號
    public String TradeNo; //綠界的交易編號
    public String TradeDate; //訂單成立時間
    public String PaymentDate; //付款時間
    public int TradeAmt; //交易金額
    public String PaymentType; //付款方式
    /**
     * The fees are BigDecimal and can hold fractions; TradeAmt is an int.
     */
    public BigDecimal ChargeFee; //綠界手續費
    public BigDecimal ProcessFee; //付款手續費
    public String TradeStatus; //交易狀態


}
