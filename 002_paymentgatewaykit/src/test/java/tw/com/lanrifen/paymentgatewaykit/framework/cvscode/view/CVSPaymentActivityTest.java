/*
 * Drives the convenience-store screens end to end under Robolectric. Each test creates a payment
 * through GatewayTestSupport, then opens CVSPaymentActivity either from the payment list or from
 * the intent the list started. It steps through the activity's fragments and reads the
 * CreatePaymentCallbackData that reaches the host. The page now shown is always read as the
 * fragment in R.id.frameLayout. Background work is awaited in one of two ways: by polling through
 * waitFor, or by draining the presenter's executor and then the main looper. startHost runs before
 * each test, while stop runs once after all of them.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CVSBarcodeResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsBarcodeFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsCodeConfirmFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsCodeResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentType;

/** Convenience-store payment code and barcodes, from the payment list to the host. */
@RunWith(RobolectricTestRunner.class)
public class CVSPaymentActivityTest {

    @Before
    public void setUp() throws Exception {
        GatewayTestSupport.startHost();
    }

    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    /**
     * Confirm page, CreatePayment, the code result page; back asks (cancel stays), the payment
     * page opens from the link, and back there sends the code to the host.
     */
    @Test
    public void paymentCodeIsShownAndReachesTheHost() throws Exception {
        // An order of 500 offering both CVS and Barcode, so the list has a row for each and the
        // code row is picked below.
        GatewayTestSupport.createPayment(GatewayTestSupport.order(500, 2, "CVS", "Barcode"));
        CVSPaymentActivity screen = openFromList(R.string.pg_sdk_payment_type_cvs_code);
        assertTrue(current(screen) instanceof CvsCodeConfirmFragment);

        // Passing null as the text lets find match a Button by type alone, and clicking it sends
        // CreatePayment; waitFor then polls until the result fragment has replaced the confirm
        // page.
        GatewayTestSupport.find(current(screen).getView(), Button.class, null).performClick();
        CvsCodeResultFragment result = GatewayTestSupport.waitFor(() ->
                current(screen) instanceof CvsCodeResultFragment ? (CvsCodeResultFragment) current(screen) : null);
        // Data binding applies model values lazily, so pending bindings are run first to let the
        // text searches below match paymentNo and expireDate.
        result.resultBinding.executePendingBindings();
        String paymentNo = result.model.paymentNo.get();
        assertTrue(paymentNo.startsWith("CVS"));
        assertNotNull(GatewayTestSupport.find(result.getView(), TextView.class, paymentNo));
        assertNotNull(GatewayTestSupport.find(result.getView(), TextView.class, result.model.expireDate.get()));

        // Back on the result page opens a dialog; its left button dismisses it, and the screen
        // must not finish.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_left).performClick();
        assertFalse(screen.isFinishing());
        // The show-barcode link is matched by its text, and click() climbs to the parent that
        // takes clicks, which replaces the page with CvsBarcodeFragment.
        click(result.getView(), screen.getString(R.string.pg_sdk_layout_show_barcode));
        CvsBarcodeFragment page = GatewayTestSupport.waitFor(() ->
                current(screen) instanceof CvsBarcodeFragment ? (CvsBarcodeFragment) current(screen) : null);
        // Robolectric's WebView shadow records the last URL loaded; it must lie under the
        // gateway's /app/cvs path, and it is later compared with the PaymentURL sent to the host.
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(GatewayTestSupport.gateway.getUrl() + "/app/cvs"));

