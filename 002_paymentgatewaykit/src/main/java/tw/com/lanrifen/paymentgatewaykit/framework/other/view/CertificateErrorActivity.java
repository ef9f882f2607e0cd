/*
 * Hosts the certificate error screen. onCreate builds the binding and a presenter around a
 * CertificateErrorModel, reads an optional ViewConfigData and the "CertificateErrorData"
 * PaymentParams from the intent extras into that model, applies the configured orientation, and
 * then shows a CertificateErrorDescriptionFragment with those params. The fragment reaches back
 * into this activity through the presenter for the toolbar and the result. The back key is handed
 * to the fragment's handleClose when the current fragment is a BaseFragment.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.other.PaymentParams;
import tw.com.lanrifen.paymentgatewaykit.framework.other.model.CertificateErrorModel;
import tw.com.lanrifen.paymentgatewaykit.framework.other.presenter.CertificateErrorBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.fragment.CertificateErrorDescriptionFragment;

/**
 * 憑證錯誤頁
 */
public class CertificateErrorActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance; this class never assigns it.
     */
    public static int defaultTitleColor;

    public PgSdkActivityCertificateErrorBinding binding;
    public CertificateErrorBinding presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the edge-to-edge window setup is in place before the base
        // activity's own creation runs.
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_certificate_error);
        CertificateErrorModel model = new CertificateErrorModel();
        // Later steps read the model and the activity back through this presenter
        // (presenter.model, presenter.activity), so it must exist before the extras are parsed.
        presenter = new CertificateErrorBinding(this, model);
        // The description fragment uses activity.toolbar when it creates its view, so this must be
        // set before the fragment transaction below runs.
        toolbar = findViewById(R.id.toolbarLayout);

        // Edge-to-Edge 自動適配，僅注入介面（由 Feature Flag 決定是否啟用）
        if (AppConfig.isEdgeToEdgeEnabled()) {
            // Insets listeners are attached only when the feature flag is on; otherwise the top,
            // bottom and side views keep their layout sizes.
            EdgeToEdgeListenerBinder.bind(
                this,
                getWindow().getDecorView(),
                new TopBarComponent(binding.topView, binding.topLeftView, binding.topRightView),
                binding.bottomView,
                binding.leftView,
                binding.rightView
            );
        }

        //透過傳遞參數，取得外層所傳入的值
        Bundle certificateErrorData;
        if ((certificateErrorData = getIntent().getExtras()) != null) {
            // The instanceof check also rejects a missing key, since null is never an instance, so
            // viewConfigData stays null unless a ViewConfigData was passed.
            if (certificateErrorData.getParcelable("ViewConfigData") instanceof ViewConfigData) {
                presenter.model.viewConfigData = (ViewConfigData) certificateErrorData.getParcelable("ViewConfigData");
            }
            Serializable serializable;
            // A non-null value is cast straight to PaymentParams, so any other Serializable under
            // this key throws ClassCastException.
            if ((serializable = certificateErrorData.getSerializable("CertificateErrorData")) != null) {
                presenter.model.certificateErrorData = (PaymentParams) serializable;
            }
        }

        // 應用 ViewConfigData
        ViewConfigData viewConfigData;
        // Orientation is applied only when a ViewConfigData arrived; otherwise the activity keeps
        // its default orientation.
        if ((viewConfigData = presenter.model.viewConfigData) != null) {
            EdgeToEdgeListenerBinder.applyViewConfig(presenter.activity, viewConfigData.orientation);
        }

        // May still be null when the extras lacked the key; the fragment then receives a null
        // argument and leaves its paymentParams unset.
        PaymentParams paymentParams = presenter.model.certificateErrorData;
        //加入錯誤說明頁Fragment
        Fragment fragment = new CertificateErrorDescriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable("CertificateErrorData", paymentParams);
        fragment.setArguments(args);

        presenter.activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment, "tw.com.lanrifen.paymentgatewaykit.framework.other.view.fragment.a")
                .commit();

    }

    //返回鍵
    @Override
    public final void onBack() {
        // When a BaseFragment such as the description fragment is shown, it decides how to close,
        // for example by asking for cancel confirmation; only otherwise does the activity finish
        // directly.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).handleClose();
        } else {
            finish();
        }
    }

    /**
     * Only calls super; the 13000 and 13001 results are handled in
     * CertificateErrorDescriptionFragment, not here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 設定toolbar背景顏色
     *
     * @param color
     */
    @Override
    public final void setToolbarColor(int color) {
        // topView is the same view given to TopBarComponent as the top bar, so this colours the
        // area behind the toolbar.
        binding.topView.setBackgroundColor(color);
    }

}
