/*
 * Holds the leading card-number digits in BINCode; this class makes no length or digit check.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

/**
 * 卡種查詢（明文）：卡號前幾碼。
 */
public class ReqGetCardKind {
    public String BINCode;

    public ReqGetCardKind(String binCode) {
        this.BINCode = binCode;
    }
}
