package tw.com.lanrifen.paymentgatewaykit.framework.card;

import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

/**
 * Static mapping only; the class is abstract and never instantiated here.
 */
public abstract class CardCodeMapper {

    // Maps the payment method, by its position in the enum, to the card type code.
    public static int toCardCode(PaymentMethodType paymentMethodType) {
        // Keyed on ordinal, so reordering or inserting enum constants silently changes the
        // returned codes; any unlisted position yields 0.
        switch (paymentMethodType.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 12;
            case 3:
                return 9;
            case 4:
                return 10;
            case 5:
                return 11;
            default:
                return 0;
        }
    }
}
