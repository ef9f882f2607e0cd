/*
 * Shows the confirm step for a CVS code payment, with the order and barcode data bound into the
 * layout through a CvsCodePaymentInfo model and a CVSPresenter. onCreateView copies the bundle
 * arguments into the presenter's model and gives the presenter a PaymentGatewayApi built from the
 * activity. It then styles the activity title bar with the stored theme colour and renders an HTML
 * note that carries the formatted expire date. goBack finishes the activity at once, while the
 * title-bar arrow is handled by a CVSCloseListener.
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
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.ApiConstants;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeConfirmBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodePaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSCloseListener;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsBarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public class CvsCodeConfirmFragment extends BaseFragment {

    public PgSdkFragmentCvsCodeConfirmBinding confirmBinding;

    public CvsCodePaymentInfo model;

    public CVSPresenter presenter;

    @Override
    public final void goBack() {
        // Unlike the barcode and result screens, back here closes the whole payment activity
        // without a confirmation step.
        presenter.activity.finish();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmBinding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, container, false);
        model = new CvsCodePaymentInfo();
        // getActivity() is cast to CVSPaymentActivity, so this fragment only works inside that
        // activity.
        presenter = new CVSPresenter((CVSPaymentActivity) getActivity(), this, model);
        confirmBinding.setMModel(model);
        confirmBinding.setMPresenter(presenter);
        View view = confirmBinding.getRoot();

        // Copy the passed order data, CVS data and callback into the model
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                // Each argument is cast to its expected type. A value of another type throws
                // ClassCastException, while a missing key just leaves the model field unset.
                presenter.model.order = (PaymentRequestInfo) orderData;
            }
            Serializable cvsData = arguments.getSerializable("CVSData");
            if (cvsData != null) {
                presenter.model.cvsData = (CvsBarcodeInfo) cvsData;
            }
            Serializable sdkCallBack = arguments.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                presenter.model.callback = (SdkCallback) sdkCallBack;
            }
        }

        // The API object is built from the presenter's activity, after the arguments have been
        // copied.
        presenter.api = new PaymentGatewayApi(presenter.activity);

        // Top bar
        CVSPaymentActivity activity = presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_cvs_code_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        // The theme colour string comes from preferences; Color.parseColor throws
        // IllegalArgumentException if it is not a valid colour such as "#RRGGBB".
        activity.applyThemeColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        activity.titleBar.setLeftImageOnClickListener(new CVSCloseListener(presenter));

        // Note text with the formatted expire date
        CvsCodeConfirmFragment fragment = presenter.fragment;
        // cvsData must have come from the "CVSData" argument, because it is dereferenced here
        // without a null check; its expire date is cast to long before ApiConstants.formatDate
        // turns it into display text.
        String expireDate = ApiConstants.formatDate(fragment.getContext(), (long) presenter.model.cvsData.cvsExpireDate);
        // The localized template needs exactly one format slot for the date. With "Pay by %s" the
        // formatted date replaces %s; a second slot throws MissingFormatArgumentException, and
        // with no slot the date is dropped.
        WebViewHelper.loadHtml(fragment.confirmBinding.wvNote,
                String.format(LocalizedText.getText(fragment.getContext(), "TextCvsCodePaymentConfirmNote"), expireDate));
        return view;
    }
}
