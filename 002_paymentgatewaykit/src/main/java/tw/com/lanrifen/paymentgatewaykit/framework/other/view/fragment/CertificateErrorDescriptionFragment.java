/*
 * Shows the certificate error description and routes what follows. onCreateView binds a
 * PaymentParamsModel and a CertificateErrorPresenter to the layout, loads the
 * "CertificateErrorData" params into the model, and configures the host activity's toolbar, status
 * bar colour and close button. Closing through the button or the back key goes to the presenter's
 * cancel confirmation. onActivityResult handles request 13000 by clearing the loading flag and
 * retrying the payment on success. Request 13001 forwards "CallBackData" as the host's result and
 * finishes it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCertificateErrorDescriptionBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.other.PaymentParams;
import tw.com.lanrifen.paymentgatewaykit.framework.other.model.PaymentParamsModel;
import tw.com.lanrifen.paymentgatewaykit.framework.other.presenter.CancelPaymentClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.other.presenter.CertificateErrorPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.CertificateErrorActivity;

/**
 * 憑證錯誤頁
 */
public class CertificateErrorDescriptionFragment extends BaseFragment {

    public PgSdkFragmentCertificateErrorDescriptionBinding binding;
    public PaymentParamsModel model;
    public CertificateErrorPresenter presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_certificate_error_description, container, false);

        model = new PaymentParamsModel();
        // The cast requires a CertificateErrorActivity host; any other activity throws
        // ClassCastException here.
        presenter = new CertificateErrorPresenter((CertificateErrorActivity) getActivity(), this, model);
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View view = binding.getRoot();
        //透過傳遞參數，取得外層所傳入的值
        Bundle certificateErrorData;
        Serializable serializable;
        if ((certificateErrorData = getArguments()) != null
                && (serializable = certificateErrorData.getSerializable("CertificateErrorData")) != null) {
            presenter.model.paymentParams = (PaymentParams) serializable;
        }

        // Relies on the activity having set toolbar in its onCreate before adding this fragment.
        CertificateErrorActivity activity = presenter.activity;
        //顯示Toolbar並設置相關物件
        //設定工具列文字
        activity.toolbar.setTitleText(activity.getString(R.string.pg_sdk_certificate_error_description_title));
        //設定工具列文字顏色
        activity.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        //設定工具列右邊圖片
        activity.toolbar.setRightImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_close_white));
        //設定工具列右邊圖片是否顯示
        activity.toolbar.setRightImageVisibility(View.VISIBLE);

        // 從外部參數中讀取 topBarColor 設定狀態列顏色
        String topBarColor = PrefsUtil.getThemeColor(activity);
        // Color.parseColor throws if the stored theme colour is not a parseable colour string such
        // as "#RRGGBB".
        activity.setStatusBarColor(Color.parseColor(topBarColor));

        //設定工具列右邊圖片點按事件
        activity.toolbar.setRightImageOnClickListener(new CancelPaymentClickListener(presenter));

        return view;
    }

    @Override
    public final void handleClose() {
        // Called by CertificateErrorActivity.onBack, so the back key asks for cancel confirmation
        // instead of finishing at once.
        presenter.showCancelConfirm();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 13000 with RESULT_OK clears the loading flag and retries the payment; with
        // RESULT_CANCELED it only clears the flag.
        if (requestCode == 13000 && resultCode == Activity.RESULT_OK) {
            presenter.fragment.loadingState.value = false;
            presenter.retryPayment();
        } else if (requestCode == 13000 && resultCode == Activity.RESULT_CANCELED) {
            presenter.fragment.loadingState.value = false;
        } else if (requestCode == 13001 && resultCode == Activity.RESULT_OK) {
            // 13001 with RESULT_OK passes the returned "CallBackData" on unchanged as the host's
            // OK result, then finishes it.
            Serializable serializable = data.getSerializableExtra("CallBackData");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CallBackData", serializable);

            presenter.activity.setResult(Activity.RESULT_OK, returnIntent);
            presenter.activity.finish();
        } else if (requestCode == 13001 && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled 13001 finishes without setting a result; any other code or result
            // combination is ignored.
            presenter.activity.finish();
        }
    }

}
