/*
 * Drives the ATM bank selection screen for one fragment, activity and form model. openSpinner
 * turns the model's bank list into code and name pairs and starts the picker activity for a
 * result. updateDetermineButton enables confirmation once both bank fields hold text.
 * finishWithResult returns a payload to the calling app and closes the activity. A single-thread
 * executor and an API client are kept for background submissions.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmFormModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.SelectBankFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmBankEntry;

/**
 * 虛擬帳號付款畫面的處理邏輯。
 */
public final class SelectBankPresenter {

    public final SelectBankFragment fragment;
    public final ATMPaymentActivity      activity;
    public final AtmFormModel            model;
    /**
     * One worker thread keeps API submissions serialized.
     */
    public final ExecutorService         executor = Executors.newSingleThreadExecutor();

    /**
     * Not set in the constructor, so it stays null until other code assigns it.
     */
    public PaymentGatewayApi apiClient;

    public SelectBankPresenter(ATMPaymentActivity activity,
                         SelectBankFragment fragment,
                         AtmFormModel model) {
        this.activity   = activity;
        this.fragment   = fragment;
        this.model      = model;
    }

    /**
     * 回傳指定資料。
     */
    public static void finishWithResult(SelectBankPresenter presenter, Serializable callbackData) {
        // The caller reads the result under the "CallBackData" key, always with RESULT_OK, even
        // for failures.
        Intent result = new Intent();
        result.putExtra("CallBackData", callbackData);
        presenter.activity.setResult(Activity.RESULT_OK, result);
        presenter.activity.finish();
    }

    /**
     * 開啟選擇銀行代碼的清單畫面。
     */
    public final void openSpinner() {
        // The busy flag blocks a second list from opening on repeated taps; it must be cleared
        // elsewhere when the list returns.
        if (!fragment.busyFlag.value) {
            fragment.busyFlag.value = true;

            // The result handler must check for this same request code to pick up the chosen bank.
            int requestCode = 1200;

            // banks must be non-null, since the loop below calls size on it.
            ArrayList<AtmBankEntry> bankList = model.paymentResult.banks;
            ArrayList<AbstractMap.SimpleEntry<String, String>> resource = new ArrayList<>();

            // Each bank becomes a code-to-name pair, in the model's order; an empty list still
            // opens the picker with no choices.
            for (int i = 0; i < bankList.size(); i++) {
                AtmBankEntry t = bankList.get(i);
                AbstractMap.SimpleEntry<String, String> entry =
                        new AbstractMap.SimpleEntry<>(t.code, t.name);
                // For example, a bank with code X and name Y is added as the pair X=Y.
                resource.add(entry);
            }

            // 讀取 SpinnerActivity 的靜態狀態，確保其類別已初始化。
            int spinnerState = SpinnerActivity.state;
            // getContext is null when the fragment is detached, and building the intent then
            // fails, so the fragment must be attached here.
            Intent intent = new Intent(fragment.getContext(), SpinnerActivity.class);
            // ArrayList and SimpleEntry are both Serializable, so the list travels as a
            // Serializable extra and the picker reads its own deserialized list.
            intent.putExtra("SpinnerActivity.Extra_Resource", resource);
            // Starting from the fragment rather than the activity routes the result to the
            // fragment's onActivityResult with code 1200.
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 更新確定按鈕作業顯示狀態。
     */
    public final void updateDetermineButton() {
        // The confirm button is enabled only when both bank code and name are non-empty; null
        // counts as empty.
        if (!TextUtils.isEmpty(model.bankCode.get()) && !TextUtils.isEmpty(model.bankName.get())) {
            // For example, a set code with a null name goes to the else branch and leaves the
            // button disabled.
            fragment.binding.determineButton.setEnabled(true);
        } else {
            fragment.binding.determineButton.setEnabled(false);
        }
    }

}
