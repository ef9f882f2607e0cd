/*
 * Cleans the cardholder name field after every edit so it keeps only ASCII letters, spaces and
 * hyphens. The watcher reads the field and builds a cleaned string. It writes that string back
 * only when it differs, and detaches itself first so its own setText does not start another pass.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.util.regex.Pattern;

public final class CardholderNameInputWatcher implements TextWatcher {

    public final CreditCardAddActivity activity;

    public CardholderNameInputWatcher(CreditCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            String text = editable.toString();
            String lineBreak = "^\\s";
            String blank = "\\s+";
            String specialChar = "[^a-zA-Z -]";

            // Order matters here. Removing disallowed characters first also strips tabs and
            // newlines, so the collapse step only joins spaces. For example, "  Jo3hn  Doe"
            // becomes "  John  Doe", then " John Doe", and the leading-space step leaves "John
            // Doe".
            String result = text
                .replaceAll(specialChar, "")
                .replaceAll(blank, " ");

            if (Pattern.compile(lineBreak).matcher(result).find()) {
                result = result.replaceAll(lineBreak, "");
            }

            if (!text.equals(result)) {
                activity.holderNameEdit.removeTextChangedListener(this);
                activity.holderNameEdit.setText(result);
                activity.holderNameEdit.setSelection(result.length());
                activity.holderNameEdit.addTextChangedListener(this);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
