package tw.com.lanrifen.paymentgatewaykit.core.card;

import sdk.internal.gateway.payment.core.base.BackPressable;
import sdk.internal.gateway.payment.core.base.BaseActivity;
import sdk.internal.gateway.payment.core.card.fragment.CreditCard3DSecureFragment;
import sdk.internal.gateway.payment.core.card.fragment.CreditCardFragment;
import sdk.internal.gateway.payment.core.card.fragment.CreditCardResultFragment;
import sdk.internal.gateway.payment.core.card.fragment.OrderResultFragment;
import sdk.internal.gateway.payment.core.card.fragment.UnionPayFragment;
import sdk.internal.gateway.payment.core.card.model.CreditCardModel;
import sdk.internal.gateway.payment.core.card.presenter.CreditCardPresenter;
import sdk.internal.gateway.payment.core.data.model.CreditCard3DSecureData;
import sdk.internal.gateway.payment.core.data.model.CreditCardData;
import sdk.internal.gateway.payment.core.data.model.CreditCardPaymentType;
import sdk.internal.gateway.payment.core.data.model.CreditCardResult;
import sdk.internal.gateway.payment.core.data.model.OrderData;
import sdk.internal.gateway.payment.core.data.model.OrderResult;
import sdk.internal.gateway.payment.core.data.model.UnionPayData;
import sdk.internal.gateway.payment.core.support.SdkCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBinding;

/**
 * Hosts the card payment flow in one container; each step (card entry, UnionPay, 3-D Secure,
 * results) replaces the fragment in R.id.frameLayout, so only one step fragment is attached at a
 * time.
 */
public class CreditCardActivity extends BaseActivity {

    public CreditCardPresenter presenter;
    public CreditCardModel model;

    /**
     * Extras keys here must match the keys read back in onCreate; a renamed key leaves that model
     * field unset without any error.
     */
    public static void start(Activity activity, OrderData orderData, CreditCardData creditCardData, CreditCardPaymentType paymentType, SdkCallback callback, int requestCode) {
        Intent i = new Intent(activity, CreditCardActivity.class);
        i.putExtra("OrderData", orderData);
        i.putExtra("CreditCardData", creditCardData);
        i.putExtra("CreditCardPaymentType", paymentType);
        i.putExtra("SDKCallBack", callback);
        activity.startActivityForResult(i, requestCode);
        // Zero animation ids suppress the window transition so the SDK screen appears without a
        // slide.
        activity.overridePendingTransition(0, 0);
    }

