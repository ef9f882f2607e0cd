/*
 * Groups the top bar view with its left and right views, all fixed at construction, for
 * EdgeToEdgeListenerBinder.bind to size. Any of these views may be null, since bind skips null
 * views.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.component;

import android.view.View;

/**
 * 頂部群組：群組 view 與其左、右 view
 */
public class TopBarComponent {

    private final View groupView;
    private final View leftView;
    private final View rightView;

    public TopBarComponent(View groupView, View leftView, View rightView) {
        this.groupView = groupView;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public View getGroupView() {
        return groupView;
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }
}
