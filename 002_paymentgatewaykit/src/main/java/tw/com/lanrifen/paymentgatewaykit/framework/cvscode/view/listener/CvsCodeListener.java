/*
 * Empty marker interface with no methods, so implementing it adds no contract.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.listener;

public interface CvsCodeListener {
}
