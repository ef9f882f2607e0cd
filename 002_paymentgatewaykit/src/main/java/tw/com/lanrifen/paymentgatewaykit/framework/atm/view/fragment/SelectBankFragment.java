/*
 * Shows the bank picker inside ATMPaymentActivity. onCreateView binds a new AtmFormModel and
 * SelectBankPresenter to the layout and fills the model from the arguments the activity supplied.
 * It then sets up the host's toolbar, preselects the first bank and loads a localized note into a
 * WebView. A later choice comes back through onActivityResult with request code 1200; it writes
 * the bank code and name into the model and re-checks the confirm button.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentSelectBankBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmFormModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.SelectBankPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.CloseClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmBankEntry;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public class SelectBankFragment extends BaseFragment {

    public PgSdkFragmentSelectBankBinding binding;
    public AtmFormModel model;
    public SelectBankPresenter presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_select_bank, container, false);

        model = new AtmFormModel();
        // The host must be ATMPaymentActivity or a subclass such as ATMPaymentTransparentActivity,
        // or this cast throws ClassCastException.
        presenter = new SelectBankPresenter((ATMPaymentActivity)getActivity(), this, model);

        // Binding happens before the model is filled; bankCode and bankName are set later through
        // set(), so the layout picks them up.
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View view = binding.getRoot();

        // The keys match those that ATMPaymentActivity puts when it creates this fragment.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable object = arguments.getSerializable("ATMData");
            if (object != null) {
                presenter.model.paymentResult = (AtmPaymentInfo) object;
            }
            object = arguments.getSerializable("OrderData");
            if (object != null) {
                presenter.model.orderInfo = (PaymentRequestInfo) object;
            }
            object = arguments.getSerializable("SDKCallBack");
            if (object != null) {
                presenter.model.sdkCallback = (SdkCallback) object;
            }
        }

        // This fragment uses its own client, separate from the one held by the activity's
        // presenter.
        presenter.apiClient = new PaymentGatewayApi(presenter.activity);
        ATMPaymentActivity activity = presenter.activity;
        // The toolbar belongs to the activity, so each fragment that creates its view sets its own
        // title, icon and listener.
        activity.toolbar.setTitleText(activity.getString(R.string.pg_sdk_atm_payment_title));
        activity.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.toolbar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.toolbar.setLeftImageVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException if the stored theme colour string
        // cannot be parsed.
        activity.applyThemeColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        activity.toolbar.setLeftImageOnClickListener(new CloseClickListener(presenter));
        // Confirm stays disabled until updateDetermineButton runs; with an empty bank list it is never
        // enabled here.
        presenter.fragment.binding.determineButton.setEnabled(false);

        // Preselect the first bank
        if (presenter.model.paymentResult.banks.size() > 0) {
            // Relies on the ATMData argument having been supplied, because paymentResult is read
            // here without a null check.
            presenter.model.bankCode.set(((AtmBankEntry) presenter.model.paymentResult.banks.get(0)).code);
            presenter.model.bankName.set(((AtmBankEntry) presenter.model.paymentResult.banks.get(0)).name);
            presenter.updateDetermineButton();
        }

        Context context = getContext();
        // The note HTML is looked up by key from the localized text store.
        WebViewHelper.loadHtml(binding.wvNote, LocalizedText.getText(context, "TextAtmPaymentConfirmNote"));

        return view;
    }

    @Override
    public final void onBackPressed() {
        ATMPaymentActivity activity = presenter.activity;
        activity.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1200 with RESULT_OK can change the selection; any other result only
        // resets the guard.
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            // The guard is cleared on both branches, so taps work again after any outcome.
            presenter.fragment.clickGuard.value = false;
            Map.Entry entry;
            // The entry's key is the bank code and its value is the bank name. For example, an
            // entry with key K and value N sets bankCode to K and bankName to N. A null Intent or
            // extra leaves the selection unchanged.
            if (data != null
                    && (entry = (Map.Entry) data.getSerializableExtra("SpinnerActivity.Result_Data")) != null) {
                String value = (String) entry.getValue();
                String key = (String) entry.getKey();
                presenter.model.bankName.set((String) entry.getValue());
                presenter.model.bankCode.set((String) entry.getKey());
                presenter.updateDetermineButton();
            }
        } else {
            presenter.fragment.clickGuard.value = false;
        }
    }
}
