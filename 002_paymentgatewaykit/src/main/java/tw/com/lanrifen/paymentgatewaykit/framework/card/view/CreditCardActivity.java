/*
 * Hosts the card payment flow as a series of fragments in one frameLayout container. The start
 * methods pack the order, the UI config or UnionPay token, the payment type and the SDK callback
 * into extras. onCreate copies whichever are present into the model through PresenterState and, on
 * first creation only, places UnionPayFragment or CreditCardFragment. Later steps call
 * showCreditCardResult, showOrderResult or handlePaymentResult to swap in the installment, order
 * result or 3-D Secure web view fragment, passing their data in argument bundles. Back presses go
 * to the current fragment when it is a BaseFragment.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormData;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.PresenterState;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CardPaymentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardInstallmentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.ThreeDSecureWebViewFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.UnionPayFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.listener.CardViewListener;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentRange;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentUiConfig;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.UnionPayToken;

public class CreditCardActivity extends BaseActivity implements CardViewListener {

    /**
     * Built in onCreate around this activity and model. onCreate writes the launch extras through
     * presenterState.model and reads the activity from it.
     */
    public PresenterState presenterState;
    public CardFormData model;

    /**
     * Uses activity.startActivityForResult, so the result returns to the activity. No
     * ViewConfigData is passed, so onCreate skips the edge-to-edge setup.
     */
    public static void start(Activity activity, PaymentRequestInfo orderData, PaymentUiConfig creditCardData, PaymentMethodType paymentType, SdkCallback callback, int requestCode) {
        Intent i = new Intent(activity, CreditCardActivity.class);
        i.putExtra("OrderData", orderData);
        i.putExtra("CreditCardData", creditCardData);
        i.putExtra("CreditCardPaymentType", paymentType);
        i.putExtra("SDKCallBack", callback);
        activity.startActivityForResult(i, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * fragment.startActivityForResult routes the result to that fragment's onActivityResult, while
     * the transition override still goes through the activity.
     */
    public static void start(Activity activity, Fragment fragment, ViewConfigData viewConfigData, PaymentRequestInfo orderData, PaymentUiConfig creditCardData, PaymentMethodType paymentType, SdkCallback callback, boolean isOnlyOnePayType, int requestCode) {
        Intent i = new Intent(activity, CreditCardActivity.class);
        i.putExtra("ViewConfigData", viewConfigData);
        i.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        i.putExtra("OrderData", orderData);
        i.putExtra("CreditCardData", creditCardData);
        i.putExtra("CreditCardPaymentType", paymentType);
        i.putExtra("SDKCallBack", callback);
        fragment.startActivityForResult(i, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same as start with a fragment; every argument is passed through unchanged.
     */
    public static void startForResult(Activity activity, Fragment fragment, ViewConfigData viewConfigData, PaymentRequestInfo orderData, PaymentUiConfig creditCardData, PaymentMethodType paymentType, SdkCallback callback, boolean isOnlyOnePayType, int requestCode) {
        start(activity, fragment, viewConfigData, orderData, creditCardData, paymentType, callback, isOnlyOnePayType, requestCode);
    }

    /**
     * UnionPay launches pass UnionPayToken instead of PaymentUiConfig; onCreate chooses
     * UnionPayFragment only when paymentType is UNION_PAY.
     */
    public static void startForUnionPay(Activity activity, Fragment fragment, PaymentRequestInfo orderData, UnionPayToken unionPayData, PaymentMethodType paymentType, SdkCallback callback, int requestCode) {
        // No CreditCardData or ViewConfigData extras are set here, so onCreate does not assign
        // paymentConfig or cardData.
        Intent i = new Intent(activity, CreditCardActivity.class);
        i.putExtra("OrderData", orderData);
        i.putExtra("UnionPayData", unionPayData);
        i.putExtra("CreditCardPaymentType", paymentType);
        i.putExtra("SDKCallBack", callback);
        fragment.startActivityForResult(i, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PgSdkActivityCreditCardBinding b = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_card);
        model = new CardFormData();
        // Created before the extras are read, because every assignment below goes through
        // presenterState.model.
        presenterState = new PresenterState(this, model);
        setupToolbar();

        // 將傳入的資料存入Model
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // instanceof is false for null, so a missing or differently typed ViewConfigData
            // leaves cardData unset instead of throwing.
            if (extras.getParcelable("ViewConfigData") instanceof ViewConfigData) {
                presenterState.model.cardData = (ViewConfigData) extras.getParcelable("ViewConfigData");
            }
            // The remaining extras are cast directly. Each is copied only when present, and a
            // value of another type throws ClassCastException.
            Serializable orderData = extras.getSerializable("OrderData");
            if (orderData != null) {
                presenterState.model.paymentRequest = (PaymentRequestInfo) orderData;
            }
            Serializable creditCardData = extras.getSerializable("CreditCardData");
            if (creditCardData != null) {
                presenterState.model.paymentConfig = (PaymentUiConfig) creditCardData;
            }
            Serializable paymentType = extras.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenterState.model.paymentMode = (PaymentMethodType) paymentType;
            }
            Serializable callback = extras.getSerializable("SDKCallBack");
            if (callback != null) {
                presenterState.model.apiResult = (SdkCallback) callback;
            }
            Serializable unionPayData = extras.getSerializable("UnionPayData");
            if (unionPayData != null) {
                presenterState.model.paymentRule = (UnionPayToken) unionPayData;
            }
        }

        // Edge-to-edge handling needs the orientation from ViewConfigData, which only the fragment
        // start overload supplies.
        if (presenterState.model.cardData != null) {
            EdgeToEdgeListenerBinder.applySettings(presenterState.activity, presenterState.model.cardData.orientation);
        }

        // 依付款類型設定Fragment
        if (savedInstanceState == null && presenterState.model.paymentMode.equals(PaymentMethodType.UNION_PAY)) {
            // The paymentType check above throws if PaymentMethodType was not passed, because
            // the model field is then never assigned.
            FragmentTransaction transaction = presenterState.activity.getSupportFragmentManager().beginTransaction();
            // savedInstanceState is null only on first creation; after recreation the
            // FragmentManager restores whichever step fragment was showing, so nothing is added
            // again. The UnionPay fragment gets UnionPayData where the card form gets
            // CreditCardData.
            Fragment fragment = new UnionPayFragment();
            Bundle args = new Bundle();
            args.putSerializable("OrderData", presenterState.model.paymentRequest);
            args.putSerializable("UnionPayData", presenterState.model.paymentRule);
            args.putSerializable("CreditCardPaymentType", presenterState.model.paymentMode);
            args.putSerializable("SDKCallBack", presenterState.model.apiResult);
            fragment.setArguments(args);
            transaction.replace(R.id.frameLayout, fragment, UnionPayFragment.TAG).commit();
        } else if (savedInstanceState == null) {
            // Every payment type other than UNION_PAY starts with the card entry form.
            FragmentTransaction transaction = presenterState.activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new CreditCardFragment();
            Bundle args = new Bundle();
            args.putSerializable("OrderData", presenterState.model.paymentRequest);
            args.putSerializable("CreditCardData", presenterState.model.paymentConfig);
            args.putSerializable("CreditCardPaymentType", presenterState.model.paymentMode);
            args.putSerializable("SDKCallBack", presenterState.model.apiResult);
            fragment.setArguments(args);
            transaction.replace(R.id.frameLayout, fragment, CreditCardFragment.TAG).commit();
        }

        // 停用自動填入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keeps autofill off the whole view tree, including the card fields.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

    }

    @Override
    public void onBackPressed() {
        // Back is first offered to the current step fragment so it can decide what going back
        // means; the system default only runs when that fragment is not a BaseFragment.
        Fragment card_fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (card_fragment != null && card_fragment instanceof BaseFragment) {
            ((BaseFragment) card_fragment).handleBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets FragmentActivity deliver the results of
        // fragment.startActivityForResult to the fragment that asked.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * replace without addToBackStack drops the previous step, so going back is left to the new
     * fragment's handleBackPressed. The tag is CreditCardFragment.TAG, the same as the entry
     * form's, so a lookup by that tag finds this step.
     */
    public void showCreditCardResult(EmptyPayload orderResult, InstallmentRange creditCardResult, PaymentMethodType paymentType, SdkCallback callback) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CreditCardInstallmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", orderResult);
        bundle.putSerializable("CreditCardResult", creditCardResult);
        bundle.putSerializable("CreditCardPaymentType", paymentType);
        bundle.putSerializable("SDKCallBack", callback);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, fragment, CreditCardFragment.TAG).commit();
    }

    /**
     * Same swap as showCreditCardResult, using CardPaymentFragment with the same bundle keys and
     * tag.
     */
    public void showOrderResult(EmptyPayload data, InstallmentRange creditCardResult, PaymentMethodType paymentType, SdkCallback callback) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CardPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", data);
        bundle.putSerializable("CreditCardResult", creditCardResult);
        bundle.putSerializable("CreditCardPaymentType", paymentType);
        bundle.putSerializable("SDKCallBack", callback);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, fragment, CreditCardFragment.TAG).commit();
    }

    /**
     * The UnionPay page opens in the same web view step as 3-D Secure.
     */
    public void startUnionPay(PaymentRequestInfo order, InstallmentOption data, SdkCallback callback) {
        handlePaymentResult(order, data, callback);
    }

    /**
     * Shows the web view step under ThreeDSecureWebViewFragment.TAG, with the order and the 3-D
     * Secure data. As with the other swaps, commit is asynchronous and throws
     * IllegalStateException if called after the activity has saved its state.
     */
    public void handlePaymentResult(PaymentRequestInfo order, InstallmentOption data, SdkCallback callback) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ThreeDSecureWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderData", order);
        bundle.putSerializable("CreditCard3DSecureData", data);
        bundle.putSerializable("SDKCallBack", callback);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, fragment, ThreeDSecureWebViewFragment.TAG).commit();
    }
}
