package tw.com.lanrifen.paymentgatewaykit.core.util.card;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;

/**
 * 卡號、卡別匹配結果。
 */
public final class CardMatch {
    /**
     * 4-4-4-4、4-6-5 格式的信用卡號。
     */
    public String number;

    /**
     * 這顆卡號比對到的卡別。
     */
    public CardBrand cardType;
}
