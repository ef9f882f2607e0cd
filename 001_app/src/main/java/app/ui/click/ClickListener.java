/*
 * Adapts a view click into a call on one shared callback, tagged with a fixed button id so that
 * one handler can tell its buttons apart.
 */
package app.ui.click;

import android.view.View;

/**
 * 點擊事件監聽器：內部使用
 * <pre>
 * ClickListener cl = new ClickListener(this, ID_BUTTON_A);
 * button.setOnClickListener(cl);
 * </pre>
 */
public final class ClickListener implements View.OnClickListener {

    public final InternalClickCallback callback;

    public final int buttonId;

    public ClickListener(InternalClickCallback callback, int buttonId) {
        this.callback = callback;
        this.buttonId = buttonId;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed through unchanged alongside the id.
        callback._internalCallbackOnClick(buttonId, v);
    }

    /**
     * ClickListener callback
     */
    public interface InternalClickCallback {
        void _internalCallbackOnClick(int buttonId, View v);
    }
}
