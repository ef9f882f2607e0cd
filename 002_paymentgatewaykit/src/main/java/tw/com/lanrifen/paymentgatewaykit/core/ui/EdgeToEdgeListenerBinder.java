/*
 * Sizes spacer views to the system bar and display cutout insets, and maps an OrientationType to a
 * requested orientation. bind installs an insets listener that resizes the top bar group, its side
 * views, and the bottom, left and right views each time insets are dispatched; setSize applies
 * each size. applyConfig, applySettings and applyViewConfig only forward to applyOrientation.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

/**
 * Edge-to-Edge：依系統列大小調整頂部、底部與左右的留白 view；套用畫面設定
 */
public class EdgeToEdgeListenerBinder {

    private EdgeToEdgeListenerBinder() {
    }

    /**
     * The top bar group takes the status bar height, its left/right views and leftView/rightView
     * the side insets, bottomView the navigation bar height.
     */
    public static void bind(Context context, View pageGroupView, final TopBarComponent topBar,
                            final View bottomView, final View leftView, final View rightView) {
        // topBar is dereferenced inside the listener, so it must not be null; the other views may
        // be null.
        ViewCompat.setOnApplyWindowInsetsListener(pageGroupView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout());
            // Example: insets of top 63, bottom 48, and left and right 0 give the top group a
            // height of 63, bottomView a height of 48 and all side views a width of 0.
            setSize(topBar.getGroupView(), -1, insets.top);
            setSize(topBar.getLeftView(), insets.left, -1);
            setSize(topBar.getRightView(), insets.right, -1);
            setSize(bottomView, -1, insets.bottom);
            setSize(leftView, insets.left, -1);
            setSize(rightView, insets.right, -1);
            // Returned unconsumed, so child views still receive the same insets.
            return windowInsets;
        });
        // Asks for a dispatch now, so the sizes are applied even if insets were delivered before
        // the listener was set.
        ViewCompat.requestApplyInsets(pageGroupView);
    }

    /**
     * A negative size means keep the current value; because -1 equals MATCH_PARENT, this method
     * can never set match_parent. A null view, or one with no LayoutParams yet, is skipped.
     */
    private static void setSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (width >= 0) {
            params.width = width;
        }
        if (height >= 0) {
            params.height = height;
        }
        // Reassigning the params triggers a new layout pass with the new sizes.
        view.setLayoutParams(params);
    }

    /**
     * 套用螢幕方向；Unknown 或 null 時不限制
     */
    public static void applyOrientation(Activity activity, OrientationType orientation) {
        if (orientation == null) {
            return;
        }
        switch (orientation) {
            case Portrait:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Landscape:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // The Unspecified constant requests a locked orientation, while any other constant
            // falls to the default and leaves the orientation unspecified.
            case Unspecified:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
    }

    public static void applyConfig(Activity activity, OrientationType orientation) {
        applyOrientation(activity, orientation);
    }

    public static void applySettings(Activity activity, OrientationType orientation) {
        applyOrientation(activity, orientation);
    }

    public static void applyViewConfig(Activity activity, OrientationType orientation) {
        applyOrientation(activity, orientation);
    }
}
