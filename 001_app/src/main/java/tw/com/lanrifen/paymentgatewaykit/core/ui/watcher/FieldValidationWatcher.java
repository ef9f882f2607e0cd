/*
 * Formats card-number input as it changes. It decides whether the text is an AMEX number, regroups
 * the digits with dashes in the matching pattern, then asks PaymentUtils.detectCardInfo whether
 * the formatted text identifies a card. A match replaces the field with the card's label and calls
 * onFormChanged; otherwise the grouped digits are written back with the cursor at the end.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.watcher;

import android.text.TextUtils;
import android.widget.EditText;

import app.data.PayloadHolder;
import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FieldValidationWatcher extends FormatTextWatcher {

    /**
     * The allowed brands; the array must not be null, since formatText loops over it first.
     */
    public CardBrand[] cardTypes;

    public FieldValidationWatcher(EditText editText, CardBrand[] cardTypes) {
        super(editText);
        this.cardTypes = cardTypes;
    }

    @Override
    public void formatText(String inputText) {
        // Linear scan; amexExist stays false for an empty array.
        boolean amexExist = false;
        for (int i = 0; i < cardTypes.length; i++) {
            if (cardTypes[i] == CardBrand.AMEX) {
                amexExist = true;
                break;
            }
        }
        boolean isAmexCard = false;
        if (amexExist) {
            // Prefix 34 or 37 is read as AMEX only when AMEX is among the allowed brands.
            isAmexCard = !TextUtils.isEmpty(inputText) && inputText.length() >= 2 && (inputText.substring(0, 2).equals("34") || inputText.substring(0, 2).equals("37"));
        }
        String filterText = "";
        if (isAmexCard) {
            CardBrand cardType = CardBrand.AMEX;
            StringBuilder sb = new StringBuilder();
            // AMEX grouping is 4-6-rest, e.g. "371234567890123" becomes "3712-345678-90123"; a
            // group of exactly ten digits ends with a dash.
            String cardNumStr = inputText.replaceAll("-","");
            // Works on the digits with dashes stripped, so regrouping text that is already grouped
            // does not double the dashes; e.g. "3712" becomes "3712-" and "37123" becomes
            // "3712-3".
            if (cardNumStr.length() >= 4) {
                sb.append(cardNumStr.substring(0,4));
                sb.append("-");
                if (cardNumStr.length() >= 10) {
                    sb.append(cardNumStr.substring(4,10));
                    sb.append("-");
                    if (cardNumStr.length() >= 11) {
                        sb.append(cardNumStr.substring(10));
                    }
                } else {
                    sb.append(cardNumStr.substring(4));
                }
            } else {
                sb.append(cardNumStr);
            }
            filterText = sb.toString();
        } else {
            CardBrand cardType = CardBrand.VISA;
            StringBuilder sb = new StringBuilder();
            // Matches runs of one to four digits, so any other character splits a group.
            Pattern p = Pattern.compile("[0-9]{1,4}");
            Matcher m = p.matcher(inputText);
            // Other cards are grouped in fours with a dash after each full group, e.g. "12345"
            // becomes "1234-5"; non-digits act as separators.
            while (m.find()) {
                sb.append(m.group());
                // A dash follows every full group, even at the end, so "12345678" becomes
                // "1234-5678-"; a trailing short group gets none.
                if (m.group().length() == 4) {
                    sb.append("-");
                }
            }
            filterText = sb.toString();
        }
        PayloadHolder cardInfo = null;
        // A detected card replaces the text with its label and ends input; otherwise the grouped
        // digits are written back.
        if ((cardInfo = PaymentUtils.detectCardInfo(cardTypes, filterText)) != null) {
            super.editText.setText(cardInfo.label);
            // The cursor goes to the end of the label, so further typing appends after it.
            super.editText.setSelection(cardInfo.label.length());
            onFormChanged();
        } else {
            super.editText.setText(filterText);
            // The selection uses the text actually in the field rather than filterText.
            super.editText.setSelection(super.editText.getText().toString().length());
        }
    }

    // meant to be overridden
    public void onFormChanged() {
        // Subclasses must override; the base version throws a NullPointerException.
        throw null;
    }
}
