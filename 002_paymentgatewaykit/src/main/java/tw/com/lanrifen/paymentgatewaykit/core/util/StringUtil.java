/*
 * Formats amounts with thousands separators through PaymentUtils.formatAmount. The format method
 * is an alias of formatAmount, and both reorder the arguments to amount, prefix, postfix.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import app.payment.callback.PaymentUtils;

/**
 * 金額文字：千分位，前後綴可為 null，例如 (null, 1234, null) 為 "1,234"
 */
public class StringUtil {

    private StringUtil() {
    }

    public static String formatAmount(String prefix, int amount, String postfix) {
        return PaymentUtils.formatAmount(amount, prefix, postfix);
    }

    public static String format(String prefix, int amount, String postfix) {
        return formatAmount(prefix, amount, postfix);
    }
}
