/*
 * Tests CertificateErrorActivity, which createPayment opens instead of the payment list on an API
 * 22 device that cannot verify the gateway's certificate, and also the early-failure path through
 * BackActivity. openScreen causes the failure by pointing the JVM trust store at an empty PKCS12
 * file and faking SDK_INT 22 only while createPayment runs. It then builds the screen from the
 * intent the host started for result. setUp records the real SDK_INT, and restoreDevice puts it
 * back and clears both trust-store properties after every test.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.security.KeyChain;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import tw.com.lanrifen.paymentgatewaykit.GatewayTestSupport;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;

/** An old device that does not trust the gateway's root; an early failure reaches the host. */
@RunWith(RobolectricTestRunner.class)
public class CertificateErrorActivityTest {

    /**
     * The real SDK level, read before any test changes it, so it can be put back.
     */
    private int sdkInt;

    @Before
    public void setUp() throws Exception {
        sdkInt = Build.VERSION.SDK_INT;
        GatewayTestSupport.startHost();
    }

    @After
    public void restoreDevice() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        // Cleared so later tests use the JVM's default trust store again.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
    }

    @AfterClass
    public static void tearDown() {
        GatewayTestSupport.stop();
    }

    /** Install opens the system installer with the bundled root; once installed the payment goes on and its result reaches the host. */
    @Test
    public void installingTheRootGoesOnWithThePayment() throws Exception {
        CertificateErrorActivity screen = openScreen();

        // The screen's only button matched with null text, the install button.
        GatewayTestSupport.find(screen.getWindow().getDecorView(), Button.class, null).performClick();
        ShadowActivity.IntentForResult install = shadowOf(screen).getNextStartedActivityForResult();
        // The started intent must carry KeyChain's install action.
        assertEquals(KeyChain.createInstallIntent().getAction(), install.intent.getAction());
        // The certificate bytes from EXTRA_CERTIFICATE are parsed to check which root the screen
        // bundles.
        X509Certificate root = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(install.intent.getByteArrayExtra(KeyChain.EXTRA_CERTIFICATE)));
        assertTrue(root.getSubjectX500Principal().getName().contains("USERTrust RSA"));

        // The user installs it: the device now trusts the gateway.
        System.clearProperty("javax.net.ssl.trustStore");
        // With both properties gone the default trust store applies again, so the next request to
        // the gateway can succeed.
        System.clearProperty("javax.net.ssl.trustStorePassword");
        // A RESULT_OK from the installer makes the screen go on and start the payment list for
        // result.
        shadowOf(screen).receiveResult(install.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult list = GatewayTestSupport.waitFor(() -> shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(PaymentActivity.class.getName(), list.intent.getComponent().getClassName());

        // A paid result is built by hand and returned from the list under the "CallBackData"
        // extra.
        CreatePaymentCallbackData paid = new CreatePaymentCallbackData();
        paid.setCallbackStatus(CallbackStatus.Success);
        paid.setRtnCode(1);
        shadowOf(screen).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("CallBackData", paid));
        // The screen passes the list's result on to the host, so RtnCode 1 arrives there.
        assertEquals(1, GatewayTestSupport.resultToHost(screen).getRtnCode());
    }

    /** Back and the close icon both ask first; "cancel" keeps the screen, confirming returns 9799 to the host. */
    @Test
    public void cancellingReturns9799ToTheHost() throws Exception {
        CertificateErrorActivity screen = openScreen();

        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // layout_left is the cancel side of the dialog; the screen must not close.
        dialog.findViewById(R.id.layout_left).performClick();
        assertFalse(screen.isFinishing());

        // The toolbar's close icon opens a new dialog instead of reusing the first.
        screen.toolbar.rightImageView.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(dialog, again);
        // Confirming on layout_right ends the screen with code 9799 and the cancel text.
        again.findViewById(R.id.layout_right).performClick();
        CreatePaymentCallbackData data = GatewayTestSupport.resultToHost(screen);
        assertEquals(CallbackStatus.Fail, data.getCallbackStatus());
        assertEquals(9799, data.getRtnCode());
        assertEquals(screen.getString(R.string.pg_sdk_view_error_install_certificate_cancel), data.getRtnMsg());
    }

    /** A token the gateway does not know ends in BackActivity, which hands the gateway's code to the host. */
    @Test
    public void earlyFailureReachesTheHostThroughBackActivity() throws Exception {
        // Calls createPayment directly with a token the gateway does not know; the certificate
        // check is not faked, so the request reaches the gateway.
        PaymentkitManager.createPayment(GatewayTestSupport.host, "no-such-token", LanguageCode.values()[0],
                true, "no-such-token", GatewayTestSupport.REQUEST_CODE);
        BackActivity back = GatewayTestSupport.nextActivity(GatewayTestSupport.host, BackActivity.class);
        CreatePaymentCallbackData data = GatewayTestSupport.resultToHost(back);
        // The status is Success even though the gateway refused; its message is passed on
        // unchanged.
        assertEquals(CallbackStatus.Success, data.getCallbackStatus());
        assertEquals("Token not found", data.getRtnMsg());
    }

    /** createPayment on an API 22 device whose trust store lacks the gateway's root opens the screen for the host's request. */
    private CertificateErrorActivity openScreen() throws Exception {
        // An empty key store saved with the password "x" is a trust store with no roots, so no
        // server certificate can be verified.
        File empty = File.createTempFile("cacerts", ".p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        try (FileOutputStream out = new FileOutputStream(empty)) {
            store.store(out, "x".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", empty.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "x");
        // Faked only around createPayment so the SDK takes its API 22 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        GatewayTestSupport.createPayment(GatewayTestSupport.order(1000, 2, "ATM", "CVS"));
        ShadowActivity.IntentForResult opened = GatewayTestSupport.waitFor(
                () -> shadowOf(GatewayTestSupport.host).getNextStartedActivityForResult());
        // Put back as soon as the intent is seen, so the screen itself runs at the real SDK level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        assertEquals(CertificateErrorActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The screen carries the host's request code, so its result goes straight to the host.
        assertEquals(GatewayTestSupport.REQUEST_CODE, opened.requestCode);
        return Robolectric.buildActivity(CertificateErrorActivity.class, opened.intent).setup().get();
    }
}
