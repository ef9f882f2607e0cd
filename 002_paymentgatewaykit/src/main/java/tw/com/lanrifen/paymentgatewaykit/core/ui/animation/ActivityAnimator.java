/*
 * Turns off the screen-change animation for an activity. applyTransition, animate, animateStart
 * and playEnterAnimation all forward to playTransition, so each behaves the same.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.animation;

import android.app.Activity;

/**
 * SDK 畫面切換動畫：切換時不播放動畫
 */
public class ActivityAnimator {

    private ActivityAnimator() {
    }

    /**
     * Must run right after startActivity/finish so it applies to that change.
     */
    public static void playTransition(Activity activity) {
        // Passing 0 for both resources means neither the entering nor the leaving screen animates.
        activity.overridePendingTransition(0, 0);
    }

    public static void applyTransition(Activity activity) {
        playTransition(activity);
    }

    public static void animate(Activity activity) {
        playTransition(activity);
    }

    public static void animateStart(Activity activity) {
        playTransition(activity);
    }

    public static void playEnterAnimation(Activity activity) {
        playTransition(activity);
    }
}
