/*
 * Runs CreditCardActivity from start to finish against GatewayServer. The card screen is opened
 * either from the payment list (PaymentUIType 2) or straight from createPayment (types 0 and 1).
 * Helpers key in the card fields, tap pay and wait for the fragment that follows in frameLayout.
 * The result is then handed to the host through GatewayTestSupport.resultToHost. Pickers are never
 * run: their start intents are read and a chosen entry is fed to the form's onActivityResult. The
 * tests cover one-time, installment, flexible-installment, stored-card, periodic, travel, 3-D
 * Secure and UnionPay payments, and requests that cannot be sent. The gateway is shared by all
 * tests and stopped once after the class.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.core.webview.javascript.AndroidtoJs;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CardPaymentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardInstallmentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.ThreeDSecureWebViewFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.UnionPayFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;
import tw.com.lanrifen.stubs.gateway.GatewayServer;

/** The card screen as createPayment opens it, against the stand-in gateway, to the host. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardActivityTest {

    /**
     * The number every successful path uses; its BIN lookup is expected to give bank code 013.
     */
    static final String CARD = "4111111111111111";

    /**
     * Only the host is started here, because each test creates its own order with its own methods,
     * user or UI type.
     */
    @Before
    public void setUp() throws Exception {
        GatewayTestSupport.startHost();
    }

    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    /** createPayment for an order with the given methods; taps the row of the label in the list. */
    static CreditCardActivity openFromList(int label, String... types) throws Exception {
        // user1 is the UserID order() writes, so the order JSON is left unchanged.
        return openFromList("user1", label, types);
    }

    static CreditCardActivity openFromList(String user, int label, String... types) throws Exception {
        // Swapping user1 in the JSON changes only the UserID. The amount 1200 is what the result
        // page is expected to show as "1,200".
        GatewayTestSupport.createPayment(GatewayTestSupport.order(1200, 2, types).replace("user1", user));
        PaymentActivity list = GatewayTestSupport.nextActivity(GatewayTestSupport.host, PaymentActivity.class);
        String text = list.getString(label);
        View row = GatewayTestSupport.waitFor(() -> find(list.getWindow().getDecorView(), text));
        // The label TextView may have no listener, so the walk climbs to the first ancestor that
        // takes clicks.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return GatewayTestSupport.nextActivity(list, CreditCardActivity.class);
    }

    static Fragment current(CreditCardActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Throws ClassCastException if another step, such as UnionPayFragment, is showing.
     */
    static CreditCardFragment form(CreditCardActivity screen) {
        return (CreditCardFragment) current(screen);
    }

    /** Keys in a new card as a user would; waits for the BIN lookup (nine digits in) to end. */
    static void keyIn(CreditCardFragment form, String number, String date, String cvv) throws Exception {
        // settle runs after the number so the BIN lookup has ended before the date and CVV are
        // typed; the pay button's state depends on that lookup.
        type(form.views.cardNumberEdit, number);
        settle(form);
        type(form.views.cardValidDateEdit, date);
        type(form.views.cardCvvEdit, cvv);
    }

    /** Lets the card screen's background lookups end and their dialogs close. */
    static void settle(CreditCardFragment form) throws Exception {
        // Waits for an empty task on the presenter's executor, then idles the main looper so
        // callbacks posted from that work run and their dialogs close.
        form.presenter.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A field typed anew (the fields format only text that grows). */
    static void type(EditText field, String text) {
        // Clearing first makes the second call count as growth from empty, so formatting runs even
        // when the field already held the same text.
        field.setText("");
        field.setText(text);
    }

    /** Taps pay and waits for the step that follows the card form. */
    static <T extends Fragment> T pay(CreditCardActivity screen, Class<T> next) throws Exception {
        // performClick fires even on a disabled button, so without this check a form the screen
        // refuses would still submit.
        assertTrue(form(screen).views.determineButton.isEnabled());
        form(screen).views.determineButton.performClick();
        return GatewayTestSupport.waitFor(() -> next.isInstance(current(screen)) ? next.cast(current(screen)) : null);
    }

    /** The installment count as the picker returns it. */
    static void pickCount(CreditCardActivity screen, int index) {
        // The installment row starts the picker for a result; its list is read from the start
        // intent and entry index is chosen.
        form(screen).views.selectInstallmentLayout.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Map.Entry<?, ?> chosen = (Map.Entry<?, ?>) ((List<?>) picker.getSerializableExtra("SpinnerActivity.Extra_Resource")).get(index);
        // The choice goes straight to the fragment with the request code it answers for this
        // picker, skipping the activity.
        form(screen).onActivityResult(1202, Activity.RESULT_OK,
                new Intent().putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>(chosen)));
    }

    /** The result page's button hands the result to the host. */
    static CreatePaymentCallbackData confirm(CreditCardActivity screen) throws Exception {
        // Back on the result page finishes the screen with its result, which resultToHost then
        // passes to the host.
        screen.onBackPressed();
        return GatewayTestSupport.resultToHost(screen);
    }

    @Test
    public void newCardPaysOnceShowsTheResultPageAndReachesTheHost() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        CreditCardFragment form = form(screen);
        keyIn(form, CARD, "12/39", "123");
        // Filled by the BIN lookup that settle waited for.
        assertEquals("013", form.model.binCodeInfo.BankCode);

        CreditCardInstallmentFragment result = pay(screen, CreditCardInstallmentFragment.class);
        // The amount appears with a thousands separator.
        assertTrue(result.model.amountText.get().contains("1,200"));
        CreatePaymentCallbackData data = confirm(screen);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.CreditCard, data.getPaymentType());
        assertEquals("1111", data.getCardInfo().getCard4No());
    }

    /** The result page stays when the screen is recreated, as after a rotation, and still reaches the host. */
    @Test
    public void resultPageStaysWhenTheScreenIsRecreated() throws Exception {
        // Only the intent of the screen opened from the list is used; a second screen is built
        // from it through a controller, which can recreate it.
        Intent intent = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM").getIntent();
        ActivityController<CreditCardActivity> controller = Robolectric.buildActivity(CreditCardActivity.class, intent).setup();
        keyIn(form(controller.get()), CARD, "12/39", "123");
        pay(controller.get(), CreditCardInstallmentFragment.class);

        // Recreates the activity as a rotation does; the shown step must survive without paying
        // again.
        controller.recreate();
        assertTrue(current(controller.get()) instanceof CreditCardInstallmentFragment);
        assertEquals(1, confirm(controller.get()).getRtnCode());
    }

    @Test
    public void declinedCardShowsTheFailurePageAndItsCodeReachesTheHost() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        // The gateway declines this number, so pay leads to CardPaymentFragment instead of the
        // success page.
        keyIn(form(screen), GatewayServer.DECLINED.get(0), "12/39", "123");
        pay(screen, CardPaymentFragment.class);
        CreatePaymentCallbackData data = confirm(screen);
        // The decline's return code reaches the host unchanged.
        assertEquals(10100003, data.getRtnCode());
    }

    @Test
    public void installmentPaysInTheChosenCount() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_installment, "CreditInstallment", "ATM");
        // Entry 1 of this picker is expected to give six installments.
        pickCount(screen, 1);
        keyIn(form(screen), CARD, "12/39", "123");
        pay(screen, CreditCardInstallmentFragment.class);
        CreatePaymentCallbackData data = confirm(screen);
        assertEquals(1, data.getRtnCode());
        // The stage the host receives is the count chosen in the picker.
        assertEquals(6, data.getCardInfo().getStage());
    }

    @Test
    public void fieldChecksKeepPayDisabledUntilNumberExpiryAndCvvAreValid() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        CreditCardFragment form = form(screen);
        // Each row leaves exactly one field wrong: number empty, too short or dashed-short, expiry
        // empty or partial, CVV empty or too short.
        String[][] bad = {{"", "12/39", "123"}, {"4111", "12/39", "123"}, {"4111-1111-1111", "12/39", "123"},
                {CARD, "", "123"}, {CARD, "1", "123"}, {CARD, "12/39", ""}, {CARD, "12/39", "12"}};
        for (String[] fields : bad) {
            type(form.views.cardNumberEdit, fields[0]);
            type(form.views.cardValidDateEdit, fields[1]);
            type(form.views.cardCvvEdit, fields[2]);
            assertFalse(String.join(",", fields), form.views.determineButton.isEnabled());
        }
        // keyIn also waits for the BIN lookup, which the valid number needs before pay is enabled.
        keyIn(form, CARD, "12/39", "123");
        assertTrue(form.views.determineButton.isEnabled());
        // The brand read from the number sets the CVV's length: 4 digits for AMEX.
        type(form.views.cardNumberEdit, "377777777777770");
        // The earlier three-digit CVV is now too short for the AMEX brand read from the new
        // number.
        assertFalse(form.views.determineButton.isEnabled());
        type(form.views.cardCvvEdit, "1234");
        assertTrue(form.views.determineButton.isEnabled());
        // Lets the AMEX number's lookup end so no work is left running after the test.
        settle(form);
    }

    @Test
    public void storedCardPaysWithItsCvv() throws Exception {
        // A card bound while paying is offered in the next order's card picker.
        CreditCardActivity first = openFromList("cardholder", R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        keyIn(form(first), CARD, "12/39", "123");
        // Marks the new card to be bound while paying, so the second order of the same user can
        // offer it.
        form(first).views.bindingCardLayout.performClick();
        pay(first, CreditCardInstallmentFragment.class);
        // Finishes the first screen, so the host is free for the next createPayment.
        confirm(first);

        CreditCardActivity screen = openFromList("cardholder", R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        CreditCardFragment form = form(screen);
        // The first row of the stored-card list opens the card picker; entry 0 is the card bound
        // above.
        form.views.cardListLayout.getChildAt(0).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Map.Entry<?, ?> card = (Map.Entry<?, ?>) ((List<?>) picker.getSerializableExtra("SpinnerActivity.Extra_Resource")).get(0);
        form.onActivityResult(1201, Activity.RESULT_OK,
                new Intent().putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>(card)));
        // A stored card still needs its CVV, so that field stays visible.
        assertTrue(form.views.cardCvvEdit.isShown());
        type(form.views.cardCvvEdit, "123");
        pay(screen, CreditCardInstallmentFragment.class);
        // The card paid with is the bound one, whose last four digits are 1111.
        assertEquals("1111", confirm(screen).getCardInfo().getCard4No());
    }

    @Test
    public void flexibleInstallmentPaysInTheChosenCount() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_flexible_installment, "FlexibleInstallment", "ATM");
        // Entry 2 of the flexible picker is expected to give twelve installments.
        pickCount(screen, 2);
        keyIn(form(screen), CARD, "12/39", "123");
        pay(screen, CreditCardInstallmentFragment.class);
        CreatePaymentCallbackData data = confirm(screen);
        assertEquals(PaymentType.FlexibleInstallment, data.getPaymentType());
        assertEquals(12, data.getCardInfo().getStage());
    }

    @Test
    public void flexibleInstallmentRefusesACardOfABankOutsideTheCountsListNamingNoBrand() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_flexible_installment, "FlexibleInstallment", "ATM");
        pickCount(screen, 2);
        // A VISA card of bank 004, which offers no installments.
        keyIn(form(screen), "4222222222222220", "12/39", "123");
        // After the lookup the notice shows and pay stays disabled; its text must not name
        // American Express, the brand the same notice can name.
        ViewGroup notice = form(screen).views.notSupportAeCardLayout;
        assertTrue(notice.isShown());
        assertFalse(form(screen).views.determineButton.isEnabled());
        String text = ((TextView) notice.getChildAt(0)).getText().toString();
        assertFalse(text, text.contains("American Express"));
    }

    @Test
    public void cardScreenFollowsTheOrientationSetting() throws Exception {
        // Set before createPayment, so the card screen requests landscape when it starts.
        PaymentkitManager.setOrientation(GatewayTestSupport.host, OrientationType.Landscape.getType());
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }

    /** PaymentUIType 0 and 1 open the card screen straight from createPayment; isSandbox chooses result pages. */
    static CreditCardActivity openDirectly(int paymentUiType, boolean resultPages) throws Exception {
        // Orders of type 0 and 1 are not opened through the list, so the token is fetched and
        // createPayment is called here with the chosen result-pages flag.
        String token = GatewayTestSupport.token(GatewayTestSupport.order(1200, paymentUiType, "CreditCard"));
        PaymentkitManager.createPayment(GatewayTestSupport.host, token, LanguageCode.values()[0], resultPages,
                GatewayTestSupport.MERCHANT_ID, GatewayTestSupport.REQUEST_CODE);
        return GatewayTestSupport.nextActivity(GatewayTestSupport.host, CreditCardActivity.class);
    }

    @Test
    public void periodicPaymentWithoutResultPagesReturnsItsPeriodsDirectly() throws Exception {
        // Type 0 without result pages: pay finishes the screen at once, and no fragment follows
        // the form.
        CreditCardActivity screen = openDirectly(0, false);
        keyIn(form(screen), CARD, "12/39", "123");
        assertTrue(form(screen).views.determineButton.isEnabled());
        form(screen).views.determineButton.performClick();
        CreatePaymentCallbackData data = GatewayTestSupport.resultToHost(screen);
        assertEquals(PaymentType.PeriodicFixedAmount, data.getPaymentType());
        // The period type and count come from the gateway's answer, not from the form.
        assertEquals("M", data.getCardInfo().getPeriodType());
        assertEquals(12, data.getCardInfo().getExecTimes());
    }

    @Test
    public void travelCardCancelAsksFirstThenExitsToTheHost() throws Exception {
        CreditCardActivity screen = openDirectly(1, true);
        // Back first asks, through a dialog.
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // layout_left closes the question and leaves the screen open.
        dialog.findViewById(R.id.layout_left).performClick();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        // The second question is confirmed with layout_right, which exits to the host with status
        // Exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_right).performClick();
        assertEquals(CallbackStatus.Exit, GatewayTestSupport.resultToHost(screen).getCallbackStatus());
    }

    /**
     * The web view step loads the gateway's signed redirect page for the trade; the page (here the
     * test, as JavaScript does not run) hands the stand-in's result to the JSContext bridge, and the
     * result page shows the amount and hands the result to the host.
     */
    static CreatePaymentCallbackData completeOnPage(CreditCardActivity screen) throws Exception {
        // The request runs off the main thread, so the web step only appears once waitFor has
        // idled the looper.
        ThreeDSecureWebViewFragment web = GatewayTestSupport.waitFor(() -> current(screen) instanceof ThreeDSecureWebViewFragment
                ? (ThreeDSecureWebViewFragment) current(screen) : null);
        String url = shadowOf(web.binding.webView).getLastLoadedUrl();
        // The page must come from the gateway's redirect path, with a UUID query, at the current
        // test URL.
        assertTrue(url, url.startsWith(GatewayTestSupport.gateway.getUrl() + "/app/app_redirect?UUID="));
        // The Rq parameter names the trade, and the gateway gives back the page data for it.
        String page = GatewayTestSupport.gateway.threeDSecureResult(Uri.parse(url).getQueryParameter("Rq"));
        ((AndroidtoJs) shadowOf(web.binding.webView).getJavascriptInterface("JSContext")).threeDResultData(page, "");
        // After the bridge call the screen moves to the result page, again asynchronously.
        CreditCardInstallmentFragment result = GatewayTestSupport.waitFor(() -> current(screen)
                instanceof CreditCardInstallmentFragment ? (CreditCardInstallmentFragment) current(screen) : null);
        assertTrue(result.model.amountText.get().contains("1,200"));
        return confirm(screen);
    }

    @Test
    public void threeDSecureCardCompletesThroughTheBridgeAndReachesTheHost() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        // The gateway asks for 3-D Secure on this number, so the tap leads to the web step, not
        // the result page.
        keyIn(form(screen), GatewayServer.THREE_D.get(0), "12/39", "123");
        // pay() is not used, because it would wait for the result page and not for the web step
        // that comes first.
        form(screen).views.determineButton.performClick();
        CreatePaymentCallbackData data = completeOnPage(screen);
        assertEquals(1, data.getRtnCode());
        // The ECI the host receives comes from the data the bridge handed over.
        assertEquals(5, data.getCardInfo().getEci());
    }

    @Test
    public void unionPayOpensItsPageAndItsResultReachesTheHost() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_union_pay, "UnionPay", "ATM");
        ((UnionPayFragment) current(screen)).binding.determineButton.performClick();
        CreatePaymentCallbackData data = completeOnPage(screen);
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.UnionPay, data.getPaymentType());
    }

    /**
     * A payment that cannot even be sent (a test URL with a path but no trailing slash) shows the
     * error on the card form, whose Pay then works again; UnionPay's returns it to the host.
     */
    @Test
    public void paymentThatCannotBeSentShowsItsError() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        keyIn(form(screen), CARD, "12/39", "123");
        // Broken after the card is keyed in, so the BIN lookup has already succeeded and only the
        // payment request fails.
        GatewayTestSupport.breakTestUrl();
        form(screen).views.determineButton.performClick();
        Dialog error = GatewayTestSupport.messageShown(screen.getString(PaymentConfig.API_SYSTEM.messageResId));
        error.findViewById(R.id.layout_right).performClick();
        // Closing the error resets submitFlag, so Pay can send again.
        assertFalse(form(screen).submitFlag.value);
        assertFalse(screen.isFinishing());

        // The URL is restored because the next order must again get its token and be created
        // through the gateway.
        EnvConfigs.TEST.url = GatewayTestSupport.gateway.getUrl();
        CreditCardActivity unionPay = openFromList(R.string.pg_sdk_payment_type_union_pay, "UnionPay", "ATM");
        GatewayTestSupport.breakTestUrl();
        ((UnionPayFragment) current(unionPay)).binding.determineButton.performClick();
        CreatePaymentCallbackData data = GatewayTestSupport.resultToHost(unionPay);
        // On the UnionPay screen the failure is not shown as a dialog: the screen finishes and the
        // host receives the API_SYSTEM code.
        assertEquals(PaymentConfig.API_SYSTEM.code, data.getRtnCode());
        assertEquals(PaymentType.UnionPay, data.getPaymentType());
    }

    /**
     * Depth-first from the given view: the first TextView whose whole text matches. It returns
     * null when none matches, so waitFor keeps polling until the list is drawn.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
