/*
 * Hosts a card payment flow. The static launchers pack order data, card data, payment type and a
 * result converter into Intent extras. onCreate copies those extras into a CardState held by a
 * CreditCardPresenter, then passes them as arguments to a CreditCardFragment in R.id.frameLayout.
 * showCreditCardResult and showOrderResult later replace that page with a success or fail
 * fragment, carrying results under the same kind of string keys. A back press on a result page
 * goes to that page's loadPage instead of closing the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card;

import app.card.callback.CreditCardPresenter;
import app.card.state.CardState;
import app.creditcard.fragment.CreditCardFragment;
import app.creditcard.fragment.PaymentFailFragment;
import app.creditcard.fragment.PaymentSuccessFragment;
import app.payment.builder.CardResult;
import app.payment.builder.CreditCardData;
import app.payment.builder.CreditCardPaymentType;
import app.payment.builder.OrderData;
import app.payment.builder.OrderResult;
import app.payment.callback.ResultConverter;
import app.payment.cardlist.BaseResultFragment;
import app.payment.cardlist.ToolbarActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBinding;

public class CreditCardActivity extends ToolbarActivity {
    /**
     * A fresh CardState is made on each onCreate and is null before it.
     */
    public CardState paymentData;
    public CreditCardPresenter presenter;

    /**
     * Starts this activity for a result, with the four values stored under the keys that onCreate
     * reads. overridePendingTransition(0, 0) right after the start call turns off the open
     * animation.
     */
    public static void start(Activity activity, final OrderData orderData, final CreditCardData creditCardData,
                             final CreditCardPaymentType creditCardPaymentType, final ResultConverter converter, final int requestCode) {
        Intent intent = new Intent(activity, CreditCardActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CreditCardData", creditCardData);
        intent.putExtra("CreditCardPaymentType", creditCardPaymentType);
        intent.putExtra("SDKCallBack", converter);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same as start, but the result is delivered to the given fragment because the fragment starts
     * the activity. The activity argument is used only for the transition override.
     */
    public static void startFromFragment(Activity activity, Fragment fragment, final OrderData orderData, final CreditCardData creditCardData, final CreditCardPaymentType creditCardPaymentType, final ResultConverter converter, final int requestCode) {
        Intent intent = new Intent(activity, CreditCardActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CreditCardData", creditCardData);
        intent.putExtra("CreditCardPaymentType", creditCardPaymentType);
        intent.putExtra("SDKCallBack", converter);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PgSdkActivityCreditCardBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_card);
        paymentData = new CardState();
        // The presenter is built before the extras are read, so its state is filled in afterwards
        // through presenter.paymentData.
        presenter = new CreditCardPresenter(this, paymentData);

        findToolbar();

        // Copy the launch parameters into the presenter's state
        Bundle extras = getIntent().getExtras();
        // Each extra is copied only when present. A missing one leaves that CardState field as the
        // constructor set it, and with no extras at all none are copied.
        if (extras != null) {
            Serializable orderData = extras.getSerializable("OrderData");
            if (orderData != null) {
                presenter.paymentData.orderData = (OrderData) orderData;
            }
            Serializable creditCardData = extras.getSerializable("CreditCardData");
            if (creditCardData != null) {
                presenter.paymentData.creditCardData = (CreditCardData) creditCardData;
            }
            Serializable paymentType = extras.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenter.paymentData.paymentType = (CreditCardPaymentType) paymentType;
            }
            Serializable sdkCallBack = extras.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                presenter.paymentData.sdkCallBack = (ResultConverter) sdkCallBack;
            }
        }

        // The host activity and state are read back from the presenter, and the fragment
        // transaction is built from them.
        AppCompatActivity hostActivity = presenter.activity;
        CardState state = presenter.paymentData;
        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        Fragment creditCardFragment = new CreditCardFragment();
        Bundle arguments = new Bundle();
        // Forwards the state under the same keys used for the intent extras. Fields that stayed
        // null are put as null.
        arguments.putSerializable("OrderData", state.orderData);
        arguments.putSerializable("CreditCardData", state.creditCardData);
        arguments.putSerializable("CreditCardPaymentType", state.paymentType);
        arguments.putSerializable("SDKCallBack", state.sdkCallBack);
        creditCardFragment.setArguments(arguments);
        // replace, not add, so each onCreate leaves a single card fragment in the container,
        // tagged CreditCardFragment.TAG.
        fragmentTransaction.replace(R.id.frameLayout, creditCardFragment, CreditCardFragment.TAG).commit();

        // Autofill exists from API 26 (O). The whole window tree is excluded from it, so no card
        // field is offered to or saved by autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.frameLayout);
        // Only a BaseResultFragment intercepts back, and the activity stays open. Any other
        // fragment, or an empty container, gets the default back handling.
        if (fragment != null && fragment instanceof BaseResultFragment) {
            ((BaseResultFragment) fragment).loadPage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Swaps in PaymentSuccessFragment with the results. CreditCardFragment.TAG is reused as the
     * tag, so a lookup by that tag finds whichever page is current.
     */
    public void showCreditCardResult(OrderResult orderResult, CardResult cardResult, CreditCardPaymentType paymentType, ResultConverter sdkCallBack) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final PaymentSuccessFragment paymentSuccessFragment = new PaymentSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", orderResult);
        bundle.putSerializable("CreditCardResult", cardResult);
        bundle.putSerializable("CreditCardPaymentType", paymentType);
        bundle.putSerializable("SDKCallBack", sdkCallBack);
        paymentSuccessFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.frameLayout, paymentSuccessFragment, CreditCardFragment.TAG).commit();
    }

    /**
     * Mirrors showCreditCardResult but shows PaymentFailFragment, with the same bundle keys and
     * the same reused tag.
     */
    public void showOrderResult(OrderResult orderResult, CardResult cardResult, CreditCardPaymentType paymentType, ResultConverter sdkCallBack) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final PaymentFailFragment paymentFailFragment = new PaymentFailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", orderResult);
        bundle.putSerializable("CreditCardResult", cardResult);
        bundle.putSerializable("CreditCardPaymentType", paymentType);
        bundle.putSerializable("SDKCallBack", sdkCallBack);
        paymentFailFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.frameLayout, paymentFailFragment, CreditCardFragment.TAG).commit();
    }
}
