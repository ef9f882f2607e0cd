/*
 * Two values that ViewResultCallbackData stores as its viewResultType.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public enum ViewResultType {
    ActivityResult,
    ActivityResultLauncher
}
