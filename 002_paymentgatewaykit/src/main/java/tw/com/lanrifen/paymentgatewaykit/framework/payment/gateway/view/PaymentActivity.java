/*
 * Hosts the payment flow: onCreate turns on edge-to-edge, inflates the layout, and copies the view
 * config, page type and payment context from the launching intent's extras into the
 * PaymentInitData given to the presenter. It then applies any requested orientation, and for the
 * first two page types it puts a PaymentListFragment into frameLayout. Back presses go to whatever
 * BaseFragment occupies that frame, so the fragment decides whether the screen closes.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;
import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityPaymentBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PageType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentContext;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentInitData;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter.PaymentActivityPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.fragment.PaymentListFragment;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

/**
 * 付款頁面
 */
public class PaymentActivity extends BaseActivity {
    public static int status;
    public PgSdkActivityPaymentBinding binding;
    public PaymentActivityPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge to Edge 處理（在 super.onCreate 之前）
        EdgeToEdgeHelper.enable(this);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_payment);
        // The toolbar is looked up only after setContentView, since findViewById has no hierarchy
        // to search before then. The fragment's onCreateView later styles it through
        // activity.toolbarLayout.
        toolbarLayout = (ToolbarLayout) findViewById(R.id.toolbarLayout);

        // Edge to Edge 監聽器設定
        if (AppConfig.isEdgeToEdgeEnabled()) {
            EdgeToEdgeListenerBinder.bind(
                    this,
                    getWindow().getDecorView(),
                    new TopBarComponent(binding.topView, binding.topLeftView, binding.topRightView),
                    binding.bottomView,
                    binding.leftView,
                    binding.rightView
            );
        }

        PaymentInitData paymentInitData = new PaymentInitData();
        // The presenter gets paymentInitData before the extras are read. The fields are filled in
        // afterwards on that same object, and the code below reads them back through
        // presenter.initData.
        presenter = new PaymentActivityPresenter(this, paymentInitData);

        Bundle bun = this.getIntent().getExtras();
        if(bun != null){
            // The instanceof test also rejects null, so a missing or differently typed
            // ViewConfigData leaves viewConfig unset, and the orientation step below is then
            // skipped.
            if(bun.getParcelable("ViewConfigData") instanceof ViewConfigData){
                paymentInitData.viewConfig = (ViewConfigData) bun.getParcelable("ViewConfigData");
            }
            // A missing page type or payment context leaves that field as the PaymentInitData
            // constructor left it.
            Serializable uiType = bun.getSerializable("PaymentUIType");
            if(uiType != null){
                paymentInitData.gatewayData = (PageType) uiType;
            }
            Serializable paymentData = bun.getSerializable("PaymentGatewayData");
            if(paymentData != null){
                paymentInitData.paymentData = (PaymentContext) paymentData;
            }
        }

        // 依設定套用螢幕方向
        if (presenter.initData.viewConfig != null) {
            EdgeToEdgeListenerBinder.applyOrientation(presenter.activity, presenter.initData.viewConfig.orientation);
        }

        // 前兩種頁面類型顯示付款方式選擇頁
        int ordinal = presenter.initData.gatewayData.ordinal();
        // This compares ordinals, so the choice depends on the declaration order of PageType's
        // constants; reordering them changes which page types get the list.
        if (ordinal == 0 || ordinal == 1) {
            ViewConfigData viewConfig = presenter.initData.viewConfig;
            // The fragment always receives a ViewConfigData; when the intent had none, a fresh one
            // with orientation Unknown is sent instead.
            if (viewConfig == null) {
                viewConfig = new ViewConfigData();
                viewConfig.orientation = OrientationType.Unknown;
            }
            FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new PaymentListFragment();
            Bundle args = new Bundle();
            args.putParcelable("ViewConfigData", viewConfig);
            args.putSerializable("PaymentGatewayData", presenter.initData.paymentData);
            fragment.setArguments(args);
            // replace removes any fragment already in frameLayout, and handleBackPressed later
            // finds this one by that container id. commit is asynchronous, so the fragment is
            // attached once the transaction runs.
            transaction.replace(R.id.frameLayout, fragment,
                    "tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.fragment.a").commit();
        }
    }

    @Override
    public final void setTopViewColor(int color) {
        // Colors the same topView that was handed to TopBarComponent for edge-to-edge handling.
        binding.topView.setBackgroundColor(color);
    }

    @Override
    public final void handleBackPressed(){
        // A BaseFragment in frameLayout handles back itself; the payment list shows its cancel
        // dialog instead of closing. An empty frame, as when the page type skipped the list,
        // finishes the activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).handleBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the call to the superclass; request-code handling lives in
        // PaymentListFragment.onActivityResult.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