        // The host must get code 1, the CVS type, and the same paymentNo and URL the screens
        // showed.
        CreatePaymentCallbackData data = backAndConfirm(screen);
        assertEquals(1, data.getRtnCode());
        assertEquals(PaymentType.CVS, data.getPaymentType());
        assertEquals(paymentNo, data.getCvsInfo().getPaymentNo());
        assertEquals(url, data.getCvsInfo().getPaymentURL());
    }

    /**
     * A refusal from the gateway (the same PayToken paid twice), or a request that cannot even be
     * sent (a test URL with a path but no trailing slash), goes to the host at once, without a
     * result page.
     */
    @Test
    public void refusalGoesStraightToTheHost() throws Exception {
        // An order of 300 whose first confirmation pays normally.
        GatewayTestSupport.createPayment(GatewayTestSupport.order(300, 2, "CVS", "Barcode"));
        PaymentActivity list = GatewayTestSupport.nextActivity(GatewayTestSupport.host, PaymentActivity.class);
        click(list.getWindow().getDecorView(), list.getString(R.string.pg_sdk_payment_type_cvs_code));
        // The intent the list starts is captured instead of opening the activity through
        // nextActivity, so the same intent can be confirmed more than once.
        Intent intent = GatewayTestSupport.waitFor(() -> shadowOf(list).getNextStartedActivity());
        // This first confirmation spends the PayToken; its outcome is not checked.
        confirm(intent);

        // Replaying the same intent makes this CreatePayment a refusal, which finishes the screen
        // while the confirm fragment is still shown and sends a code other than 1.
        CVSPaymentActivity screen = confirm(intent);
        CreatePaymentCallbackData data = GatewayTestSupport.resultToHost(screen);
        assertTrue(current(screen) instanceof CvsCodeConfirmFragment);
        assertEquals(PaymentType.CVS, data.getPaymentType());
        assertNotEquals(1, data.getRtnCode());

        // Once the test URL is broken the request is never sent, and the code that reaches the
        // host is PaymentConfig.API_SYSTEM's.
        GatewayTestSupport.breakTestUrl();
        data = GatewayTestSupport.resultToHost(confirm(intent));
        assertEquals(PaymentType.CVS, data.getPaymentType());
        assertEquals(PaymentConfig.API_SYSTEM.code, data.getRtnCode());
    }

    /**
     * The only pay type is requested at once; three barcodes are drawn, and stay without a
     * new request when the screen is recreated as after a rotation; back asks, then they reach the host.
     */
    @Test
    public void barcodesAreDrawnAndReachTheHost() throws Exception {
        // An order of 700 that offers only Barcode, so picking its row leads straight to the
        // barcode result page.
        GatewayTestSupport.createPayment(GatewayTestSupport.order(700, 2, "Barcode"));
        PaymentActivity list = GatewayTestSupport.nextActivity(GatewayTestSupport.host, PaymentActivity.class);
        click(list.getWindow().getDecorView(), list.getString(R.string.pg_sdk_payment_type_cvs_barcode));
        // The ActivityController is kept so the screen can be recreated below.
        ActivityController<CVSPaymentActivity> controller = GatewayTestSupport.nextController(list, CVSPaymentActivity.class);
        CVSBarcodeResultFragment shown = GatewayTestSupport.waitFor(() -> current(controller.get())
                instanceof CVSBarcodeResultFragment ? (CVSBarcodeResultFragment) current(controller.get()) : null);
        // The third barcode from the first drawing is kept to compare against after recreation.
        String firstBarcode3 = shown.model.barcode3.get();
        // recreate destroys and rebuilds the activity as a configuration change does;
        // controller.get() afterwards returns the new instance.
        controller.recreate();
        CVSPaymentActivity screen = controller.get();
        // Blocking on an empty task on the presenter's executor, then idling the main looper, lets
        // queued background work and the UI updates it posted finish before the checks.
        screen.presenter.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        CVSBarcodeResultFragment result = (CVSBarcodeResultFragment) current(screen);
        // An equal barcode3 shows the rebuilt page kept the first result instead of getting new
        // numbers.
        assertEquals(firstBarcode3, result.model.barcode3.get());
        result.binding.executePendingBindings();
        // Each of the three barcode ImageViews must hold a BitmapDrawable, meaning an image was
        // drawn into it.
        ImageView[] images = {result.binding.barcodeImg1, result.binding.barcodeImg2, result.binding.barcodeImg3};
        for (ImageView image : images) {
            assertTrue(image.getDrawable() instanceof BitmapDrawable);
        }
        String barcode3 = result.model.barcode3.get();
        // The order amount 700, zero-padded to nine digits, is the tail of the third barcode:
        // "000000700".
        assertTrue(barcode3.endsWith("000000700"));
        assertNotNull(GatewayTestSupport.find(result.getView(), TextView.class, barcode3));

        CreatePaymentCallbackData data = backAndConfirm(screen);
        assertEquals(PaymentType.Barcode, data.getPaymentType());
        assertEquals(result.model.barcode1.get(), data.getBarcodeInfo().getBarcode1());
        assertEquals(barcode3, data.getBarcodeInfo().getBarcode3());
    }

    /**
     * Takes the PaymentActivity the host started, clicks the row with the given label, and returns
     * the CVSPaymentActivity the list then started.
     */
    private static CVSPaymentActivity openFromList(int rowText) throws Exception {
        PaymentActivity list = GatewayTestSupport.nextActivity(GatewayTestSupport.host, PaymentActivity.class);
        click(list.getWindow().getDecorView(), list.getString(rowText));
        return GatewayTestSupport.nextActivity(list, CVSPaymentActivity.class);
    }

    /** Opens the confirm page the list started and confirms. */
    private static CVSPaymentActivity confirm(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so the confirm fragment and
        // its view exist before its button is clicked.
        CVSPaymentActivity screen = Robolectric.buildActivity(CVSPaymentActivity.class, intent).setup().get();
        GatewayTestSupport.find(current(screen).getView(), Button.class, null).performClick();
        // Either outcome ends the wait: a finishing screen for a refusal or failure, or a result
        // fragment for success; the caller tells them apart.
        GatewayTestSupport.waitFor(() -> screen.isFinishing() || current(screen) instanceof CvsCodeResultFragment);
        return screen;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    private static void click(View root, String text) throws Exception {
        View view = GatewayTestSupport.waitFor(() -> GatewayTestSupport.find(root, TextView.class, text));
        // Labels are often plain TextViews inside a clickable row, so the loop walks up the
        // parents; it assumes some ancestor has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Back on the result page opens one dialog; confirming it sends the result to the host. */
    private static CreatePaymentCallbackData backAndConfirm(Activity screen) throws Exception {
        // The first back press shows the dialog and must not finish the screen.
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        // A second press while the dialog is up must not open another one; assertSame checks that
        // the latest dialog is still the first.
        screen.onBackPressed();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // layout_right is the confirming button; only after it is pressed is the result handed to
        // the host.
        dialog.findViewById(R.id.layout_right).performClick();
        return GatewayTestSupport.resultToHost(screen);
    }

    /**
     * Every page is a fragment in R.id.frameLayout, so this returns the page now shown, or null
     * before any page is added.
     */
    private static Fragment current(CVSPaymentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
}
