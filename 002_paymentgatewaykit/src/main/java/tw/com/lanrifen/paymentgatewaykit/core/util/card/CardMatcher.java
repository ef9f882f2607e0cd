/*
 * Checks card input against a list of accepted brands. findCardMatch goes through the accepted
 * brands in order and returns the first one whose pattern finds a dash-grouped number in the
 * input. AMEX uses a 4-6-5 shape starting with 34 or 37; every other brand uses the 4-4-4-4 shape
 * and is labelled VISA. createMatchForType builds a match with an empty number for a chosen brand.
 * isValidCvv reads a match's brand to require four digits for AMEX and three otherwise.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.card;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.util.RegexMatcher;

/**
 * 各種卡號比對方式。
 */
public abstract class CardMatcher {

    /**
     * 驗證 CVV 格式，American Express 為 4 位數，其餘為 3 位數。
     *
     * @param _match CardMatch。
     * @param _value 3~4 位數的 CVV。
     * @return true 代表格式正確。
     */
    public static boolean isValidCvv(CardMatch _match, String _value) {
        // A null match is treated as non-AMEX and needs three digits. matches() tests the whole
        // string, so "1234" fails the three-digit check and "123" fails for AMEX. _value must be
        // non-null.
        if (_match != null) {
            if (_match.cardType == CardBrand.AMEX){
                return Pattern.compile("[0-9]{4}").matcher(_value).matches();
            }
            return Pattern.compile("[0-9]{3}").matcher(_value).matches();
        } else {
            return Pattern.compile("[0-9]{3}").matcher(_value).matches();
        }
    }

    /**
     * 檢查前綴是不是 American Express 會用到的號碼。
     *
     * @param _prefix 卡號，至少兩碼。
     * @return true 代表前綴為 34 或 37。
     */
    public static boolean isAmexPrefix(String _prefix) {
        // Only the first two characters count: "3412…" and "37" give true, "35" and "3" give
        // false, and null or empty gives false.
        if (!TextUtils.isEmpty(_prefix)
                && (_prefix.length() >= 2)) {
            _prefix = _prefix.substring(0, 2);
            if (_prefix.equals("34") || _prefix.equals("37")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 依照允許的卡別清單，去找出 CardMatch。
     *
     * @param _acceptedCardTypes 允許付款卡別。
     * @param _promisingCardNumber 4-4-4-4、4-6-5 格式的信用卡字串號。
     * @return 找到的 CardMatch，找不到為 null。
     */
    public static CardMatch findCardMatch(CardBrand[] _acceptedCardTypes, String _promisingCardNumber) {
        // The order of the array decides the brand when the input holds both number shapes,
        // because the first hit returns. An empty array returns null; a null array throws.
        for (int i = 0; i < _acceptedCardTypes.length; i++) {
            CardMatch cardMatch = null;
            if (_acceptedCardTypes[i] == CardBrand.AMEX) {
                // American Express
                ArrayList<String> promisingCards = RegexMatcher.findAll("3[47][0-9]{2}-[0-9]{6}-[0-9]{5,6}", _promisingCardNumber);
                String promisingCard = null;
                if (promisingCards.size() > 0) {
                    promisingCard = promisingCards.get(0);
                }
                if (promisingCard != null) {
                    // 填入正確卡號。
                    ArrayList<String> cards = RegexMatcher.findAll("3[47][0-9]{2}-[0-9]{6}-[0-9]{5}", promisingCard);
                    String card = null;
                    if (cards.size() > 0) {
                        card = cards.get(0);
                    }
                    cardMatch = new CardMatch();
                    cardMatch.number = card;
                    cardMatch.cardType = CardBrand.AMEX;
                }
            } else {
                // Any accepted brand other than AMEX runs this 16-digit search, and the match is
                // always labelled VISA, whichever brand was in the list.
                ArrayList<String> cards = RegexMatcher.findAll("[0-9]{4}-[0-9]{4}-[0-9]{4}-[0-9]{4}", _promisingCardNumber);
                String card = null;
                if (cards.size() > 0) {
                    card = cards.get(0);
                }
                if (card != null) {
                    // 填入正確卡號。
                    cardMatch = new CardMatch();
                    cardMatch.number = card;
                    cardMatch.cardType = CardBrand.VISA;
                }
            }

            // A match without a number counts as a miss, so the loop tries the next accepted
            // brand; null comes back only after all brands miss.
            if ((cardMatch != null) && !TextUtils.isEmpty(cardMatch.number)) {
                return cardMatch;
            }
        }

        return null;
    }

    /**
     * 若是用戶希望綁定一個確定的卡別，就可以先拿這個方法創 CardMatch 出來。
     *
     * @param _acceptedCardTypes 允許付款卡別。
     * @param _specifiedCardType 指定卡別。
     * @return 新增完的 CardMatch，指定卡別不在允許清單時為 null。
     */
    public static CardMatch createMatchForType(CardBrand[] _acceptedCardTypes, CardBrand _specifiedCardType) {
        CardMatch matched = null;
        // The first equal entry wins. The number is set to "" rather than null, so a brand outside
        // the list, or an empty list, is the only way to get null.
        for (int i = 0; i < _acceptedCardTypes.length; i++) {
            if (_acceptedCardTypes[i] == _specifiedCardType) {
                matched = new CardMatch();
                matched.number = "";
                matched.cardType = _specifiedCardType;
                break;
            }
        }
        return matched;
    }
}
