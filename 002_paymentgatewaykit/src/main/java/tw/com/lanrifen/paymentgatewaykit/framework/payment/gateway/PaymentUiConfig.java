/*
 * Serializable UI settings assembled by PaymentUiBuilder. Its untyped lists hold CreditCardOption
 * items in creditCards, InstallmentGroup items in installments and flexibleInstallments, and
 * BuyerInstallmentBank items in buyerInstallmentBanks.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;
import java.util.ArrayList;

public final class PaymentUiConfig implements Serializable {
    public ArrayList creditCards;
    public boolean rememberCard;
    public PaymentMethodOption[] methodOptions;
    public ArrayList installments;
    public ArrayList flexibleInstallments;
    public ArrayList buyerInstallmentBanks;
    public PeriodicPaymentInfo periodicInfo;
    public boolean redeem;
    public boolean buyerInstallment;
    public boolean creditAndInstallment;
    public String cardholderName;
}
