/*
 * Formats a short numeric code field. It finds the card's settings either from the selected brand
 * or by detection on the fallback text, then keeps a four-digit run when the settings' ordinal is
 * 3 and a three-digit run otherwise. When a run is found it is written back and onFormChanged is
 * called.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.watcher;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import app.data.PayloadHolder;
import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;

public class ObservableFieldWatcher extends FormatTextWatcher {

    /**
     * The ObservableFields are read on each formatText call, so changes made elsewhere after
     * construction take effect on the next edit.
     */
    public CardBrand[] cardTypes;
    public ObservableField<String> brandHint;
    public ObservableField<String> brandFallback;
    public ObservableField<CardBrand> selectedType;

    public ObservableFieldWatcher(EditText editText, CardBrand[] cardTypes, ObservableField<String> brandHint, ObservableField<String> brandFallback, ObservableField<CardBrand> selectedType) {
        super(editText);
        this.cardTypes = cardTypes;
        this.brandHint = brandHint;
        this.brandFallback = brandFallback;
        this.selectedType = selectedType;
    }

    @Override
    public void formatText(String inputText) {
        PayloadHolder cardInfo = null;
        // A non-empty brand hint means the brand is already chosen, so the selected type is used
        // instead of detecting from the fallback text.
        if (!TextUtils.isEmpty(brandHint.get())) {
            cardInfo = PaymentUtils.findCardInfoByBrand(cardTypes, selectedType.get());
        } else {
            // A null fallback is passed as an empty string.
            cardInfo = PaymentUtils.detectCardInfo(cardTypes, brandFallback.get() != null ? brandFallback.get() : "");
        }
        String filterText = null;
        // ordinal 3 takes a four-digit code
        if (cardInfo != null && cardInfo.settings.ordinal() == 3) {
            filterText = PaymentUtils.regexFind("[0-9]{4}", inputText);
        } else {
            filterText = PaymentUtils.regexFind("[0-9]{3}", inputText);
        }
        // Nothing is written until a full three or four digit run is found, so partial input stays
        // as typed.
        if (filterText != null) {
            super.editText.setText(filterText);
            // The cursor is placed after the written digits.
            super.editText.setSelection(filterText.length());
            // Subclasses must override onFormChanged; the base version throws a
            // NullPointerException.
            onFormChanged();
        }
    }

    // meant to be overridden
    public void onFormChanged() {
        // Reaching this throws a NullPointerException.
        throw null;
    }
}
