/*
 * Base for EditText watchers that reformat input only as it grows. onTextChanged compares the new
 * length with lastLength and calls the subclass's formatText only when the text got longer, so
 * deletions are left as typed.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class FormatTextWatcher implements TextWatcher {

    //記錄上一次字串長度
    public int lastLength;
    //文字最多字元數
    public int maxLength;
    //文字控制項
    public EditText editText;

    public FormatTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    /**
     * With this constructor maxLength stays 0.
     */
    public FormatTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String inputText = s.toString();
        //判斷此次輸入字串長度是否超過上次輸入字串
        if (inputText.length() > lastLength) {
            lastLength = inputText.length();
            formatText(inputText);
        }
        else {
            // A shorter or equal-length text only updates the length, e.g. going from 5 to 4
            // characters skips formatText, and then 4 to 5 formats again.
            lastLength = inputText.length();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * format text
     * @param inputText - input text
     */
    public abstract void formatText(String inputText);

}
