package tw.com.lanrifen.paymentgatewaykit.manager.util;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.EdgeToEdgeListenerBinder;
import tw.com.lanrifen.paymentgatewaykit.core.ui.component.TopBarComponent;

/**
 * Static helpers for edge-to-edge display.
 */
public class UIManager {

    /**
     * The private constructor blocks instantiation, so only the static helpers are used.
     */
    private UIManager() {}

    /**
     * Enables edge-to-edge display on the given activity.
     *
     * @param componentActivity the component activity
     */
    public static void activityEnableEdgeToEdge(ComponentActivity componentActivity) {
        EdgeToEdgeHelper.enableEdgeToEdge(componentActivity);
    }

    /**
     * 獲取當前是否啟用 edge to edge 的狀態
     *
     * @return boolean
     */
    public static boolean isEnableEdgeToEdge() { return AppConfig.isEdgeToEdgeEnabled(); }

    /**
     * 設定 edge to edge 的監聽
     *
     * @param context       the context
     * @param pageGroupView 當前頁面
     * @param topBarGroup   頂部的群組
     * @param view1         第一個 view
     * @param view2         第二個 view
     * @param view3         第三個 view
     */
    public static void setEdgeToEdgeListener(Context context,
                                             View pageGroupView, UIViewGroupComponent topBarGroup,
                                             View view1, View view2, View view3) {

        // A new TopBarComponent is built from the group's three views rather than passing
        // topBarGroup itself, so the binder gets a plain TopBarComponent. topBarGroup must not be
        // null, or this throws NullPointerException.
        TopBarComponent topBarComponent = new TopBarComponent(
                topBarGroup.getGroupView(),
                topBarGroup.getLeftView(),
                topBarGroup.getRightView()
        );

        // The views are passed to the binder in the same order the caller gave them.
        EdgeToEdgeListenerBinder.bind(context, pageGroupView, topBarComponent, view1, view2, view3);
    }
}
