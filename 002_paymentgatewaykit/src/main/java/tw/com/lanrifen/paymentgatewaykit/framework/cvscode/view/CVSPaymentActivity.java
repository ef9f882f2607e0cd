/*
 * Hosts the convenience-store payment flow: start packs the view config, order, CVS data, payment
 * type, callback and single-pay-type flag into intent extras, and onCreate unpacks them into a
 * CvsCodeState owned by a CVSPaymentPresenter. From the payment type's ordinal and the
 * single-pay-type flag, onCreate does one of two things. It either submits a CvsPaymentRequestTask
 * on the presenter's executor behind a loading dialog, or it places a confirm fragment in
 * frameLayout. Fragments reach back through presenter.activity for the toolbar and theme. Close
 * requests are routed to whichever BaseFragment sits in frameLayout.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.ui.animation.ActivityAnimator;
import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCvsPaymentBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeState;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CvsPaymentRequestTask;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSPaymentPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CVSBarcodeConfirmFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsCodeConfirmFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.listener.CvsCodeListener;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsBarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsPaymentType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/**
 * Implements CvsCodeListener so the hosted screens can recolor the top edge view and ask the
 * activity to close.
 */
public class CVSPaymentActivity extends BaseActivity implements CvsCodeListener {

    /**
     * Set in onCreate before anything reads it; used by the edge-to-edge binding and
     * setTopViewColor.
     */
    public PgSdkActivityCvsPaymentBinding binding;
    /**
     * Holds the shared CvsCodeState as model, plus the payment type, API client and executor that
     * onCreate uses.
     */
    public CVSPaymentPresenter presenter;

