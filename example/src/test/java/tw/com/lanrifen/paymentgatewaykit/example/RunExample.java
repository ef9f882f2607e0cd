/*
 * Starts a GatewayServer on a free port, launches ExampleActivity pointed at it, and polls the
 * main looper until the example starts an SDK screen. It then builds that screen, waits until its
 * visible texts stop changing, and prints the screen's class and texts. If the screen has already
 * finished, its result is handed back to the example and the example's texts are printed as well.
 * The gateway is stopped in finally whatever the outcome.
 */
package tw.com.lanrifen.paymentgatewaykit.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import tw.com.lanrifen.stubs.gateway.GatewayServer;
import tw.com.lanrifen.stubs.keystore.AndroidKeyStoreProvider;

/**
 * Runs the example against the stand-in gateway (only with -Pexample) and prints the SDK screen it
 * opens and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() throws Exception {
        // The JVM that Robolectric runs on has no AndroidKeyStore provider; adding one only when
        // it is absent avoids registering it twice.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        // Port 0 lets the system pick a free port, and getUrl gives the address that the example
        // receives.
        GatewayServer gateway = GatewayServer.start(0);
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class)
                    .putExtra(ExampleActivity.EXTRA_GATEWAY_URL, gateway.getUrl());
            ExampleActivity example = Robolectric.buildActivity(ExampleActivity.class, start).setup().get();

            Intent next = null;
            // The token request runs on a background thread, so the main looper is idled over and
            // over, for up to 20 seconds, until the example records a started activity.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
                idle();
                next = shadowOf(example).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("no SDK screen opened; the example shows: " + texts(example));
            }
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The screen fills in from the gateway's answers: wait until its texts stay the same for a second.
            List<String> shown = texts(screen);
            // Each poll idles and sleeps 50 ms, and still adds 50 for every poll whose texts match
            // the previous ones and are not empty. Any change or an empty screen resets it to 0.
            // The loop ends after 20 unchanged polls (1000 ms) or after 20 seconds in all.
            for (long end = System.currentTimeMillis() + 20000, still = 0; still < 1000 && System.currentTimeMillis() < end; ) {
                idle();
                List<String> now = texts(screen);
                still = now.equals(shown) && !now.isEmpty() ? still + 50 : 0;
                shown = now;
            }
            System.out.println("SDK screen opened: " + screen.getClass().getName());
            for (String text : shown) {
                System.out.println("  " + text);
            }
            // A screen that finished during setup or polling still holds its result code and
            // intent, which are passed back as the SDK would return them.
            if (screen.isFinishing()) {
                // A screen that closes at once (e.g. an error) hands its result to the example.
                shadowOf(example).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                idle();
                System.out.println("The example shows: " + texts(example));
            }
        } finally {
            gateway.stop();
        }
    }

    /**
     * Runs the queued main-thread work, then sleeps 50 ms so background threads can progress and
     * post more work.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    /** Texts of the visible TextViews and buttons, in layout order. */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not shown are skipped together with their whole subtree; empty texts are
        // dropped, and buttons are marked so they stand out in the printout.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((view instanceof Button ? "[button] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
