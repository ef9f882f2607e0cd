package app.pay.core;

/**
 * Starts unlocked; isUnlocked is the inverse of locked.
 */
public class LockState {

    public boolean locked;

    public LockState() {
        reset();
    }

    /**
     * 重設狀態
     */
    public void reset() {
        this.locked = false;
    }

    /**
     * 判斷是否已取消鎖定
     * @return - true/false
     */
    public boolean isUnlocked() {
        return !locked;
    }
}
