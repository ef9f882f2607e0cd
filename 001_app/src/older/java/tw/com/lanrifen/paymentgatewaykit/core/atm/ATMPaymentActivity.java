/*
 * Hosts the ATM payment flow in a toolbar activity. A caller opens it through start(), which packs
 * the order data, ATM request data and result callback into the intent. onCreate unpacks them into
 * the presenter's model and, when both order and ATM data are present, places an
 * AtmBankSelectFragment carrying the same three values into the frame layout. On a
 * BaseResultFragment, back presses go to its loadPage instead of closing the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.core.atm;

import app.payment.atm.flow.AtmPresenter;
import app.payment.atm.model.AtmPaymentData;
import app.payment.atm.view.AtmBankSelectFragment;
import app.payment.builder.AtmRequestData;
import app.payment.builder.OrderData;
import app.payment.callback.ResultConverter;
import app.payment.cardlist.BaseResultFragment;
import app.payment.cardlist.ToolbarActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBinding;

public class ATMPaymentActivity extends ToolbarActivity {
    public AtmPresenter atmPresenter;
    public AtmPaymentData atmModel;

    /**
     * The launch goes through the fragment, not the activity, so the result comes back to that
     * fragment's onActivityResult with the given requestCode. The callback travels as an intent
     * extra, and onCreate reads it back with getSerializable.
     */
    public static void start(Activity activity, Fragment fragment, OrderData orderData, AtmRequestData atmData, ResultConverter callback, int requestCode){
        Intent intent = new Intent(activity, ATMPaymentActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("ATMData", atmData);
        intent.putExtra("SDKCallBack", callback);
        fragment.startActivityForResult(intent, requestCode);
        // Passing 0 for both arguments turns off the transition animation for this switch.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityAtmPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_atm_payment);

        findToolbar();

        atmModel = new AtmPaymentData();
        atmPresenter = new AtmPresenter(this, atmModel);

        // Each extra is copied only when it is present, so a missing key leaves the matching model
        // field at AtmPaymentData's starting value. A value of the wrong type fails at its cast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable extraAtmData = bundle.getSerializable("ATMData");
            if (extraAtmData != null) {
                atmPresenter.model.atmData = (AtmRequestData) extraAtmData;
            }
            Serializable extraOrderData = bundle.getSerializable("OrderData");
            if (extraOrderData != null) {
                atmPresenter.model.orderData = (OrderData) extraOrderData;
            }
            Serializable extraCallback = bundle.getSerializable("SDKCallBack");
            if (extraCallback != null) {
                atmPresenter.model.callback = (ResultConverter) extraCallback;
            }
        }

        // Show the ATM fragment only when both order and ATM data were passed in
        AtmPaymentData model = atmPresenter.model;
        OrderData orderData = model.orderData;
        AtmRequestData atmData = model.atmData;
        // If either value is missing, no fragment is added and the frame stays empty. The callback
        // may still be null and is passed on as it is.
        if (orderData != null && atmData != null) {
            AppCompatActivity activity = atmPresenter.activity;
            ResultConverter callback = model.callback;
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new AtmBankSelectFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("OrderData", orderData);
            arguments.putSerializable("ATMData", atmData);
            arguments.putSerializable("SDKCallBack", callback);
            fragment.setArguments(arguments);
            // replace removes any fragment already in the frame, and no back-stack entry is added,
            // so pressing back does not undo this transaction. The TAG lets the fragment be found
            // later by tag.
            transaction.replace(R.id.frameLayout, fragment, AtmBankSelectFragment.TAG).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass, which lets the result reach fragments that started
        // activities through startActivityForResult.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Checks whichever fragment is in the frame. On a result screen, back calls loadPage and
        // the activity stays open; any other fragment, or an empty frame, gets the default back
        // behavior.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        if( fragment != null && fragment instanceof BaseResultFragment){
            ((BaseResultFragment)fragment).loadPage();
        }else {
            super.onBackPressed();
        }
    }
}
