/*
 * Inflates the SDK alert layout into a Dialog and fills it from the arguments, hiding each part
 * that has no content. The title, the message and each button are handled in turn. Button clicks
 * go through DialogCancelListener or DialogConfirmListener, which receive both the caller's
 * listener and the dialog. The dialog is returned without being shown.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.payment.web.DialogCancelListener;
import app.payment.web.DialogConfirmListener;
import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * 建立（不顯示）SDK 樣式的對話框；呼叫端設定 cancelable 並 show
 */
public class CustomDialogs {

    private CustomDialogs() {
    }

    /**
     * @param textAlignment 訊息的 View text alignment
     * @param html          訊息為 HTML 時為 true
     * @param linkListener  點訊息時執行（可為 null）
     *                      An empty title hides the title bar and shows the top spacer; an empty
     *                      button text hides that button together with the divider line.
     */
    public static Dialog create(Context context, int textAlignment, String title, String message,
                                DialogInterface.OnClickListener leftClickListener, String leftBtnTxt,
                                DialogInterface.OnClickListener rightClickListener, String rightBtnTxt,
                                boolean html, View.OnClickListener linkListener) {
        Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);

        if (title == null || title.length() <= 0) {
            dialog.findViewById(R.id.layout_title).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
        } else {
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
        }

        // An empty message hides the whole message block, so textAlignment, html and linkListener
        // are then ignored.
        if (message == null || message.length() <= 0) {
            dialog.findViewById(R.id.layout_message).setVisibility(View.GONE);
        } else {
            TextView tvMessage = dialog.findViewById(R.id.message);
            tvMessage.setTextAlignment(textAlignment);
            // With html true the message is parsed as HTML, so "<b>Paid</b>" shows Paid in bold;
            // otherwise the tags show as text.
            tvMessage.setText(html ? Html.fromHtml(message) : message);
            if (linkListener != null) {
                // The listener covers the whole message view, not single links inside it.
                tvMessage.setOnClickListener(linkListener);
            }
        }

        // One divider is shared by both buttons: it is hidden as soon as either button is hidden,
        // so it shows only when both buttons have text.
        View lineView = dialog.findViewById(R.id.lineView);
        View leftBtn = dialog.findViewById(R.id.layout_left);
        if (leftBtnTxt != null && !leftBtnTxt.isEmpty()) {
            // The left button gets DialogCancelListener and the right gets DialogConfirmListener;
            // a null click listener is still passed into the wrapper.
            leftBtn.setOnClickListener(new DialogCancelListener(leftClickListener, dialog));
            ((TextView) dialog.findViewById(R.id.txt_left)).setText(leftBtnTxt);
        } else {
            leftBtn.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        View rightBtn = dialog.findViewById(R.id.layout_right);
        if (rightBtnTxt != null && !rightBtnTxt.isEmpty()) {
            rightBtn.setOnClickListener(new DialogConfirmListener(rightClickListener, dialog));
            ((TextView) dialog.findViewById(R.id.txt_right)).setText(rightBtnTxt);
        } else {
            rightBtn.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return dialog;
    }
}
