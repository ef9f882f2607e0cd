/*
 * Shows the convenience-store payment code confirmation screen inside a CVSPaymentActivity.
 * onCreateView inflates the layout, creates the model and presenter in initData, and binds both.
 * It then copies the order data, store payment data and callback from the arguments into the
 * presenter's model, and finally sets up the title bar and note in doAfterBind. That order
 * matters, because the binding needs the objects from initData and doAfterBind reads the cvsData
 * set by setData. loadPage finishes the host activity.
 */
package app.cvs.fragment;

import app.payment.cardlist.BaseResultFragment;
import app.cvs.controller.CvsCodeConfirmBackListener;
import app.cvs.controller.CvsPresenter;
import app.cvs.model.CvsOrderData;
import app.payment.builder.CvsData;
import app.payment.builder.OrderData;
import app.payment.callback.PaymentApiClient;
import app.payment.callback.ResultConverter;
import app.payment.callback.ViewHelper;
import app.payment.locale.LocalizedText;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeConfirmBinding;

public class CvsCodeConfirmFragment extends BaseResultFragment {

    public static final String TAG = CvsCodeConfirmFragment.class.getName();

    public PgSdkFragmentCvsCodeConfirmBinding binding;
    public CvsOrderData model;
    public CvsPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, container, false);

        initData();

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        setData(getArguments());

        doAfterBind();

        return binding.getRoot();
    }

    private void initData() {
        model = new CvsOrderData();
        // The host activity must be a CVSPaymentActivity, or this cast throws ClassCastException.
        presenter = new CvsPresenter((CVSPaymentActivity) getActivity(), this, model);
    }

    private void setData(Bundle arguments) {
        if (arguments != null) {
            // Missing keys are skipped, so the model keeps its earlier value for that field.
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                presenter.model.orderData = (OrderData) orderData;
            }
            Serializable cvsData = arguments.getSerializable("CVSData");
            if (cvsData != null) {
                presenter.model.cvsData = (CvsData) cvsData;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.model.callback = (ResultConverter) callback;
            }
        }
    }

    private void doAfterBind() {
        // A new PaymentApiClient is built on each view creation and stored on the presenter.
        presenter.apiClient = new PaymentApiClient(presenter.activity);
        CVSPaymentActivity activity = presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_cvs_code_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        activity.titleBar.setLayoutBackgroundColor(ContextCompat.getColor(activity, R.color.pg_sdk_black_444444));
        activity.titleBar.setLeftImageOnClickListener(new CvsCodeConfirmBackListener(presenter));
        // cvsData is required here because codeNoteValue is read without a null check; it comes
        // from the "CVSData" argument.
        int noteValue = presenter.model.cvsData.codeNoteValue;
        // codeNoteValue fills the placeholder of the localized confirmation note, and the
        // formatted text is loaded into the note web view.
        ViewHelper.loadWebContent(presenter.fragment.binding.wvNote,
                String.format(LocalizedText.getText(presenter.fragment.getContext(), "TextCvsCodePaymentConfirmNote"),
                        noteValue));
    }

    @Override
    public void loadPage() {
        presenter.activity.finish();
    }
}
