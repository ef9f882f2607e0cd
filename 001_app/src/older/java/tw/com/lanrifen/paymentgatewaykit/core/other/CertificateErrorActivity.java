/*
 * Displays certificate error details. A launcher overload puts a CertificateErrorData into the
 * intent. onCreate copies it into a CertificateErrorHolder reached through a
 * CertificateErrorController, and a CertificateErrorFragment receives it as an argument and fills
 * the frame. While that fragment is a BaseResultFragment, a back press goes to its loadPage.
 * onActivityResult adds nothing beyond the superclass.
 */
package tw.com.lanrifen.paymentgatewaykit.core.other;

import app.payment.cardlist.BaseResultFragment;
import app.payment.cardlist.ToolbarActivity;
import app.certificate.CertificateErrorData;
import app.certificate.model.CertificateErrorHolder;
import app.certificate.presenter.CertificateErrorController;
import app.certificate.view.CertificateErrorFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBinding;

/**
 * 憑證錯誤訊息
 */
public class CertificateErrorActivity extends ToolbarActivity {

    /**
     * The result for requestCode returns to the calling activity; the next overload routes it to a
     * fragment instead.
     */
    public static void start(
            Activity activity
            , int requestCode
            , CertificateErrorData data
    ) {
        Intent intent = new Intent(activity, CertificateErrorActivity.class);
        intent.putExtra("CertificateErrorData", data);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * activity only builds the intent and turns off the transition; fragment is the one that
     * receives the result.
     */
    public static void start(
            Activity activity
            , Fragment fragment
            , int requestCode
            , CertificateErrorData data
    ) {
        Intent intent = new Intent(activity, CertificateErrorActivity.class);
        intent.putExtra("CertificateErrorData", data);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }
    /**
     * A fresh holder is created in each onCreate and handed to the controller. The error data is
     * then read and written through presenter.holder.
     */
    public CertificateErrorHolder errorData;
    public CertificateErrorController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityCertificateErrorBinding binding = DataBindingUtil.setContentView(this
                , R.layout.pg_sdk_activity_certificate_error);
        errorData = new CertificateErrorHolder();
        presenter = new CertificateErrorController(this, errorData);
        findToolbar();
        Bundle bundle = getIntent().getExtras();
        if (presenter != null) {
            if (bundle != null) {
                // A missing extra leaves holder.data unchanged, yet the fragment below is still
                // created and given that value.
                Serializable data = bundle.getSerializable("CertificateErrorData");
                if (data != null) {
                    presenter.holder.data = (CertificateErrorData) data;
                }
            }
            // The fragment is added whether or not any extra was found, so the frame is filled on
            // every pass through onCreate.
            Fragment fragment = new CertificateErrorFragment();
            Bundle args = new Bundle();
            args.putSerializable("CertificateErrorData", presenter.holder.data);
            fragment.setArguments(args);
            presenter.activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, fragment, CertificateErrorFragment.TAG)
                    .commit();
        } else {
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // Only a BaseResultFragment in the frame consumes back by reloading its page; otherwise
        // the activity handles back as usual.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment != null) {
            if (fragment instanceof BaseResultFragment) {
                BaseResultFragment baseFragment = (BaseResultFragment) fragment;
                baseFragment.loadPage();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * No handling of its own; results go entirely to the superclass implementation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
