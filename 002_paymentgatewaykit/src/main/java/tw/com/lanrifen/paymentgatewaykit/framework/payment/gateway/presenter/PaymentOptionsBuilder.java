/*
 * Builds the rows of the payment options list; SamsungPayChecker hands an instance to the proxy's
 * isSamsungPayAvailable as the callback, and execute does the whole build. For each entry in
 * paymentTypes, in list order, it maps the type code through ConfigFlags.ordinal to a case, makes
 * a text row with a localized label or a logo row, and attaches the listener that launches that
 * payment method. It then sets an ItemAdapter on the fragment's list and hides the progress
 * overlay, so the spinner stays until the rows exist.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ConfigFlags;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ItemAdapter;
import tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentTypeCode;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.fragment.PaymentListFragment;

public final class PaymentOptionsBuilder implements PaymentCallback {

    /**
     * The checker that created this builder; its own presenter field gives the payment presenter
     * all row data comes from.
     */
    public final SamsungPayChecker presenter;

    public PaymentOptionsBuilder(final SamsungPayChecker presenter) {
        this.presenter = presenter;
    }

    @Override
    public void execute() {
        final PaymentPresenter p = presenter.presenter;
        p.viewState.samsungPayAvailable = false;

        final List<PaymentTypeCode> payments = p.paymentData.paymentTypes;
        // The fragment must be attached here, since getContext returns null otherwise and
        // getString would fail.
        final Context context = p.fragment.getContext();
        final List<ItemInfo> items = new ArrayList<>();

        // item type 1 is a text row, 2 is a logo row
        for (int i = 0; i < payments.size(); i++) {
            final PaymentTypeCode code = payments.get(i);

            // For example, types that map to 0, 2 and 7 with samsungPayAvailable false give two
            // text rows, credit card and then ATM; a number with no case, such as 8 or 9, adds
            // nothing.
            switch (ConfigFlags.ordinal(code.typeCode)) {

                case 0: {
                    final ItemInfo itemInfo = new ItemInfo();

                    // The redeem flag changes only the label; both labels get the same one-time
                    // listener.
                    if (p.paymentData.uiConfig.redeem) {
                        itemInfo.text = context.getString(R.string.pg_sdk_payment_type_credit_card_redeem_rewards);
                    } else {
                        itemInfo.text = context.getString(R.string.pg_sdk_payment_type_credit_card_once_for_all);
                    }

                    itemInfo.type = 1;
                    itemInfo.listener = new OneTimePaymentClickListener(p);

                    items.add(itemInfo);

                    break;
                }

                case 1: {
                    final ItemInfo itemInfo = new ItemInfo();
                    itemInfo.text = context.getString(R.string.pg_sdk_payment_type_credit_card_installment);
                    itemInfo.type = 1;
                    itemInfo.listener = new InstallmentClickListener(p);

                    items.add(itemInfo);

                    break;
                }

                case 10: {
                    final ItemInfo itemInfo = new ItemInfo();
                    itemInfo.text = context.getString(R.string.pg_sdk_payment_type_union_pay);
                    itemInfo.type = 1;
                    itemInfo.listener = new UnionPayClickListener(p);

                    items.add(itemInfo);

                    break;
                }

                case 7: {
                    // The Samsung Pay logo row is added only when viewState.samsungPayAvailable is
                    // true when this case is reached.
                    if (p.viewState.samsungPayAvailable) {
                        final ItemInfo itemInfo = new ItemInfo();
                        itemInfo.type = 2;
                        itemInfo.iconRes = R.drawable.pg_sdk_payment_logo_samsungpay;
                        itemInfo.listener = new SamsungPayClickListener(p);

                        items.add(itemInfo);
                    }

                    break;
                }

                case 6: {
                    // The Google Pay logo row is added only when viewState.googlePayAvailable is
                    // true when this case is reached.
                    if (p.viewState.googlePayAvailable) {
                        final ItemInfo itemInfo = new ItemInfo();
                        itemInfo.type = 2;
                        itemInfo.iconRes = R.drawable.pg_sdk_payment_logo_googlepay;
                        itemInfo.listener = new GooglePayClickListener(p);

                        items.add(itemInfo);
                    }

                    break;
                }

                case 2: {
                    final ItemInfo itemInfo = new ItemInfo();
                    itemInfo.text = context.getString(R.string.pg_sdk_payment_type_atm);
                    itemInfo.type = 1;
                    itemInfo.listener = new AtmClickListener(p);

                    items.add(itemInfo);

                    break;
                }

                case 3: {
                    final ItemInfo itemInfo = new ItemInfo();
                    itemInfo.text = context.getString(R.string.pg_sdk_payment_type_cvs_code);
                    itemInfo.type = 1;
                    itemInfo.listener = new CvsCodeClickListener(p);

                    items.add(itemInfo);

                    break;
                }

                case 4: {
                    final ItemInfo itemInfo = new ItemInfo();
                    itemInfo.text = context.getString(R.string.pg_sdk_payment_type_cvs_barcode);
                    itemInfo.type = 1;
                    itemInfo.listener = new CvsBarcodeClickListener(p);

                    items.add(itemInfo);

                    break;
                }

                // A logo-only row; unlike every other case, no listener is assigned here.
                case 5: {
                    final ItemInfo itemInfo = new ItemInfo();
                    itemInfo.type = 2;
                    itemInfo.iconRes = R.drawable.pg_sdk_payment_logo_opay;
                    items.add(itemInfo);

                    break;
                }

                // Case 11 is the flexible installment row; it is a text row that opens the credit
                // card screen through its own listener.
                case 11: {
                    final ItemInfo itemInfo = new ItemInfo();
                    itemInfo.text = context.getString(R.string.pg_sdk_payment_type_credit_card_flexible_installment);
                    itemInfo.type = 1;
                    itemInfo.listener = new FlexibleInstallmentClickListener(p);
                    items.add(itemInfo);

                    break;
                }

                default:
                    break;
            }
        }

        // Setting the adapter replaces any rows the list showed before, and the progress overlay
        // is hidden only after that.
        final PaymentListFragment fragment = p.fragment;
        final ItemAdapter adapter = new ItemAdapter(fragment.getActivity(), items);

        ((ListView) fragment.binding.itemList).setAdapter(adapter);
        ((View) p.fragment.binding.progressBarLayout).setVisibility(View.GONE);
    }
}
