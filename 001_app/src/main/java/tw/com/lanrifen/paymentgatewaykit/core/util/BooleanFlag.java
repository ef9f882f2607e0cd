/*
 * Wraps one mutable public boolean that callers set directly; the constructor and reset both put
 * it back to false.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

/**
 * Starts unlocked; isUnlocked is the inverse of value.
 */
public class BooleanFlag {

    public boolean value;

    public BooleanFlag() {
        reset();
    }

    /**
     * 重設狀態
     */
    public void reset() {
        this.value = false;
    }

    /**
     * 判斷是否已取消鎖定
     * @return - true/false
     */
    public boolean isUnlocked() {
        return !value;
    }
}
