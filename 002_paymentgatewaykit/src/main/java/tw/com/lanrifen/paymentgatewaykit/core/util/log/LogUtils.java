/*
 * Adds a fixed label to the front of the text and walks it in slices of at most 2000 characters,
 * working out each slice's bounds.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.log;

/**
 * 把過長的字串分段處理。
 */
public abstract class LogUtils {
    public static void logInChunks(String txt) {
                String responseData = "res Data Decrypt Json:" + txt;
                final int MAX_LOG_SIZE = 2000; // 每段的最大字串長度

                // 計算需要分幾次處理
                int dataLength = responseData.length();
                // A length of 4500 gives two full slices and i runs 0 to 2: [0,2000), [2000,4000),
                // [4000,4500). A length of exactly 4000 gives a last slice from 4000 that is
                // empty, not an exception.
                int iterations = dataLength / MAX_LOG_SIZE;

                for (int i = 0; i <= iterations; i++) {
                    int start = i * MAX_LOG_SIZE;
                    int end = (i + 1) * MAX_LOG_SIZE;
                    if (end >= responseData.length()) {
                        responseData.substring(start);
                    } else {
                        responseData.substring(start, end);
                    }
                }

    }
}
