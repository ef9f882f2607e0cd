/*
 * Exercises the stored-card screens under Robolectric. createPayment opens CreditCardListActivity,
 * whose add and edit actions start CreditCardAddActivity. Robolectric does not carry a result from
 * one activity to another, so the form's result is fed back to the list by hand with
 * receiveResult. Message dialogs are found by polling for the latest shown dialog that has a right
 * button, and list rows are built from the adapter instead of being read off the screen. Failure
 * cases stop the gateway or break its test URL, then check the code and message that reach the
 * host.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

/** Stored cards (PaymentUIType 3): list, add, edit, delete against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardListActivityTest {

    @Before
    public void setUp() throws Exception {
        GatewayTestSupport.startHost();
    }

    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    /** createPayment opens the empty list; add, edit and delete each change the gateway's cards and the list. */
    @Test
    public void addEditAndDeleteChangeTheStoredCards() throws Exception {
        // The card listWithAddedCard added: last four digits "1111" from 4111111111111111, and
        // month "08" from the expiry "0830".
        CreditCardListActivity list = listWithAddedCard();
        assertEquals(1, list.cards.length);
        assertEquals("1111", list.cards[0].Card4No);
        assertEquals("08", list.cards[0].CardValidMM);

        // Edit asks for confirmation first; confirming opens the add form for this card.
        row(list).findViewById(R.id.fl_edit).performClick();
        confirmDialog();
        CreditCardAddActivity edit = GatewayTestSupport.nextActivity(list, CreditCardAddActivity.class);
        // The number comes back masked, keeping the first six and the last four digits.
        assertEquals("4111-11**-****-1111", edit.numberEdit.getText().toString());
        String oldToken = list.cards[0].PayToken;
        // A null number leaves the masked number in the field, and "0931" changes only the expiry,
        // to month 09 and year 31.
        submit(edit, null, "0931");
        confirmResult(list, edit);
        // The list reloads asynchronously after the result, so the new month is polled for.
        GatewayTestSupport.waitFor(() -> "09".equals(list.cards[0].CardValidMM));
        // Editing keeps the card's PayToken rather than creating a new one.
        assertEquals(oldToken, list.cards[0].PayToken);
        assertEquals("31", list.cards[0].CardValidYY);

        // After the toolbar's right icon is tapped, the rows show their delete controls.
        list.toolbar.rightImageView.performClick();
        View delete = row(list).findViewById(R.id.fl_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirmDialog();
        // Deleting the only card switches the list to its empty layout, and the screen stays open.
        GatewayTestSupport.waitFor(() -> list.noCardLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.cardListView.getVisibility());
        assertFalse(list.isFinishing());
    }

    /** A delete that cannot reach the gateway closes its loading dialog and keeps the card. */
    @Test
    public void deleteThatFailsClosesItsLoadingDialog() throws Exception {
        CreditCardListActivity list = listWithAddedCard();
        // Stopping the gateway after the card is listed makes the delete request fail.
        GatewayTestSupport.stop();
        list.toolbar.rightImageView.performClick();
        row(list).findViewById(R.id.fl_delete).performClick();
        confirmDialog();
        // Waiting for an empty task on the list's executor, then idling the main looper, lets the
        // failed request and its UI callback run before the checks.
        list.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.progressDialog.isShowing());
        // The failed delete leaves the card list shown.
        assertEquals(View.VISIBLE, list.cardListView.getVisibility());
    }

    /** A malformed number is refused by the form; a card the gateway refuses shows its message. */
    @Test
    public void addFormRefusesMalformedNumberAndShowsGatewayError() throws Exception {
        GatewayTestSupport.createPayment(GatewayTestSupport.order(100, 3, "CreditCard"));
        CreditCardListActivity list = GatewayTestSupport.nextActivity(GatewayTestSupport.host, CreditCardListActivity.class);
        GatewayTestSupport.waitFor(() -> list.noCardLayout.getVisibility() == View.VISIBLE);
        list.addButton.performClick();
        CreditCardAddActivity add = GatewayTestSupport.nextActivity(list, CreditCardAddActivity.class);

        // "411111111111" has twelve digits; the form refuses it with a toast before any request is
        // made, so no loading dialog shows.
        submit(add, "411111111111", "0830");
        assertEquals("輸入資料有誤", ShadowToast.getTextOfLatestToast());
        assertFalse(add.progressDialog.isShowing());

        add.numberEdit.setText("");
        add.dateEdit.setText("");
        // A full sixteen-digit number passes the form's check, so this submission reaches the
        // gateway, whose refusal message is checked below.
        submit(add, "4111111111111111", "0120");
        Dialog error = shownDialog();
        assertEquals("Card data invalid", ((TextView) error.findViewById(R.id.message)).getText().toString());
        // Closing the error dialog keeps the form open for another try.
        error.findViewById(R.id.layout_right).performClick();
        assertFalse(add.isFinishing());
    }

    /**
     * A list the gateway refuses (unknown token), that cannot even be asked for (a test URL with a
     * path but no trailing slash), or that cannot reach it, closes and its code reaches the host.
     */
    @Test
    public void refusedListReachesTheHost() throws Exception {
        GatewayTestSupport.createPayment(GatewayTestSupport.order(100, 3, "CreditCard"));
        // The intent the host started is captured so its token can be replaced and the same intent
        // reused for all three failures.
        Intent intent = GatewayTestSupport.waitFor(() -> shadowOf(GatewayTestSupport.host).getNextStartedActivity());
        // An unknown token makes the gateway answer with code 10100001 and "Token not found".
        intent.putExtra("DATA_TOKEN", "unknown");
        CreditCardListActivity list = Robolectric.buildActivity(CreditCardListActivity.class, intent).setup().get();

        CreatePaymentCallbackData data = GatewayTestSupport.resultToHost(list);
        assertEquals(10100001, data.getRtnCode());
        assertEquals("Token not found", data.getRtnMsg());

        // With the test URL broken no request is sent, and the host gets
        // PaymentConfig.API_SYSTEM's code.
        GatewayTestSupport.breakTestUrl();
        data = GatewayTestSupport.resultToHost(Robolectric.buildActivity(CreditCardListActivity.class, intent).setup().get());
        assertEquals(PaymentConfig.API_SYSTEM.code, data.getRtnCode());

        // The test URL is restored to the gateway and the gateway is then stopped, so the third
        // failure is a network one: API_NETWORK's code with the network-abnormal message.
        EnvConfigs.TEST.url = GatewayTestSupport.gateway.getUrl();
        GatewayTestSupport.stop();
        CreditCardListActivity unreachable = Robolectric.buildActivity(CreditCardListActivity.class, intent).setup().get();
        data = GatewayTestSupport.resultToHost(unreachable);
        assertEquals(PaymentConfig.API_NETWORK.code, data.getRtnCode());
        assertEquals(list.getString(R.string.pg_sdk_api_error_network_abnormal), data.getRtnMsg());
    }

    /** createPayment opens the empty list; a card added through its form is then listed. */
    private static CreditCardListActivity listWithAddedCard() throws Exception {
        GatewayTestSupport.createPayment(GatewayTestSupport.order(100, 3, "CreditCard"));
        CreditCardListActivity list = GatewayTestSupport.nextActivity(GatewayTestSupport.host, CreditCardListActivity.class);
        // The list asks the gateway for cards on start and shows its empty layout once it has
        // none.
        GatewayTestSupport.waitFor(() -> list.noCardLayout.getVisibility() == View.VISIBLE);
        list.addButton.performClick();
        CreditCardAddActivity add = GatewayTestSupport.nextActivity(list, CreditCardAddActivity.class);
        submit(add, "4111111111111111", "0830");
        confirmResult(list, add);
        // Waits until the list holds the reloaded cards and shows them.
        GatewayTestSupport.waitFor(() -> list.cards != null && list.cardListView.getVisibility() == View.VISIBLE);
        return list;
    }

    /** Types the form as a user would and taps the add button. */
    private static void submit(CreditCardAddActivity add, String number, String date) {
        // A null number keeps what the field already holds, as in edit mode, where the number is
        // filled in.
        if (number != null) {
            add.numberEdit.setText(number);
        }
        add.dateEdit.setText(date);
        add.cvvEdit.setText("123");
        add.holderNameEdit.setText("TEST USER");
        add.addButton.performClick();
    }

    /** Waits for the success dialog, taps OK, and hands the screen's result back to the list. */
    private static void confirmResult(CreditCardListActivity list, Activity screen) throws Exception {
        Dialog dialog = shownDialog();
        // The dialog must carry the success text; the edit path shows the same text.
        assertEquals(screen.getString(R.string.pg_sdk_credit_card_add_result_success), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.layout_right).performClick();
        // OK finishes the form, and its result code and intent are then fed to the list as Android
        // would deliver them.
        assertTrue(screen.isFinishing());
        shadowOf(list).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The SDK's message dialog once shown (not the loading dialog). */
    private static Dialog shownDialog() throws Exception {
        return GatewayTestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // waitFor keeps polling while this yields null, so a hidden dialog, or one without
            // layout_right such as the loading dialog, is passed over.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.layout_right) != null ? dialog : null;
        });
    }

    /**
     * Taps the right, confirming button of the next message dialog shown.
     */
    private static void confirmDialog() throws Exception {
        shownDialog().findViewById(R.id.layout_right).performClick();
    }

    private static View row(CreditCardListActivity list) {
        // Passing null as convertView asks the adapter for a view of the first card rather than
        // the one on screen; clicks on it go through the listeners the adapter sets.
        return list.cardListView.getAdapter().getView(0, null, list.cardListView);
    }
}
