/*
 * Shows the virtual account issued for an ATM order. onCreateView binds a new AtmResultModel and
 * BackStorePresenter, reads the PaymentDetail and callback from the arguments, and copies the bank
 * code, virtual account and expiry date into observable model fields shown by the layout. Both the
 * toolbar's left button and the back press go through the presenter, with ConfirmClickListener and
 * showBackStoreConfirm, instead of finishing the activity directly.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmResultModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.BackStorePresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.ConfirmClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentDetail;

public class VirtualAccountResultFragment extends BaseFragment {

    public PgSdkFragmentVirtualAccountResultBinding binding;
    public AtmResultModel model;
    public BackStorePresenter presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_virtual_account_result, container, false);

        model = new AtmResultModel();
        // The host must be ATMPaymentActivity or a subclass, or the cast throws
        // ClassCastException.
        presenter = new BackStorePresenter((ATMPaymentActivity)getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View view = binding.getRoot();

        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable object = arguments.getSerializable("OrderResult");
            if (object != null) {
                // The order result is only type-checked; nothing keeps it
                EmptyPayload orderResult = (EmptyPayload) object;
            }
            object = arguments.getSerializable("ATMResult");
            if (object != null) {
                // The ATMResult argument carries the PaymentDetail that the display fields below
                // are copied from.
                presenter.model.paymentDetail = (PaymentDetail) object;
            }
            object = arguments.getSerializable("SDKCallBack");
            if (object != null) {
                presenter.model.sdkCallback = (SdkCallback) object;
            }
        }

        ATMPaymentActivity activity = presenter.activity;
        activity.toolbar.setTitleText(activity.getString(R.string.pg_sdk_atm_payment_title));
        activity.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.toolbar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.toolbar.setLeftImageVisibility(View.VISIBLE);
        activity.applyThemeColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        // The left button is routed through the presenter rather than finishing the activity as
        // the bank picker does.
        activity.toolbar.setLeftImageOnClickListener(new ConfirmClickListener(presenter));

        // Requires the ATMResult argument, because paymentDetail is read here without a null
        // check. The values are set after binding and through set(), so the layout shows them.
        presenter.model.bankCode.set(presenter.model.paymentDetail.bankCode);
        presenter.model.vAccount.set(presenter.model.paymentDetail.virtualAccount);
        presenter.model.expireDate.set(presenter.model.paymentDetail.expireDate);

        Context context = getContext();
        // This uses the result-note key, which differs from the confirm-note key used by the bank
        // picker.
        WebViewHelper.loadHtml(binding.wvNote, LocalizedText.getText(context, "TextAtmPaymentResultNote"));
        return view;
    }

    @Override
    public final void onBackPressed() {
        // Back asks for confirmation through the presenter instead of closing at once.
        presenter.showBackStoreConfirm();
    }
}
