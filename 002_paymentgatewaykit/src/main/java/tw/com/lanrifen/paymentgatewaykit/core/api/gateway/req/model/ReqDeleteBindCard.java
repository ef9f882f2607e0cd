/*
 * Holds the single ContractID value sent in this request.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqDeleteBindCard {
    public String ContractID;

    public ReqDeleteBindCard(String contractId) {
        this.ContractID = contractId;
    }
}
