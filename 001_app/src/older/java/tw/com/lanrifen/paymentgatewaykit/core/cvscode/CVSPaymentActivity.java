/*
 * Hosts the convenience-store payment confirmation screen. The static launcher puts the order,
 * store data, store type and result converter into intent extras. onCreate unpacks them into a
 * CvsRequestData that a CvsPaymentHolder owns. The store type's ordinal then picks which
 * confirmation fragment fills the frame, and that fragment gets the order, store data and
 * converter back as arguments. A back press goes to a showing BaseResultFragment's loadPage; in
 * every other case the default back handling runs.
 */
package tw.com.lanrifen.paymentgatewaykit.core.cvscode;

import app.payment.cardlist.BaseResultFragment;
import app.payment.cardlist.ToolbarActivity;
import app.payment.callback.ResultConverter;
import app.cvs.controller.CvsPaymentHolder;
import app.cvs.fragment.CvsBarcodeConfirmFragment;
import app.cvs.fragment.CvsCodeConfirmFragment;
import app.cvs.model.CvsRequestData;
import app.payment.builder.CvsData;
import app.payment.builder.CvsType;
import app.payment.builder.OrderData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCvsPaymentBinding;

public class CVSPaymentActivity extends ToolbarActivity {

    /**
     * onCreate passes this instance to the CvsPaymentHolder constructor, then fills the request
     * through presenter.requestData.
     */
    public CvsRequestData requestData;
    public CvsPaymentHolder presenter;

    /**
     * Launches through the fragment, so that fragment's onActivityResult receives requestCode;
     * activity only builds the intent and suppresses the transition. The extra keys here must
     * match the ones onCreate reads.
     */
    public static void start(
            Activity activity
            , Fragment fragment
            , OrderData orderData
            , CvsData cvsData
            , CvsType cvsType
            , ResultConverter callBack
            , int requestCode
    ) {
        Intent intent = new Intent(activity, CVSPaymentActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CVSData", cvsData);
        intent.putExtra("CVSType", cvsType);
        intent.putExtra("SDKCallBack", callBack);
        fragment.startActivityForResult(intent, requestCode);
        // Passing 0 for both enter and exit animations makes the screen switch without any
        // transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityCvsPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_cvs_payment);
        findToolbar();
        requestData = new CvsRequestData();
        presenter = new CvsPaymentHolder(this, requestData);
        Bundle bundle = getIntent().getExtras();
        if (presenter != null) {
            if (bundle != null) {
                // Each extra is copied only when present, so a missing key leaves that field of
                // the request as it already was.
                Serializable orderData = bundle.getSerializable("OrderData");
                if (orderData != null) {
                    presenter.requestData.orderData = (OrderData) orderData;
                }
                Serializable cvsData = bundle.getSerializable("CVSData");
                if (cvsData != null) {
                    presenter.requestData.cvsData = (CvsData) cvsData;
                }
                Serializable cvsType = bundle.getSerializable("CVSType");
                if (cvsType != null) {
                    presenter.cvsType = (CvsType) cvsType;
                }
                Serializable callBack = bundle.getSerializable("SDKCallBack");
                if (callBack != null) {
                    presenter.requestData.callBack = (ResultConverter) callBack;
                }
            }
            // 依 CVSType 的順序選擇要顯示的確認頁
            switch (presenter.cvsType.ordinal()) {
                // Ordinal 0 shows the barcode page and ordinal 1 the code page. This ties the
                // pages to the declaration order in CvsType, so reordering its constants swaps the
                // pages. Any third or later constant reaches default and leaves the frame empty.
                case 0: {
                    Fragment fragment = new CvsBarcodeConfirmFragment();
                    Bundle args = new Bundle();
                    // Sending the values as fragment arguments lets the fragment read them again
                    // after the fragment manager recreates it.
                    args.putSerializable("OrderData", presenter.requestData.orderData);
                    args.putSerializable("CVSData", presenter.requestData.cvsData);
                    args.putSerializable("SDKCallBack", presenter.requestData.callBack);
                    fragment.setArguments(args);
                    // replace drops whatever fragment is already in the frame and tags the new one
                    // so it can be looked up by its TAG.
                    presenter.activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frameLayout, fragment, CvsBarcodeConfirmFragment.TAG)
                            .commit();
                    break;
                }
                case 1: {
                    Fragment fragment = new CvsCodeConfirmFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("OrderData", presenter.requestData.orderData);
                    args.putSerializable("CVSData", presenter.requestData.cvsData);
                    args.putSerializable("SDKCallBack", presenter.requestData.callBack);
                    fragment.setArguments(args);
                    presenter.activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frameLayout, fragment, CvsCodeConfirmFragment.TAG)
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
    public void onBackPressed() {
        // Only a BaseResultFragment in the frame intercepts back, running loadPage instead of
        // closing the activity. Any other fragment, or an empty frame, falls through to the
        // default behaviour.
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
