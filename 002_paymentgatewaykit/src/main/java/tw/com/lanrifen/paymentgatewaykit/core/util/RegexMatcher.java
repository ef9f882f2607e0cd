/*
 * Collects every match of a regular expression in a string into a list.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正規表示式搜尋
 */
public class RegexMatcher {

    private RegexMatcher() {
    }

    /**
     * Every match found in the text, in order (empty matches included).
     */
    public static ArrayList<String> findAll(String regex, String text) {
        ArrayList<String> result = new ArrayList<>();
        // The pattern is compiled on each call. An invalid regex throws PatternSyntaxException,
        // and null text throws NullPointerException.
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // For example, \d+ over a12b3 yields [12, 3].
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return result;
    }
}
