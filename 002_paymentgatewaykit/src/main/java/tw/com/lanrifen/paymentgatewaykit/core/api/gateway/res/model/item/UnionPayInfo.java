/*
 * UnionPay data, a pay token and a URL, used by both responses.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class UnionPayInfo { //商店可使用銀聯
    public String PayToken;
    public String UnionPayURL;
}
