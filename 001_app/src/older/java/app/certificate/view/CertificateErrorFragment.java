/*
 * Shows the certificate-install error description, binding a new model and presenter into the
 * layout and styling the host activity's toolbar with a close icon. The CertificateErrorData
 * argument goes into the model so the presenter can cancel or retry. Results come back through
 * onActivityResult. Request 13000 is the certificate install, and its success triggers a retry.
 * Request 13001 is the retried payment, and its result is passed on to this activity's caller.
 */
package app.certificate.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import app.certificate.CertificateErrorData;
import app.certificate.model.CertificateErrorModel;
import app.certificate.presenter.CancelClickListener;
import app.certificate.presenter.CertificateErrorPresenter;
import app.payment.callback.PaymentUtils;
import app.payment.cardlist.BaseResultFragment;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.other.CertificateErrorActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCertificateErrorDescriptionBinding;

public class CertificateErrorFragment extends BaseResultFragment {
    public static final String TAG = CertificateErrorFragment.class.getName();

    public CertificateErrorModel model;
    public CertificateErrorPresenter presenter;
    public PgSdkFragmentCertificateErrorDescriptionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_certificate_error_description,  container, false);
        model = new CertificateErrorModel();
        // The cast requires the host to be a CertificateErrorActivity, whose toolbar is configured
        // below.
        presenter = new CertificateErrorPresenter((CertificateErrorActivity) getActivity(), this, model);
        binding.setMModel(model);
        binding.setMPresenter(presenter);
        View root = binding.getRoot();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("CertificateErrorData") != null) {
            // presenter.model is the same object as model, so the bound layout sees this data too;
            // without the argument data stays null, and both presenter actions read it.
            presenter.model.data = (CertificateErrorData) bundle.getSerializable("CertificateErrorData");
        }

        presenter.activity.toolbar.setTitleText(presenter.activity.getString(R.string.pg_sdk_certificate_error_description_title));                       //標題
        presenter.activity.toolbar.setTitleTextColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff));       //標題字體顏色
        presenter.activity.toolbar.setRightImage(ContextCompat.getDrawable(presenter.activity, R.drawable.pg_sdk_close_white));     //關閉icon
        presenter.activity.toolbar.setRightImageVisibility(View.VISIBLE);
        presenter.activity.toolbar.setLayoutBackgroundColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_black_444444));      //工具列背景顏色
        // The close icon leads to the same cancel confirmation as loadPage.
        presenter.activity.toolbar.setRightImageOnClickListener(new CancelClickListener(presenter));

        return root;
    }

    @Override
    public void loadPage() {
        presenter.showCancelConfirm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to the shared handler, then the request codes below are checked.
        PaymentUtils.handleActivityResult(presenter.fragment, requestCode, resultCode, data);
        if(requestCode == 13000 && resultCode == Activity.RESULT_OK) { //安裝憑證成功
            // Clears the busy flag left by the cancel confirmation before retrying payment
            // creation.
            viewState.inProgress = false;
            presenter.createPayment(); //重刷
        } else if(requestCode == 13000 && resultCode == Activity.RESULT_CANCELED) { //取消安裝憑證
            viewState.inProgress = false;
        } else if (requestCode == 13001 && resultCode == Activity.RESULT_OK) {        //安裝憑證頁面回傳
            // The retried payment's result is forwarded unchanged to this activity's caller as
            // RESULT_OK.
            Serializable serializable = data.getSerializableExtra("CallBackData");          //拿出CallBackData

            Intent returnIntent = new Intent();                                             //回傳CallBackData
            returnIntent.putExtra("CallBackData", serializable);
            presenter.activity.setResult(Activity.RESULT_OK, returnIntent);
            presenter.activity.finish();
        } else if (requestCode == 13001 && resultCode == Activity.RESULT_CANCELED) {  //關閉安裝憑證頁面
            // Closing the payment page without a result closes this page too, leaving the result
            // unset.
            presenter.activity.finish();
        }
    }
}