    public static void startWithFragment(Activity activity, Fragment fragment, OrderData orderData, CreditCardData creditCardData, CreditCardPaymentType paymentType, SdkCallback callback, int requestCode) {
        Intent i = new Intent(activity, CreditCardActivity.class);
        i.putExtra("OrderData", orderData);
        i.putExtra("CreditCardData", creditCardData);
        i.putExtra("CreditCardPaymentType", paymentType);
        i.putExtra("SDKCallBack", callback);
        // Launching through the fragment routes the result to that fragment's onActivityResult
        // rather than the activity's.
        fragment.startActivityForResult(i, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * UnionPay launches pass UnionPayData instead of CreditCardData; onCreate chooses
     * UnionPayFragment only when paymentType is UNION_PAY.
     */
    public static void startForUnionPay(Activity activity, Fragment fragment, OrderData orderData, UnionPayData unionPayData, CreditCardPaymentType paymentType, SdkCallback callback, int requestCode) {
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
        model = new CreditCardModel();
        presenter = new CreditCardPresenter(this, model);
        setupToolbar();

        // 將傳入的資料存入Model
        Bundle extras = getIntent().getExtras();
        // Each extra is copied only when present, so a missing key leaves the model's default
        // value in place.
        if (extras != null) {
            Serializable orderData = extras.getSerializable("OrderData");
            if (orderData != null) {
                presenter.model.orderData = (OrderData) orderData;
            }
            Serializable creditCardData = extras.getSerializable("CreditCardData");
            if (creditCardData != null) {
                presenter.model.creditCardData = (CreditCardData) creditCardData;
            }
            Serializable paymentType = extras.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenter.model.paymentType = (CreditCardPaymentType) paymentType;
            }
            Serializable callback = extras.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.model.callback = (SdkCallback) callback;
            }
            Serializable unionPayData = extras.getSerializable("UnionPayData");
            if (unionPayData != null) {
                presenter.model.unionPayData = (UnionPayData) unionPayData;
            }
        }

        // 依付款類型設定Fragment
        if (presenter.model.paymentType.equals(CreditCardPaymentType.UNION_PAY)) {
            // The paymentType check above throws if CreditCardPaymentType was not passed, because
            // the model field is then never assigned.
            FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new UnionPayFragment();
            Bundle args = new Bundle();
            args.putSerializable("OrderData", presenter.model.orderData);
            args.putSerializable("UnionPayData", presenter.model.unionPayData);
            args.putSerializable("CreditCardPaymentType", presenter.model.paymentType);
            args.putSerializable("SDKCallBack", presenter.model.callback);
            fragment.setArguments(args);
            // replace, not add, so a second call swaps out the current step instead of stacking
            // fragments on top of it.
            transaction.replace(R.id.frameLayout, fragment, UnionPayFragment.TAG).commit();
        } else {
            FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new CreditCardFragment();
            Bundle args = new Bundle();
            args.putSerializable("OrderData", presenter.model.orderData);
            args.putSerializable("CreditCardData", presenter.model.creditCardData);
            args.putSerializable("CreditCardPaymentType", presenter.model.paymentType);
            args.putSerializable("SDKCallBack", presenter.model.callback);
            fragment.setArguments(args);
            transaction.replace(R.id.frameLayout, fragment, CreditCardFragment.TAG).commit();
        }

        // 停用自動填入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The value 8 equals View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS, which keeps
            // autofill off the whole view tree including the card fields.
            getWindow().getDecorView().setImportantForAutofill(8);
        }

    }

    @Override
    public void onBackPressed() {
        // Back is first offered to the current step fragment so it can decide what going back
        // means; the system default only runs when that fragment does not implement BackPressable.
        Fragment card_fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (card_fragment != null && card_fragment instanceof BackPressable) {
            ((BackPressable) card_fragment).handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showCreditCardResult(OrderResult orderResult, CreditCardResult creditCardResult, CreditCardPaymentType paymentType, SdkCallback callback) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CreditCardResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", orderResult);
        bundle.putSerializable("CreditCardResult", creditCardResult);
        bundle.putSerializable("CreditCardPaymentType", paymentType);
        bundle.putSerializable("SDKCallBack", callback);
        fragment.setArguments(bundle);
        // Tagged with CreditCardFragment.TAG rather than a result tag, so a lookup by that tag can
        // return this result fragment.
        transaction.replace(R.id.frameLayout, fragment, CreditCardFragment.TAG).commit();
    }

    public void showOrderResult(OrderResult data, CreditCardResult creditCardResult, CreditCardPaymentType paymentType, SdkCallback callback) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new OrderResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", data);
        bundle.putSerializable("CreditCardResult", creditCardResult);
        bundle.putSerializable("CreditCardPaymentType", paymentType);
        bundle.putSerializable("SDKCallBack", callback);
        fragment.setArguments(bundle);
        // Uses the same CreditCardFragment.TAG as the card entry step, so tag lookups cannot tell
        // the two apart.
        transaction.replace(R.id.frameLayout, fragment, CreditCardFragment.TAG).commit();
    }

    public void show3DSecure(OrderData order, CreditCard3DSecureData data, SdkCallback callback) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CreditCard3DSecureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderData", order);
        bundle.putSerializable("CreditCard3DSecureData", data);
        bundle.putSerializable("SDKCallBack", callback);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, fragment, CreditCard3DSecureFragment.TAG).commit();
    }
}
