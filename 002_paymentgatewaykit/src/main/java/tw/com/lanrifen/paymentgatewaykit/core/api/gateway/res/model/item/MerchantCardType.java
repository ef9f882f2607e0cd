package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class MerchantCardType { //商店可使用卡別
    /**
     * Each field is an int flag, not a boolean.
     */
    public int AMEX; //AMEX
    public int VMJ; //VMJ
    public int UnionPay; //UNIONPAY
    public int ForeignCard; //海外卡
}
