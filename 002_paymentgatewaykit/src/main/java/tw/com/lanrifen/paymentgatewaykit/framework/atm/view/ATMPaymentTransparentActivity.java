/*
 * Subclass that only adds a static requestCode shared across all instances.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.view;

public class ATMPaymentTransparentActivity extends ATMPaymentActivity {
    public static int requestCode;
}
