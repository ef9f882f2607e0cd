/*
 * Handles the confirm button of a dialog that ends the ATM flow. It reads the saved payment JSON
 * from the presenter's model and converts it through the SDK callback. It then returns the result
 * to the calling activity as a RESULT_OK intent and finishes the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

/**
 * 確定返回商店的監聽器。
 */
public final class BackToStoreListener implements DialogInterface.OnClickListener {

    /**
     * Supplies the model, which holds the payment detail and SDK callback, and the activity to
     * finish.
     */
    public final BackStorePresenter presenter;

    public BackToStoreListener(BackStorePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 對使用者點選確定按鈕時的處理方式。
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 將完成的 Json 資料，轉換成介面所定義的資料類型，並且回傳。
        String json = presenter.model.paymentDetail.json;
        // Returns the stored JSON of the created payment, so the calling app receives the same
        // data it would from a direct success.
        Serializable callbackData = presenter.model.sdkCallback.jsonToSerializable(json, 2);
        Intent result = new Intent();
        result.putExtra("CallBackData", callbackData);
        presenter.activity.setResult(Activity.RESULT_OK, result);
        // Closes the whole payment activity; the result screen is not shown again.
        presenter.activity.finish();
    }
}
