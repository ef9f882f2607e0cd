package tw.com.lanrifen.paymentgatewaykit.manager.util;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;

/**
 * A group view with a left and a right view.
 */
public class UIViewGroupComponent extends TopBarComponent {

    /**
     * @param groupView the group view
     * @param leftView  the left view
     * @param rightView the right view
     */
    public UIViewGroupComponent(View groupView, View leftView, View rightView) {
        // Adds no state or behaviour of its own. It acts exactly as a TopBarComponent with the
        // same three views.
        super(groupView, leftView, rightView);
    }
}
