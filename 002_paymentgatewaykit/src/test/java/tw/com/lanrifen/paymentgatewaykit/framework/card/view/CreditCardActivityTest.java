package tw.com.lanrifen.paymentgatewaykit.framework.card.view;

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

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CardPaymentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardInstallmentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;
import tw.com.lanrifen.stubs.gateway.GatewayServer;

/** J3-J5: the card screen as createPayment opens it, against the stand-in gateway, to the host. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardActivityTest {

    static final String CARD = "4111111111111111";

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
        createPayment(GatewayTestSupport.order(1200, 2, types));
        Intent dbg = GatewayTestSupport.waitFor(() -> shadowOf(GatewayTestSupport.host).getNextStartedActivity());
        Object d = dbg.getSerializableExtra("CallBackData");
        if (d != null) throw new AssertionError("DBG " + ((CreatePaymentCallbackData) d).getRtnCode() + " " + ((CreatePaymentCallbackData) d).getRtnMsg());
        PaymentActivity list = org.robolectric.Robolectric.buildActivity(PaymentActivity.class, dbg).setup().get();
        String text = list.getString(label);
        View row = GatewayTestSupport.waitFor(() -> find(list.getWindow().getDecorView(), text));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return GatewayTestSupport.nextActivity(list, CreditCardActivity.class);
    }

    /** createPayment with the token also in the merchantID place (GetUIInfo's token, see jobs §0). */
    static void createPayment(String order) {
        String token = GatewayTestSupport.token(order);
        PaymentkitManager.createPayment(GatewayTestSupport.host, token, LanguageCode.values()[0], true, token,
                GatewayTestSupport.REQUEST_CODE);
    }

    static Fragment current(CreditCardActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    static CreditCardFragment form(CreditCardActivity screen) {
        return (CreditCardFragment) current(screen);
    }

    /** Keys in a new card as a user would; waits for the BIN lookup once nine digits are in. */
    static void keyIn(CreditCardFragment form, String number, String date, String cvv) throws Exception {
        form.views.cardNumberEdit.setText(number);
        if (number.length() >= 9) {
            GatewayTestSupport.waitFor(() -> form.model.binCodeInfo);
        }
        form.views.cardValidDateEdit.setText(date);
        form.views.cardCvvEdit.setText(cvv);
        form.views.etCardHolderName.setText("TEST USER");
    }

    /** Taps pay and waits for the step that follows the card form. */
    static <T extends Fragment> T pay(CreditCardActivity screen, Class<T> next) throws Exception {
        CreditCardFragment f = form(screen);
        System.out.println("DBG num=" + f.model.cardNumber.get() + " date=" + f.model.cardDate.get() + " cvv=" + f.model.cardCvv2.get()
            + " name=" + f.model.cardHolderName.get() + " complete=" + f.model.isInputComplete.get() + " ae=" + f.views.notSupportAeCardLayout.getVisibility()
            + " regex=" + tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.DynamicConfig2.getValue(screen, "regex", "Regex002")
            + " types=" + java.util.Arrays.toString(f.presenter.getCardTypeList()) + " flag=" + tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ConfigFlags.ordinal(2)
            + " inst=" + f.model.installmentNumber.get() + " texts=" + f.views.cardNumberEdit.getText() + "|" + f.views.cardValidDateEdit.getText() + "|" + f.views.cardCvvEdit.getText());
        assertTrue(form(screen).views.determineButton.isEnabled());
        form(screen).views.determineButton.performClick();
        return GatewayTestSupport.waitFor(() -> next.isInstance(current(screen)) ? next.cast(current(screen)) : null);
    }

    /** The installment count as the picker returns it. */
    static void pickCount(CreditCardActivity screen, int index) {
        form(screen).views.selectInstallmentLayout.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Map.Entry<?, ?> chosen = (Map.Entry<?, ?>) ((List<?>) picker.getSerializableExtra("SpinnerActivity.Extra_Resource")).get(index);
        form(screen).onActivityResult(1202, Activity.RESULT_OK,
                new Intent().putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>(chosen)));
    }

    /** The result page's button hands the result to the host. */
    static CreatePaymentCallbackData confirm(CreditCardActivity screen) throws Exception {
        screen.onBackPressed();
        return GatewayTestSupport.resultToHost(screen);
    }

    @Test
    public void newCardPaysOnceShowsTheResultPageAndReachesTheHost() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        CreditCardFragment form = form(screen);
        keyIn(form, CARD, "12/39", "123");
        assertEquals("013", form.model.binCodeInfo.BankCode);

        CreditCardInstallmentFragment result = pay(screen, CreditCardInstallmentFragment.class);
        assertTrue(result.model.amountText.get().contains("1,200"));
        CreatePaymentCallbackData data = confirm(screen);
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.CreditCard, data.getPaymentType());
        assertEquals("1111", data.getCardInfo().getCard4No());
    }

    @Test
    public void declinedCardShowsTheFailurePageAndItsCodeReachesTheHost() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_once_for_all, "CreditCard", "ATM");
        keyIn(form(screen), GatewayServer.DECLINED.get(0), "12/39", "123");
        pay(screen, CardPaymentFragment.class);
        CreatePaymentCallbackData data = confirm(screen);
        assertEquals(10100003, data.getRtnCode());
    }

    @Test
    public void installmentPaysInTheChosenCount() throws Exception {
        CreditCardActivity screen = openFromList(R.string.pg_sdk_payment_type_credit_card_installment, "CreditInstallment", "ATM");
        pickCount(screen, 1);
        keyIn(form(screen), CARD, "12/39", "123");
        pay(screen, CreditCardInstallmentFragment.class);
        CreatePaymentCallbackData data = confirm(screen);
        assertEquals(1, data.getRtnCode());
        assertEquals(6, data.getCardInfo().getStage());
    }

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
