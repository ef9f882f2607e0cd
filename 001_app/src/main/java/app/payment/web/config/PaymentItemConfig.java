package app.payment.web.config;

/**
 * Declares no members; the adapter accepts an instance but does not use it.
 */
public class PaymentItemConfig {
}
