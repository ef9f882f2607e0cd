/*
 * Shows the outcome of an ATM payment: the bank code, virtual account and expiry date to pay into.
 * onCreateView builds a VirtualAccountModel2 and a BackPressHandler presenter, binds both to the
 * layout, and copies the ATMResult and SDKCallBack arguments into presenter.model. It then fills
 * the model's observable fields from atmResult and loads a localized note. loadPage hands control
 * to the presenter's back-press handling.
 */
package app.payment.atm.view;

import app.payment.atm.flow.BackPressHandler;
import app.payment.atm.model.VirtualAccountModel2;
import app.payment.builder.AtmResult;
import app.payment.builder.OrderResult;
import app.payment.callback.GatewayCrypto;
import app.payment.callback.ResultConverter;
import app.payment.cardlist.BaseResultFragment;
import app.payment.locale.LocalizedText;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBinding;

public class VirtualAccountResultFragment extends BaseResultFragment {
    public static final String TAG = VirtualAccountResultFragment.class.getName();
    public PgSdkFragmentVirtualAccountResultBinding binding;
    public VirtualAccountModel2 model;
    public BackPressHandler presenter;

    public VirtualAccountResultFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_virtual_account_result, container, false);
        this.model = new VirtualAccountModel2();
        // The cast requires the host activity to be an ATMPaymentActivity.
        this.presenter = new BackPressHandler((ATMPaymentActivity) this.getActivity(), this, this.model);
        this.binding.setMModel(this.model);
        this.binding.setMPresenter(this.presenter);
        View view = this.binding.getRoot();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // 只檢查型別，結果不保存
                OrderResult result = (OrderResult) orderResult;
            }
            // If ATMResult is absent, the lines after this block read whatever atmResult
            // presenter.model already holds.
            Serializable atmResult = arguments.getSerializable("ATMResult");
            if (atmResult != null) {
                this.presenter.model.atmResult = (AtmResult) atmResult;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                this.presenter.model.callback = (ResultConverter) callback;
            }
        }
        // These values are copied once at view creation, so the displayed fields do not follow
        // later changes to atmResult.
        this.presenter.model.bankCode.set(this.presenter.model.atmResult.bankCode);
        this.presenter.model.virtualAccount.set(this.presenter.model.atmResult.virtualAccount);
        this.presenter.model.expireDate.set(this.presenter.model.atmResult.expireDate);
        Context context = this.getContext();
        // The note HTML comes from the localized text key TextAtmPaymentResultNote and is rendered
        // into the wvNote web view.
        GatewayCrypto.loadHtmlContent(this.binding.wvNote, LocalizedText.getText(context, "TextAtmPaymentResultNote"));
        return view;
    }

    @Override
    public void loadPage() {
        // Leaving this page runs the same onBackPressed path the presenter uses for the back key.
        this.presenter.onBackPressed();
    }
}
