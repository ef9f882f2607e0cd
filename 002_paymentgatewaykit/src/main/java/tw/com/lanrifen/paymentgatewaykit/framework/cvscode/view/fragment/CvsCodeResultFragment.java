/*
 * Shows the result of a CVS code payment, binding a CvsCodeResult model and a CVSCodeBackHandler
 * into the layout. onCreateView copies the order result, gateway result and callback from the
 * arguments into the handler's model, and styles the title bar the same way as the confirm step.
 * It then copies the gateway's payment number and expire date into the model fields the layout
 * binds to, and renders the HTML note with that expire date. Both the title-bar arrow and goBack
 * go through the handler rather than closing the activity directly.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment;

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
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeResultBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeResult;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSBackClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSCodeBackHandler;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsCodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;

public class CvsCodeResultFragment extends BaseFragment {

    public PgSdkFragmentCvsCodeResultBinding resultBinding;

    public CVSCodeBackHandler presenter;

    public CvsCodeResult model;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultBinding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_result, container, false);
        model = new CvsCodeResult();
        // As in the confirm step, this cast means the fragment needs a CVSPaymentActivity host.
        presenter = new CVSCodeBackHandler((CVSPaymentActivity) getActivity(), this, model);
        resultBinding.setMModel(model);
        resultBinding.setMPresenter(presenter);
        View view = resultBinding.getRoot();

        // Copy the passed order result, CVS code result and callback into the model
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // Each cast throws ClassCastException on a value of another type; an absent key
                // leaves the matching model field unset.
                presenter.model.request = (EmptyPayload) orderResult;
            }
            Serializable cvsCodeResult = arguments.getSerializable("CVSCodeResult");
            if (cvsCodeResult != null) {
                presenter.model.gatewayResult = (CvsCodeInfo) cvsCodeResult;
            }
            Serializable sdkCallBack = arguments.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                presenter.model.callback = (SdkCallback) sdkCallBack;
            }
        }

        // Top bar
        CVSPaymentActivity activity = presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_cvs_code_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException if the stored theme colour is not a
        // valid colour string.
        activity.applyThemeColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        activity.titleBar.setLeftImageOnClickListener(new CVSBackClickListener(presenter));

        CvsCodeResult resultModel = presenter.model;
        // gatewayResult must have been supplied as "CVSCodeResult"; without it these reads throw
        // NullPointerException. The values are copied into the model's own fields because those
        // are what the bound layout reads.
        resultModel.paymentNo.set(resultModel.gatewayResult.paymentNo);
        resultModel.expireDate.set(resultModel.gatewayResult.expireDate);

        // Note text with the formatted expire date
        CvsCodeResultFragment fragment = presenter.fragment;
        // Same placeholder rule as the confirm note: the text needs exactly one slot for the
        // expire date, which the gateway already sends as text.
        String expireDate = presenter.model.gatewayResult.expireDate;
        WebViewHelper.loadHtml(fragment.resultBinding.wvNote,
                String.format(LocalizedText.getText(fragment.getContext(), "TextCvsCodePaymentResultNote"), expireDate));
        return view;
    }

    @Override
    public final void goBack() {
        // Back asks the handler to show its dialog instead of finishing the activity, unlike the
        // confirm step.
        presenter.showBackDialog();
    }
}
