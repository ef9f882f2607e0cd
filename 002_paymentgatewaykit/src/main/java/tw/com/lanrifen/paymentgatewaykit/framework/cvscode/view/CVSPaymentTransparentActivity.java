/*
 * Reuses CVSPaymentActivity unchanged, adding only a static int instanceCount that starts at zero.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view;

public class CVSPaymentTransparentActivity extends CVSPaymentActivity {
    public static int instanceCount = 0;
}
