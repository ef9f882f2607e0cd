/*
 * Routes every dialog request to one of three PaymentUtils calls: a one-button alert, a two-button
 * confirm with the default title, or a two-button confirm with a caller title. The other methods
 * are aliases that only forward to these three. The private constructor keeps the class
 * static-only.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

import app.payment.callback.PaymentUtils;

/**
 * SDK 對話框：單一按鈕提示與兩個按鈕的確認（同一功能的各個名稱）
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * 預設標題與「確定」按鈕的提示
     */
    public static void showAlert(Context context, String message, OnClickListener listener) {
        PaymentUtils.showDefaultAlert(context, message, listener);
    }

    /**
     * 預設標題的兩個按鈕確認；按鈕文字為空時隱藏該按鈕
     */
    public static void showConfirmDialog(Context context, String message, OnClickListener leftListener, String leftText,
                                         OnClickListener rightListener, String rightText) {
        PaymentUtils.showTwoButtonDialog(context, message, leftListener, leftText, rightListener, rightText);
    }

    /**
     * 自訂標題的兩個按鈕確認；標題為空時不顯示標題列
     */
    public static void showConfirmDialog(Context context, String title, String message, OnClickListener leftListener,
                                         String leftText, OnClickListener rightListener, String rightText) {
        PaymentUtils.showCustomDialog(context, title, message, leftListener, leftText, rightListener, rightText);
    }

    /**
     * The three-argument show is the one-button alert, not a confirm.
     */
    public static void show(Context context, String message, OnClickListener listener) {
        showAlert(context, message, listener);
    }

    /**
     * Alias of showAlert(context, message, listener), with identical behavior.
     */
    public static void showMessage(Context context, String message, OnClickListener listener) {
        showAlert(context, message, listener);
    }

    /**
     * Six arguments select the default-title two-button confirm; the same applies to showConfirm
     * and showDialog below.
     */
    public static void show(Context context, String message, OnClickListener leftListener, String leftText,
                            OnClickListener rightListener, String rightText) {
        showConfirmDialog(context, message, leftListener, leftText, rightListener, rightText);
    }

    public static void showConfirm(Context context, String message, OnClickListener leftListener, String leftText,
                                   OnClickListener rightListener, String rightText) {
        showConfirmDialog(context, message, leftListener, leftText, rightListener, rightText);
    }

    public static void showDialog(Context context, String message, OnClickListener leftListener, String leftText,
                                  OnClickListener rightListener, String rightText) {
        showConfirmDialog(context, message, leftListener, leftText, rightListener, rightText);
    }

    /**
     * With seven arguments the first String is the title and the second the message, so swapping
     * them shows the message as the title.
     */
    public static void show(Context context, String title, String message, OnClickListener leftListener,
                            String leftText, OnClickListener rightListener, String rightText) {
        showConfirmDialog(context, title, message, leftListener, leftText, rightListener, rightText);
    }

    /**
     * Despite its name, this seven-argument showAlert shows the two-button custom-title dialog,
     * not the one-button alert.
     */
    public static void showAlert(Context context, String title, String message, OnClickListener leftListener,
                                 String leftText, OnClickListener rightListener, String rightText) {
        showConfirmDialog(context, title, message, leftListener, leftText, rightListener, rightText);
    }
}
