/*
 * Formats a card expiry date as the user types it into an EditText. Each edit rebuilds the text as
 * at most two digit groups, with a slash after a valid month, and calls onFormChanged once the
 * rebuilt text is at least maxLength characters long. The editText and maxLength fields come from
 * FormatTextWatcher and supply the field and the completion length.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.watcher;

import app.pay.core.SecurityUtils;

import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SingleFieldWatcher extends FormatTextWatcher{

    public SingleFieldWatcher(EditText editText, int maxLength) {
        super(editText, maxLength);
    }

    /**
     * Completes at the formatted expiry length 5, e.g. "08/27" is 4 digits plus the slash.
     */
    public SingleFieldWatcher(EditText editText) {
        super(editText, 5);
    }

    @Override
    public void formatText(String inputText) {
        // Only runs of one or two digits are matched, so a typed slash or any other character just
        // separates matches and is never copied; the slash is added back below.
        Pattern p = Pattern.compile("[0-9]{1,2}");
        Matcher m = p.matcher(inputText);
        int matchCount = 0;
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String matchStr = m.group();
            if (matchStr.length() == 2) {
                // Only the first pair gets a trailing slash; later pairs are dropped, e.g.
                // "1225" becomes "12/25".
                if (SecurityUtils.isNumeric(matchStr) && Integer.parseInt(matchStr) > 0) {
                    if (matchCount == 0) {
                        // A first pair of 13 or more keeps only its first digit, so "13" becomes
                        // "1"; a pair from 01 to 12 is taken as the month, e.g. "05" becomes
                        // "05/".
                        if (Integer.parseInt(matchStr) >= 13) {
                            sb.append(matchStr.substring(0, 1));
                        } else {
                            sb.append(matchStr);
                            sb.append("/");
                        }
                    } else if (matchCount == 1) {
                        sb.append(matchStr);
                    }
                } else {
                    // A pair that parses to zero keeps one digit, so "00" becomes "0".
                    sb.append(matchStr.substring(0, 1));
                }
            } else {
                sb.append(matchStr);
            }
            // The count also advances on single digits, so "1/25" matches "1" then "25", and the
            // pair is appended with no slash, giving "125".
            matchCount++;
        }
        super.editText.setText(sb.toString());
        super.editText.setSelection(super.editText.getText().toString().length());
        // Completion fires once the rebuilt text reaches maxLength.
        if (super.editText.getText().toString().length() >= super.maxLength) {
            onFormChanged();
        }
    }

    // meant to be overridden
    public void onFormChanged() {
        throw null;
    }
}
