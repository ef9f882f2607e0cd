/*
 * Holds the 3D page URL; it is Serializable, so it can travel as an Intent or Bundle extra.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

import java.io.Serializable;

public class ThreeDInfo implements Serializable {
    public String ThreeDURL;
}
