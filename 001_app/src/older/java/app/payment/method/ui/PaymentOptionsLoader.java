/*
 * Builds the payment rows only after two availability answers are in, then shows them in the
 * fragment's list view. The loader is itself the first AvailabilityCallback: its answer is stored
 * as payAvailability.isVisible, and then it asks the mobile-pay handler whether Samsung Pay is
 * available. That second answer, stored as isEnabled, triggers the build, so the list never
 * appears before both flags are set. Each configured PaymentOption becomes at most one row, in the
 * configured order, and each row's listener reads its data from the shared presenter.
 */
package app.payment.method.ui;

import app.payment.builder.AvailabilityCallback;
import app.payment.builder.PaymentOption;
import app.payment.list.PaymentListFragment;
import app.payment.web.PaymentItemType;
import app.payment.web.PaymentListAdapter;
import app.payment.web.item.PaymentListItem;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PaymentOptionsLoader implements AvailabilityCallback {
    public final PaymentSelectionPresenter presenter;

    public PaymentOptionsLoader(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void isAvailable(boolean isAvailable) {
        // Saved on the shared model so the nested callback can read it later as the Google Pay
        // gate.
        presenter.payAvailability.isVisible = isAvailable;

        // The list is built inside this nested callback, not here, so it waits for the Samsung Pay
        // answer too.
        presenter.payConfig.mobilePayHandler.isSamsungPayAvailable(presenter.activity, new AvailabilityCallback() {
            @Override
            public void isAvailable(boolean isAvailable) {
                presenter.payAvailability.isEnabled = isAvailable;
                // The string resources for the row titles below are looked up through the
                // fragment's context.
                Context context = ((Fragment) presenter.fragment).getContext();
                List<PaymentOption> optionList = presenter.payConfig.paymentOptions;
                // Rows keep the order of paymentOptions; skipped options leave no gap.
                final List<PaymentListItem> itemList = new ArrayList<>();
                for (int i = 0; i < optionList.size(); i++) {
                    PaymentListItem item;
                    // option types are matched by their ordinal
                    switch (optionList.get(i).type.ordinal()) {
                        case 0: // credit card, single payment
                            item = new PaymentListItem();
                            item.title = context.getString(R.string.pg_sdk_payment_type_credit_card_once_for_all);
                            // Text rows use paymentDescription with a string title; the wallet
                            // rows further down use paymentIcon with a drawable instead.
                            item.type = PaymentItemType.paymentDescription;
                            item.clickListener = new CreditOnceClickListener(presenter);
                            break;
                        case 1: // credit card, installments
                            item = new PaymentListItem();
                            item.title = context.getString(R.string.pg_sdk_payment_type_credit_card_installment);
                            item.type = PaymentItemType.paymentDescription;
                            item.clickListener = new CreditInstallmentClickListener(presenter);
                            break;
                        case 2: // ATM
                            item = new PaymentListItem();
                            item.title = context.getString(R.string.pg_sdk_payment_type_atm);
                            item.type = PaymentItemType.paymentDescription;
                            item.clickListener = new AtmClickListener(presenter);
                            break;
                        case 3: // convenience store code
                            item = new PaymentListItem();
                            item.title = context.getString(R.string.pg_sdk_payment_type_cvs_code);
                            item.type = PaymentItemType.paymentDescription;
                            item.clickListener = new CvsCodeClickListener(presenter);
                            break;
                        case 4: // convenience store barcode
                            item = new PaymentListItem();
                            item.title = context.getString(R.string.pg_sdk_payment_type_cvs_barcode);
                            item.type = PaymentItemType.paymentDescription;
                            item.clickListener = new BarcodeClickListener(presenter);
                            break;
                        case 5: // OPay, shown without a click listener
                            item = new PaymentListItem();
                            item.type = PaymentItemType.paymentIcon;
                            item.iconRes = R.drawable.pg_sdk_payment_logo_opay;
                            break;
                        case 6: // Google Pay
                            // The continue skips itemList.add, so with isVisible false the Google
                            // Pay option leaves no row at all.
                            if (!presenter.payAvailability.isVisible) {
                                continue;
                            }

                            item = new PaymentListItem();
                            item.type = PaymentItemType.paymentIcon;
                            item.iconRes = R.drawable.pg_sdk_payment_logo_googlepay;
                            item.clickListener = new GooglePayClickListener(presenter);
                            break;
                        case 7: // Samsung Pay
                            // Gated by the nested callback's answer; for example, options [ATM,
                            // Google Pay, Samsung Pay] with the first answer false and this one
                            // true give two rows: the ATM text row, then the Samsung Pay icon.
                            if (!presenter.payAvailability.isEnabled) {
                                continue;
                            }

                            item = new PaymentListItem();
                            item.type = PaymentItemType.paymentIcon;
                            item.iconRes = R.drawable.pg_sdk_payment_logo_samsungpay;
                            item.clickListener = new SamsungPayClickListener(presenter);
                            break;
                        // Ordinals above 7 are dropped without any error.
                        default:
                            continue;
                    }
                    itemList.add(item);
                }

                PaymentListFragment fragment;
                // The field is assigned and tested in one step; the adapter gets the fragment's
                // own activity, the rows and the fragment's presenter.
                if ((fragment = presenter.fragment) != null) {
                    PaymentListAdapter adapter =
                            new PaymentListAdapter(((Fragment) fragment).getActivity(), itemList, fragment.presenter);
                    ((ListView) fragment.binding.itemList).setAdapter(adapter);
                    // The progress bar is hidden only after the adapter is set, so the loading
                    // state lasts until both answers have arrived.
                    presenter.fragment.binding.progressBarLayout.setVisibility(View.GONE);
                } else {
                    throw null;
                }
            }
        });
    }
}
