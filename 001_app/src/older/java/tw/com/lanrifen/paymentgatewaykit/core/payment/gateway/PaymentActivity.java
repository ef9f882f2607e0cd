/*
 * Runs the payment screen. The launchers store a PaymentUiType and a PaymentGatewayData as extras.
 * onCreate copies them into a PaymentRequestData owned by a PaymentController. The UI type then
 * decides whether a PaymentListFragment, given the gateway data as its argument, is placed in the
 * frame. A back press goes to a showing BaseResultFragment's loadPage before any default handling.
 */
package tw.com.lanrifen.paymentgatewaykit.core.payment.gateway;

import app.payment.cardlist.BaseResultFragment;
import app.payment.cardlist.ToolbarActivity;
import app.payment.builder.PaymentGatewayData;
import app.payment.builder.PaymentUiType;
import app.payment.method.ui.PaymentController;
import app.payment.list.PaymentListFragment;
import app.payment.model2.PaymentRequestData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityPaymentBinding;

/**
 * 付款頁。
 */
public class PaymentActivity extends ToolbarActivity {

    /**
     * Starts from an activity, so that activity's onActivityResult receives requestCode. The extra
     * keys must match the ones onCreate reads.
     */
    public static void start(
            Activity activity
            , PaymentUiType paymentUiType
            , PaymentGatewayData requestData
            , int requestCode
    ) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("PaymentUIType", paymentUiType);
        intent.putExtra("PaymentGatewayData", requestData);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Fragment variant: the given fragment receives the result, while activity only builds the
     * intent and disables the transition animation.
     */
    public static void start(
            Activity activity
            , Fragment fragment
            , PaymentUiType paymentUiType
            , PaymentGatewayData requestData
            , int requestCode
    ) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("PaymentUIType", paymentUiType);
        intent.putExtra("PaymentGatewayData", requestData);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Created fresh in each onCreate and handed to the controller; the extras are then written
     * through presenter.requestData.
     */
    public PaymentRequestData requestData;
    public PaymentController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_payment);
        findToolbar();
        requestData = new PaymentRequestData();
        presenter = new PaymentController(this, requestData);
        Bundle bundle = getIntent().getExtras();
        if (presenter != null) {
            if (bundle != null){
                // Each extra is applied only when present; a missing one leaves that field as the
                // new PaymentRequestData had it.
                Serializable sdkSettings = bundle.getSerializable("PaymentUIType");
                if (sdkSettings != null) {
                    presenter.requestData.paymentUiType = (PaymentUiType) sdkSettings;
                }
                // This local requestData shadows the field of the same name, so the cast value
                // reaches the request only through presenter.requestData.gatewayData.
                Serializable requestData = bundle.getSerializable("PaymentGatewayData");
                if (requestData != null) {
                    presenter.requestData.gatewayData = (PaymentGatewayData) requestData;
                }
            }
            // 前兩種 PaymentUIType 都顯示付款列表
            switch (presenter.requestData.paymentUiType.ordinal()) {
                // Ordinals 0 and 1 share the list page, which ties behaviour to the declaration
                // order in PaymentUiType. For example, ordinal 2 falls to default, adds no
                // fragment, and leaves the frame empty.
                case 0:
                case 1: {
                    Fragment fragment = new PaymentListFragment();
                    Bundle args = new Bundle();
                    // Only the gateway data goes to the fragment; the UI type stays on the
                    // activity's request.
                    args.putSerializable("PaymentGatewayData", presenter.requestData.gatewayData);
                    fragment.setArguments(args);
                    presenter.activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frameLayout, fragment, PaymentListFragment.TAG)
                            .commit();
                    break;
                }
                default:
                    break;
            }
        } else {
            throw null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A BaseResultFragment in the frame takes over back by reloading its page. Any other
        // fragment, or none, lets the default back handling close or pop as usual.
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
}
