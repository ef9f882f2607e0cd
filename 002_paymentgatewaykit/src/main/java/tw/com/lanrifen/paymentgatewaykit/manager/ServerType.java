/*
 * Each environment carries a fixed int that getType returns; the tests initialize the SDK with
 * Test.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * API伺服器環境
 */
public enum ServerType {
    /**
     * 正式環境
     */
    Prod(20),
    /**
     * 測試環境
     */
    Stage(21),
    /**
     * 開發環境
     */
    Test(22);

    private final int type;

    ServerType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