    /**
     * Launches this screen for a result from the given fragment, so the result comes back to that
     * fragment's onActivityResult with requestCode; activity supplies the intent context and the
     * transition animation.
     */
    public static void start(Activity activity,
                             Fragment fragment,
                             ViewConfigData dataStore,
                             PaymentRequestInfo order,
                             CvsBarcodeInfo payment,
                             CvsPaymentType paymentType,
                             SdkCallback sdkCallback,
                             boolean isOnlyOne,
                             int requestCode) {

        Intent intent = new Intent(activity, CVSPaymentActivity.class);
        // Extra keys here must match the ones read in onCreate; ViewConfigData travels as a
        // Parcelable, the other values as Serializable ones.
        intent.putExtra("ViewConfigData", dataStore);
        intent.putExtra("OrderData", order);
        intent.putExtra("CVSData", payment);
        intent.putExtra("CVSType", paymentType);
        intent.putExtra("SDKCallBack", sdkCallback);
        intent.putExtra("isOnlyOnePayType", isOnlyOne);
        fragment.startActivityForResult(intent, requestCode);

        ActivityAnimator.animateStart(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.apply(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_cvs_payment);

        // The confirm and result fragments read toolbarLayout to set the title, colors and back
        // button. It must be assigned before any fragment view is created, and the fragment
        // commits below only run after onCreate returns.
        toolbarLayout = findViewById(R.id.toolbarLayout);

        // The inset listener is bound to the top, bottom, left and right edge views only when
        // edge-to-edge is enabled.
        if (AppConfig.isEdgeToEdgeEnabled()) {
            EdgeToEdgeListenerBinder.bind(
                    this,
                    this.getWindow().getDecorView(),
                    new TopBarComponent(binding.topView, binding.topLeftView, binding.topRightView),
                    binding.bottomView,
                    binding.leftView,
                    binding.rightView
            );
        }

        // One state object, filled from the extras below and shared through the presenter with the
        // request task and fragments.
        CvsCodeState model = new CvsCodeState();
        presenter = new CVSPaymentPresenter(this, model);

        // 畫面收到的資料
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            {
                // Checked with instanceof because ViewConfigData is read as a Parcelable; a
                // missing or foreign value leaves the field unset.
                Parcelable tmp = bundle.getParcelable("ViewConfigData");
                if (tmp instanceof ViewConfigData) {
                    presenter.model.viewConfigData = (ViewConfigData) bundle.getParcelable("ViewConfigData");
                }
            }
            {
                // Each extra is copied only when present, so an absent extra keeps the
                // CvsCodeState default; a present value of the wrong type throws
                // ClassCastException.
                Serializable tmp = bundle.getSerializable("OrderData");
                if (tmp != null) {
                    presenter.model.order = (PaymentRequestInfo) tmp;
                }
            }
            {
                Serializable tmp = bundle.getSerializable("CVSData");
                if (tmp != null) {
                    presenter.model.cvsData = (CvsBarcodeInfo) tmp;
                }
            }
            {
                Serializable tmp = bundle.getSerializable("CVSType");
                if (tmp != null) {
                    presenter.paymentType = (CvsPaymentType) tmp;
                }
            }
            {
                Serializable tmp = bundle.getSerializable("SDKCallBack");
                if (tmp != null) {
                    presenter.model.callback = (SdkCallback) tmp;
                }
            }
            {
                // putExtra stored the boolean boxed, so it reads back as a Serializable Boolean.
                Serializable tmp = bundle.getSerializable("isOnlyOnePayType");
                if (tmp != null) {
                    presenter.model.isOnlyOnePayType = (Boolean) tmp;
                }
            }
        }

        // app基礎設定
        ViewConfigData viewConfigData = presenter.model.viewConfigData;
        // Orientation is applied only when a view config arrived.
        if (viewConfigData != null) {
            EdgeToEdgeListenerBinder.applyConfig(presenter.activity, viewConfigData.orientation);
        }
        // Created before the single-pay-type branch below submits its request.
        presenter.apiClient = new PaymentGatewayApi(presenter.activity);

        // With a single pay type the payment request is sent at once; otherwise the confirm screen is shown
        int ordinal = presenter.paymentType.ordinal();
        // Runs only on first creation: after recreation the fragment manager restores the fragment
        // in frameLayout, so neither the request nor the fragment is repeated. Ordinal 0 is the
        // code path and ordinal 1 the barcode path; any other ordinal shows nothing here.
        if (savedInstanceState == null && ordinal == 0) {
            CvsCodeState state = presenter.model;
            if (state.isOnlyOnePayType) {
                // cvsData is dereferenced here, so CVSData must have been passed whenever
                // isOnlyOnePayType is true.
                String param = state.cvsData.cvsPayToken;
                // The dialog is shown on the main thread before submission and handed to the task
                // along with the token.
                ProgressDialog dialog = LoadingDialogs.create(presenter.activity);
                dialog.show();
                presenter.executor.submit(new CvsPaymentRequestTask(presenter, param, dialog));
            } else {
                // The confirm fragment receives order, CVS data and callback under the same keys
                // it reads back, and replaces whatever frameLayout holds.
                FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
                Fragment fragment = new CvsCodeConfirmFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("OrderData", state.order);
                arguments.putSerializable("CVSData", state.cvsData);
                arguments.putSerializable("SDKCallBack", state.callback);
                fragment.setArguments(arguments);
                transaction.replace(R.id.frameLayout, fragment,
                        "tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.c").commit();
            }
        } else if (savedInstanceState == null && ordinal == 1) {
            // Same flow as the code path, but it sends barcodePayToken and shows the barcode confirm
            // fragment.
            CvsCodeState state = presenter.model;
            if (state.isOnlyOnePayType) {
                String param = state.cvsData.barcodePayToken;
                ProgressDialog dialog = LoadingDialogs.create(presenter.activity);
                dialog.show();
                presenter.executor.submit(new CvsPaymentRequestTask(presenter, param, dialog));
            } else {
                FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
                Fragment fragment = new CVSBarcodeConfirmFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("OrderData", state.order);
                arguments.putSerializable("CVSData", state.cvsData);
                arguments.putSerializable("SDKCallBack", state.callback);
                fragment.setArguments(arguments);
                transaction.replace(R.id.frameLayout, fragment,
                        "tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.a").commit();
            }
        }
    }

    /**
     * Colors the top edge view that the inset binding above manages.
     */
    @Override
    public void setTopViewColor(int color) {
        binding.topView.setBackgroundColor(color);
    }

    /**
     * Lets the current screen decide how to close. The barcode confirm fragment finishes at once
     * and the barcode result fragment asks through a dialog. With no BaseFragment in frameLayout
     * the activity just finishes.
     */
    @Override
    public void onCloseRequested() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).closeActivity();
        } else {
            finish();
        }
    }
}
