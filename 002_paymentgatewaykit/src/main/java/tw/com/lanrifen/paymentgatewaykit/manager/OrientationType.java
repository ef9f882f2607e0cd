/*
 * Screen orientation choices, each carrying an int code that is separate from its ordinal.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * 螢幕方向
 */
public enum OrientationType {
    /**
     * 支援直轉和橫轉
     */
    Unknown(-1),
    /**
     * 直轉
     */
    Portrait(0),
    /**
     * 橫轉
     */
    Landscape(1),
    /**
     * 禁止旋轉
     */
    Unspecified(2);
    private final int type;

    OrientationType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }

    /**
     * Searches values() in order. A code that matches no constant, for example 5, yields Unknown,
     * the same result as -1.
     */
    public static OrientationType getByteValue(int value){
        for (OrientationType type: OrientationType.values()){
            if (type.getType() == value){
                return type;
            }
        }
        return Unknown;
    }
}
