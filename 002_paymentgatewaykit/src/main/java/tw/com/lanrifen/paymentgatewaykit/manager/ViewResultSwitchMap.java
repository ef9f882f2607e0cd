/*
 * Builds two static lookup tables when the class loads, each indexed by an enum ordinal and
 * holding case numbers starting at 1.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ConfigFlags;

public abstract class ViewResultSwitchMap {
    public static final int[] $SwitchMap$tw$com$lanrifen$paymentgatewaykit$manager$ViewResultType;
    public static final int[] cardCodeMap;

    static {
        // Sized from a copy of the first 12 payment type values
        int[] values = new int[12];
        // arraycopy throws if ConfigFlags.VALUES has fewer than 12 entries, which fails class
        // initialisation. The copy is used only for its length, so cardCodeMap gets 12 slots.
        System.arraycopy(ConfigFlags.VALUES, 0, values, 0, 12);
        // Slots 5 to 9 are never assigned and stay 0; for example, index 11 maps to 3 and index 10
        // maps to 4.
        cardCodeMap = new int[values.length];
        try {
            cardCodeMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            cardCodeMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            cardCodeMap[11] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            cardCodeMap[10] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            cardCodeMap[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            cardCodeMap[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            cardCodeMap[2] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        // Sized by the enum's constant count: ActivityResult maps to 1, ActivityResultLauncher to
        // 2, and any other constant stays 0.
        $SwitchMap$tw$com$lanrifen$paymentgatewaykit$manager$ViewResultType = new int[ViewResultType.values().length];
        try {
            $SwitchMap$tw$com$lanrifen$paymentgatewaykit$manager$ViewResultType[ViewResultType.ActivityResult.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$tw$com$lanrifen$paymentgatewaykit$manager$ViewResultType[ViewResultType.ActivityResultLauncher.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
    }
}
