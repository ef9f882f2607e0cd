/*
 * Click handler for the UnionPay row. Unlike the other credit card rows, it builds the launch
 * intent itself and opens CreditCardActivity in UNION_PAY mode with the view config, order
 * request, UnionPay token, SDK callback and single-type flag as extras. Because it starts the
 * activity from the list fragment, the result returns to that fragment under request code 1307.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.animation.ActivityAnimator;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.UnionPayToken;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;

/**
 * User click View.OnClickListener
 *
 */
public final class UnionPayClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public UnionPayClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        // True only when paymentTypes holds exactly one entry, so the credit card screen knows
        // this is the sole option.
        final boolean isOnlyOnePayType = presenter.paymentData.paymentTypes.size() == 1;

        final PaymentRequestInfo orderData = presenter.paymentData.request;
        final UnionPayToken unionPayData = presenter.paymentData.unionPay;
        final PaymentActivity activity = presenter.activity;
        final Fragment fragment = presenter.fragment;
        final ViewConfigData viewConfigData = presenter.getViewConfigData();
        final SdkCallback sdkCallback = presenter.sdkCallback;
        // 1307 differs from the codes the other rows use, which run from 1300 to 1308.
        final int requestCode = 1307;
        final PaymentMethodType type = PaymentMethodType.UNION_PAY;

        Intent intent = new Intent(activity, CreditCardActivity.class);
        // These extra keys are strings that CreditCardActivity must read under exactly the same
        // names.
        intent.putExtra("ViewConfigData", viewConfigData);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("UnionPayData", unionPayData);
        intent.putExtra("CreditCardPaymentType", type);
        intent.putExtra("SDKCallBack", sdkCallback);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);

        // Starting from the fragment, not the activity, sends the result to the fragment's
        // onActivityResult; the transition is applied right after the launch.
        fragment.startActivityForResult(intent, requestCode);
        ActivityAnimator.applyTransition(activity);
    }
}
