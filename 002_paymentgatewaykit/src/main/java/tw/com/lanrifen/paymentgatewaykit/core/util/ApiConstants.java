/*
 * Provides a zero default constant and renders a long as a decimal string, using the locale from
 * the context's resource configuration.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import android.content.Context;

import java.util.Locale;

public final class ApiConstants {

    public static final int DEFAULT_VALUE = 0;

    /** 依目前語系輸出繳費期限的數值，填入說明文字的格式欄位。 */
    public static String formatDate(Context context, long value) {
        Locale locale = context.getResources().getConfiguration().locale;
        return String.format(locale, "%d", value);
    }
}
