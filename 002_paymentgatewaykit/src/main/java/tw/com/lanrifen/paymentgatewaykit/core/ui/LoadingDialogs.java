/*
 * Gets a processing dialog from PaymentUtils; createLoadingDialog and createProgressDialog are
 * aliases of create, and the private constructor blocks instances.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.ProgressDialog;
import android.content.Context;

import app.payment.callback.PaymentUtils;

/**
 * 不可取消的「處理中」對話框（未顯示，由呼叫端 show/dismiss）
 */
public class LoadingDialogs {

    private LoadingDialogs() {
    }

    public static ProgressDialog create(Context context) {
        return PaymentUtils.createLoadingDialog(context);
    }

    public static ProgressDialog createLoadingDialog(Context context) {
        return create(context);
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return create(context);
    }
}
