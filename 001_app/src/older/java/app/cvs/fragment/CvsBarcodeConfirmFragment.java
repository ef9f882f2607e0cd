/*
 * Shows the convenience-store barcode payment confirmation screen inside a CVSPaymentActivity.
 * onCreateView inflates the layout, creates the model and presenter, and binds both to the layout.
 * It then copies the order, store payment data and callback from the arguments into the
 * presenter's model, and finally styles the host's title bar and loads the note. The order
 * matters: the binding needs the objects from initData, and doAfterBind reads the cvsData that
 * setData supplies. loadPage finishes the host activity.
 */
package app.cvs.fragment;

import app.payment.cardlist.BaseResultFragment;
import app.cvs.controller.BarcodeConfirmBackListener;
import app.cvs.controller.BarcodePresenter;
import app.cvs.model.BarcodeOrderData;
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
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeConfirmBinding;

public class CvsBarcodeConfirmFragment extends BaseResultFragment {

    public static final String TAG = CvsBarcodeConfirmFragment.class.getName();

    public PgSdkFragmentCvsBarcodeConfirmBinding binding;
    public BarcodeOrderData model;
    public BarcodePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, container, false);

        initData();

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        setData(getArguments());

        doAfterBind();

        return binding.getRoot();
    }

    private void initData() {
        model = new BarcodeOrderData();
        // The host must be a CVSPaymentActivity, or this cast throws ClassCastException.
        presenter = new BarcodePresenter((CVSPaymentActivity) getActivity(), this, model);
    }

    private void setData(Bundle arguments) {
        if (arguments != null) {
            // Each argument is optional here, and an absent key leaves the matching model field as
            // it was.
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
        presenter.apiClient = new PaymentApiClient(presenter.activity);
        CVSPaymentActivity activity = presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_cvs_barcode_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        activity.titleBar.setLayoutBackgroundColor(ContextCompat.getColor(activity, R.color.pg_sdk_black_444444));
        activity.titleBar.setLeftImageOnClickListener(new BarcodeConfirmBackListener(presenter));
        // cvsData must have come in under "CVSData", since barcodeNoteValue is read without a null
        // check.
        int noteValue = presenter.model.cvsData.barcodeNoteValue;
        // The localized note is a format template that noteValue fills. An empty template from a
        // failed lookup just yields empty content.
        ViewHelper.loadWebContent(presenter.fragment.binding.wvNote,
                String.format(LocalizedText.getText(presenter.fragment.getContext(), "TextCvsBarcodePaymentConfirmNote"),
                        noteValue));
    }

    @Override
    public void loadPage() {
        presenter.activity.finish();
    }
}
