/*
 * Pairs a request id with a revision string, nested as the header of ReqEncGetToken.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item;

public class RqHeader {
    public String RqID;
    public String Revision;

    public RqHeader(String rqId, String revision) {
        this.RqID = rqId;
        this.Revision = revision;
    }
}
