/*
 * Runs the ATM payment flow. startForResult packs the view settings, order, ATM data, callback and
 * single-pay-type flag into an Intent and starts this activity from a fragment. onCreate inflates
 * the layout, binds edge-to-edge insets, builds an AtmPresenter around a fresh AtmOrderModel and
 * copies the extras into that model. On a fresh start with both order and ATM data present, it
 * either submits SendOrderRequestTask on the presenter's executor or shows SelectBankFragment in
 * frameLayout. Back presses go to the BaseFragment in that container when there is one.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.ui.animation.ActivityAnimator;
import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmOrderModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.AtmPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.SendOrderRequestTask;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.SelectBankFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmBankEntry;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public class ATMPaymentActivity extends BaseActivity {

    /**
     * Set in onCreate; the fragments reach the top, bottom and side views through the activity, so
     * it is null before onCreate.
     */
    public PgSdkActivityAtmPaymentBinding binding;

    /**
     * Holds the order model filled from the Intent extras; created in onCreate, so it is null
     * before that.
     */
    public AtmPresenter presenter;

    /**
     * The result goes to the given fragment's onActivityResult, because the fragment is the one
     * that starts the activity; activity only supplies the Intent context and the transition.
     */
    public static void startForResult(Activity activity, Fragment fragment, ViewConfigData settingParam, PaymentRequestInfo orderData, AtmPaymentInfo atmData, SdkCallback sdkCallback, boolean isOnlyOnePayType, int requestCode) {
        Intent intent = new Intent(activity, ATMPaymentActivity.class);

        // Each extra key must match the key that onCreate reads back; ViewConfigData is read with
        // getParcelable, and the rest are read with getSerializable.
        intent.putExtra("ViewConfigData", settingParam);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("ATMData", atmData);
        intent.putExtra("SDKCallBack", sdkCallback);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);

        fragment.startActivityForResult(intent, requestCode);
        ActivityAnimator.applyTransition(activity);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content view is set.
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_atm_payment);

        // toolbar is inherited, and both fragments set its title, icons and listener in
        // onCreateView, so it must be assigned before a fragment is attached.
        toolbar = findViewById(R.id.toolbarLayout);

        // Inset listeners are bound only when the AppConfig flag is on; otherwise the edge views
        // are left as the layout defines them.
        if (AppConfig.isEdgeToEdgeEnabled()) {
            EdgeToEdgeListenerBinder.bind(this,
                getWindow().getDecorView(),
                new TopBarComponent(binding.topView, binding.topLeftView, binding.topRightView),
                binding.bottomView,
                binding.leftView,
                binding.rightView
            );
        }

        AtmOrderModel orderModel = new AtmOrderModel();
        presenter = new AtmPresenter(ATMPaymentActivity.this, orderModel);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The instanceof check also covers a missing key, which yields null.
            Object object = bundle.getParcelable("ViewConfigData");
            if (object instanceof ViewConfigData) {
                presenter.model.settings = (ViewConfigData) bundle.getParcelable("ViewConfigData");
            }
            object = bundle.getSerializable("ATMData");
            if (object != null) {
                presenter.model.paymentResult = (AtmPaymentInfo) object;
            }
            object = bundle.getSerializable("OrderData");
            if (object != null) {
                presenter.model.orderInfo = (PaymentRequestInfo) object;
            }
            object = bundle.getSerializable("SDKCallBack");
            if (object != null) {
                presenter.model.sdkCallback = (SdkCallback) object;
            }
            // The boolean put by startForResult is read back boxed as Boolean; if it is absent,
            // model.loading keeps the model's default.
            object = bundle.getSerializable("isOnlyOnePayType");
            if(object != null){
                presenter.model.loading = (Boolean) object;
            }
        }

        // Orientation is applied only when settings arrived in the extras.
        if (presenter.model.settings != null) {
            EdgeToEdgeListenerBinder.applySettings(presenter.activity, presenter.model.settings.orientation);
        }

        // A new client is created on every onCreate, including recreation after a configuration
        // change.
        presenter.apiClient = new PaymentGatewayApi(presenter.activity);
        // After recreation the FragmentManager restores the shown fragment, so this block runs
        // only on a fresh start, which avoids a second fragment or a second order send. If order
        // or ATM data is missing, the frame stays empty.
        if (savedInstanceState == null && presenter.model.orderInfo != null && presenter.model.paymentResult != null) {
            // A single bank as the only pay type skips the bank picker and sends the order directly
            if (presenter.model.loading && presenter.model.paymentResult.banks.size() == 1){
                // For example, with isOnlyOnePayType true and banks holding exactly one entry,
                // that entry's code is sent; with two entries, the picker is shown instead.
                String bankCode = ((AtmBankEntry) presenter.model.paymentResult.banks.get(0)).code;
                // The dialog is shown here and handed to the task along with the presenter.
                ProgressDialog dialog = LoadingDialogs.create(presenter.activity);
                dialog.show();
                presenter.executor.submit(new SendOrderRequestTask(presenter,bankCode,dialog));
            } else {
                FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
                Fragment mFragment = new SelectBankFragment();
                // These keys match what SelectBankFragment reads; ViewConfigData is not passed on.
                Bundle args = new Bundle();
                args.putSerializable("OrderData", presenter.model.orderInfo);
                args.putSerializable("ATMData", presenter.model.paymentResult);
                args.putSerializable("SDKCallBack", presenter.model.sdkCallback);

                mFragment.setArguments(args);
                transaction.replace(R.id.frameLayout, mFragment, "tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.a").commit();
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void handleBackPressed()
    {
        // Whatever is currently in frameLayout decides the behaviour; an empty container closes
        // the activity.
        Fragment fragmentContainer = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragmentContainer instanceof BaseFragment) {
            ((BaseFragment)fragmentContainer).onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only topView is coloured; the bottom and side views are left untouched.
     */
    @Override
    public final void setTopBackgroundColor(int color) {
        binding.topView.setBackgroundColor(color);
    }
}
