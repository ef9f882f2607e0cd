/*
 * Drives the ATM virtual-account flow inside Robolectric. Each test starts a host app and creates
 * a 1500 order that offers ATM and CVS, opens the payment list, and taps the ATM row. It then
 * works with whichever fragment ATMPaymentActivity holds in frameLayout: bank selection first,
 * then the result. The failure cases either rebuild the activity from an edited ATMData extra or
 * break the test URL before Confirm is tapped. GatewayServer is reused by every test of the class
 * and stopped once, after the last.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.SelectBankFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.VirtualAccountResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;

/** ATM virtual account, from the payment list to the host. */
@RunWith(RobolectricTestRunner.class)
public class ATMPaymentActivityTest {

    /**
     * Runs before every test, so each test begins with no stored keys, a new host and an order
     * already sent through createPayment, whose payment list openFromList waits for.
     */
    @Before
    public void setUp() throws Exception {
        GatewayTestSupport.startHost();
        // PaymentUIType 2 with two methods is the order whose flow starts at the PaymentActivity
        // list that openFromList expects.
        GatewayTestSupport.createPayment(GatewayTestSupport.order(1500, 2, "ATM", "CVS"));
    }

    /**
     * Runs once per class, because startHost keeps the same GatewayServer for every test.
     */
    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    /** The bank picked in the list gets the virtual account; it is shown, and back asks, then returns it. */
    @Test
    public void virtualAccountAtTheChosenBankIsShownAndReachesTheHost() throws Exception {
        ATMPaymentActivity screen = openFromList();
        SelectBankFragment select = (SelectBankFragment) current(screen);

        // Pick the second bank in the picker (the first one is preselected).
        ((View) select.binding.imageView.getParent()).performClick();
        // The picker is never run; the test only reads the bank list it was started with and
        // answers it as if the user chose.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        List<?> banks = (List<?>) picker.intent.getSerializableExtra("SpinnerActivity.Extra_Resource");
        // Each entry's key is the bank code and its value the name shown, as the checks after the
        // tap and on the result page show.
        Map.Entry<?, ?> chosen = (Map.Entry<?, ?>) banks.get(1);
        // The answer is sent as a new SimpleEntry copied from the chosen entry, put in the result
        // intent under the key the screen reads.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>(chosen)));
        // Without this, the data-bound label could still show the preselected bank when the view
        // tree is searched.
        select.binding.executePendingBindings();
        assertNotNull(GatewayTestSupport.find(select.getView(), TextView.class, (String) chosen.getValue()));

        // The request runs off the main thread, so the result fragment only replaces the selection
        // after waitFor idles the looper.
        select.binding.determineButton.performClick();
        VirtualAccountResultFragment result = GatewayTestSupport.waitFor(() -> current(screen)
                instanceof VirtualAccountResultFragment ? (VirtualAccountResultFragment) current(screen) : null);
        result.binding.executePendingBindings();
        // Kept to compare with the account the host receives at the end.
        String account = (String) result.model.vAccount.get();
        assertEquals(chosen.getKey(), result.model.bankCode.get());
        assertNotNull(GatewayTestSupport.find(result.getView(), TextView.class, (String) chosen.getKey()));
        assertNotNull(GatewayTestSupport.find(result.getView(), TextView.class, account));
        assertNotNull(GatewayTestSupport.find(result.getView(), TextView.class, (String) result.model.expireDate.get()));

        // Back asks once; confirming returns the virtual account to the host.
        screen.onBackPressed();
        // The first back press shows the exit question instead of finishing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A second press while the question is up neither opens another dialog nor finishes the
        // screen.
        screen.onBackPressed();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());
        // layout_right is the dialog's confirming side here: it finishes the screen with the ATM
        // result.
        dialog.findViewById(R.id.layout_right).performClick();
        CreatePaymentCallbackData data = GatewayTestSupport.resultToHost(screen);
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.ATM, data.getPaymentType());
        assertEquals(chosen.getKey(), data.getAtmInfo().getBankCode());
        assertEquals(account, data.getAtmInfo().getvAccount());
    }

    /** With no bank to choose, Confirm stays disabled and a tap sends nothing. */
    @Test
    public void submittingWithNoBankChosenIsRefused() throws Exception {
        // Copies the intent of a screen the gateway really filled, so only the bank list differs;
        // the assertNotEquals proves clearing it changes something.
        Intent intent = new Intent(openFromList().getIntent());
        AtmPaymentInfo atm = (AtmPaymentInfo) intent.getSerializableExtra("ATMData");
        assertNotEquals(0, atm.banks.size());
        atm.banks.clear();
        intent.putExtra("ATMData", atm);
        ATMPaymentActivity screen = Robolectric.buildActivity(ATMPaymentActivity.class, intent).setup().get();
        SelectBankFragment select = (SelectBankFragment) current(screen);

        Button confirm = select.binding.determineButton;
        assertFalse(confirm.isEnabled());
        // Raw touch events are used because performClick calls the listener even on a disabled
        // view, whereas a disabled view turns touches into no click.
        long now = SystemClock.uptimeMillis();
        confirm.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        confirm.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // submitFlag stays false when no submission began.
        assertFalse(select.submitFlag.value);
        assertFalse(screen.isFinishing());
    }

    /**
     * An order that cannot even be sent (a test URL with a path but no trailing slash) shows the
     * error: from the bank picker, whose Confirm then works again, and straight for a lone bank.
     */
    @Test
    public void orderThatCannotBeSentShowsTheError() throws Exception {
        ATMPaymentActivity screen = openFromList();
        SelectBankFragment select = (SelectBankFragment) current(screen);
        // Broken after the screen is open, so only the Confirm request fails.
        GatewayTestSupport.breakTestUrl();
        select.binding.determineButton.performClick();
        String message = screen.getString(PaymentConfig.API_SYSTEM.messageResId);
        Dialog error = GatewayTestSupport.messageShown(message);
        error.findViewById(R.id.layout_right).performClick();
        // Closing the error resets submitFlag, which is what lets Confirm send again.
        assertFalse(select.submitFlag.value);

        Intent intent = new Intent(screen.getIntent());
        AtmPaymentInfo atm = (AtmPaymentInfo) intent.getSerializableExtra("ATMData");
        // Keeps only the first bank; with isOnlyOnePayType the screen sends at once on setup,
        // while the URL is still broken.
        atm.banks.subList(1, atm.banks.size()).clear();
        intent.putExtra("ATMData", atm).putExtra("isOnlyOnePayType", true);
        ATMPaymentActivity lone = Robolectric.buildActivity(ATMPaymentActivity.class, intent).setup().get();
        // A new error dialog must appear, not the one closed above, and the lone screen stays open
        // after it.
        assertNotEquals(error, GatewayTestSupport.messageShown(message));
        assertFalse(lone.isFinishing());
    }

    /**
     * Waits for the list started by the host, finds the ATM label by its text, and taps the
     * nearest clickable row around it.
     */
    private static ATMPaymentActivity openFromList() throws Exception {
        PaymentActivity list = GatewayTestSupport.nextActivity(GatewayTestSupport.host, PaymentActivity.class);
        String text = list.getString(R.string.pg_sdk_payment_type_atm);
        View row = GatewayTestSupport.waitFor(() -> GatewayTestSupport.find(list.getWindow().getDecorView(), TextView.class, text));
        // The label itself may carry no listener, so the walk climbs to the first ancestor that
        // has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ATMPaymentActivity screen = GatewayTestSupport.nextActivity(list, ATMPaymentActivity.class);
        assertTrue(current(screen) instanceof SelectBankFragment);
        return screen;
    }

    /**
     * Whichever step is showing; the activity swaps its fragments in frameLayout.
     */
    private static Fragment current(ATMPaymentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
}
