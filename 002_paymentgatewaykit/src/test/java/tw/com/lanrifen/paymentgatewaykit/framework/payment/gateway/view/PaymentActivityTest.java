/*
 * Drives PaymentActivity under Robolectric the way a merchant's app reaches it. setUp starts a
 * host, asks GatewayTestSupport to create a payment that offers every method, and keeps the intent
 * the SDK starts, so each test can build the list screen from that intent. Rows are found through
 * the PaymentListFragment in R.id.frameLayout and read by walking their TextViews, so the checks
 * run on what a user sees rather than on adapter data. Tests tap rows, check which screen starts
 * for result, and feed a result back to check that it reaches the host through resultToHost.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsPaymentType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.fragment.PaymentListFragment;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * The intent the SDK started for PaymentActivity in setUp; open() builds a new activity from
     * it each time, so a test can reopen the list without calling createPayment again.
     */
    private Intent listIntent;

    @Before
    public void setUp() throws Exception {
        // A host must be running before createPayment, because the SDK starts its list screen from
        // that host.
        GatewayTestSupport.startHost();
        // An order with every method; the wallets and OPay get no row.
        GatewayTestSupport.createPayment(GatewayTestSupport.order(1000, 2, "CreditCard", "CreditInstallment",
                "FlexibleInstallment", "UnionPay", "ATM", "CVS", "Barcode", "GooglePay", "SamsungPay", "OPay"));
        // createPayment finishes asynchronously, so waitFor polls until the host records a started
        // activity, and the next line pins that activity to PaymentActivity.
        listIntent = GatewayTestSupport.waitFor(() -> shadowOf(GatewayTestSupport.host).getNextStartedActivity());
        assertEquals(PaymentActivity.class.getName(), listIntent.getComponent().getClassName());
    }

    /**
     * Runs once after the last test of the class, not after each test.
     */
    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    /**
     * The list screen's content is the fragment placed in R.id.frameLayout; the cast throws
     * ClassCastException if another fragment sits there.
     */
    private static PaymentListFragment list(PaymentActivity activity) {
        return (PaymentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Appends the text of every TextView under view, depth first in child order, and returns the
     * same list. Views that are neither a TextView nor a ViewGroup add nothing, and visibility is
     * not checked, so hidden texts are included.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Opens the list from createPayment's intent and waits until its rows are laid out. */
    private PaymentActivity open() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, listIntent).setup().get();
        // Rows are filled in after setup returns, so waiting for a non-empty itemList keeps tapRow
        // and the text checks from seeing an empty list.
        GatewayTestSupport.waitFor(() -> list(activity).binding.itemList.getChildCount() > 0);
        return activity;
    }

    /** Taps the row showing the text, as a user would. */
    private static void tapRow(PaymentActivity activity, String text) {
        // Takes the first row whose texts contain the label exactly and clicks its R.id.itemList
        // view, which is the clickable part of a row; if no row matches, the test fails and names
        // the label.
        ViewGroup rows = list(activity).binding.itemList;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i), new ArrayList<>()).contains(text)) {
                rows.getChildAt(i).findViewById(R.id.itemList).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void listShowsStoreAmountAndOneRowPerMethodEachOpeningItsScreenWhoseResultReachesTheHost() throws Exception {
        PaymentActivity activity = open();
        List<String> header = texts(list(activity).binding.storeInfo.getRoot(), new ArrayList<>());
        // The header must show the merchant ID and the amount 1000 written with a thousands
        // separator, as "1,000".
        assertTrue(header.toString(), header.contains(GatewayTestSupport.MERCHANT_ID));
        assertTrue(header.toString(), header.toString().contains("1,000"));

        // Seven labels in display order, although the order lists ten methods; the exact list
        // comparison below checks both that the three methods without a row are left out and that
        // the rest keep their order.
        int[] labels = {R.string.pg_sdk_payment_type_credit_card_once_for_all,
                R.string.pg_sdk_payment_type_credit_card_installment,
                R.string.pg_sdk_payment_type_credit_card_flexible_installment,
                R.string.pg_sdk_payment_type_union_pay, R.string.pg_sdk_payment_type_atm,
                R.string.pg_sdk_payment_type_cvs_code, R.string.pg_sdk_payment_type_cvs_barcode};
        List<String> expected = new ArrayList<>();
        for (int label : labels) {
            expected.add(activity.getString(label));
        }
        assertEquals(expected, texts(list(activity).binding.itemList, new ArrayList<>()));

        // screens and kinds line up with labels by index. ATM carries no type extra, hence null;
        // CVS types are read from "CVSType" and card types from "CreditCardPaymentType".
        Class<?>[] screens = {CreditCardActivity.class, CreditCardActivity.class, CreditCardActivity.class,
                CreditCardActivity.class, ATMPaymentActivity.class, CVSPaymentActivity.class, CVSPaymentActivity.class};
        Object[] kinds = {PaymentMethodType.ONE, PaymentMethodType.INSTALLMENT, PaymentMethodType.FLEXIBLE_INSTALLMENT,
                PaymentMethodType.UNION_PAY, null, CvsPaymentType.CVS_CODE, CvsPaymentType.CVS_BARCODE};
        for (int i = 0; i < labels.length; i++) {
            // The first list has already been used for a tap and a result, so each later row gets
            // a fresh list screen; for i == 0 the activity opened above is reused.
            activity = i == 0 ? activity : open();
            tapRow(activity, expected.get(i));
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            if (kinds[i] != null) {
                assertEquals(kinds[i], started.intent.getSerializableExtra(
                        kinds[i] instanceof CvsPaymentType ? "CVSType" : "CreditCardPaymentType"));
            }

            // The chosen screen ends with its CallBackData: the list hands it on to the host.
            Intent screenResult = new Intent().putExtra("CallBackData",
                    list(activity).presenter.sdkCallback.failToSerializable(10100003 + i, "declined", 0));
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, screenResult);
            CreatePaymentCallbackData toHost = GatewayTestSupport.resultToHost(activity);
            assertEquals(CallbackStatus.Fail, toHost.getCallbackStatus());
            assertEquals(10100003 + i, toHost.getRtnCode());
        }
    }

    @Test
    public void cancelAsksFirstAndOnConfirmReturnsExitToTheHost() throws Exception {
        PaymentActivity activity = open();

        // Back shows a confirm dialog instead of finishing; layout_left dismisses it, so the
        // activity must still be running.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.layout_left).performClick();
        assertFalse(activity.isFinishing());

        // Cancelled once, the question is asked again (toolbar back).
        activity.toolbarLayout.findViewById(R.id.toolbarLeftImage).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each prompt is a new Dialog, so comparing identity with the first dialog proves that it
        // was shown again rather than reused.
        assertTrue(again != dialog && again.isShowing());
        // layout_right confirms, after which the host must receive Exit.
        again.findViewById(R.id.layout_right).performClick();

        assertEquals(CallbackStatus.Exit, GatewayTestSupport.resultToHost(activity).getCallbackStatus());
    }
}
