/*
 * Joins a prefix with any object's string form, "null" for null.
 */
package tw.com.lanrifen.paymentgatewaykit;

public abstract class StringUtils {

    public static String concat(String prefix, Object tag) {
        return new StringBuilder(prefix).append(tag).toString();
    }
}
