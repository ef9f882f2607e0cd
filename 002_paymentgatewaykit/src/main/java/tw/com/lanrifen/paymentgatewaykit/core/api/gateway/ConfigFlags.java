/*
 * Turns a 1-based code into a 0-based switch index by subtracting one, with no range check: 0
 * gives -1 and 13 gives 12.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway;

/**
 * Switch lookup: a code counted from 1 gives the case index counted from 0 (type code 1 credit
 * card → 0, 11 UnionPay → 10; API endpoint 1 → 0; card field 2, the expiry date → 1).
 */
public class ConfigFlags {

    /**
     * The 12 payment type codes.
     */
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    public static int ordinal(int code) {
        return code - 1;
    }
}
