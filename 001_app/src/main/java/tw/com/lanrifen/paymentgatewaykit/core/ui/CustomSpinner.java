/*
 * Spinner that detects when its dropdown closes and may then close the screen it belongs to.
 * performClick marks a click as pending, and the next time the window regains focus the mark is
 * cleared and the selection is checked. If a listener is set and its activity's spinner sits at
 * position 0, that activity is finished. The listener must be a
 * SpinnerActivity.SpinnerEventsHandler, because it is cast to that type.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;

public class CustomSpinner extends androidx.appcompat.widget.AppCompatSpinner {

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CustomSpinner(Context context) {
        super(context);
    }

    public interface SpinnerEventsListener {
    }

    public SpinnerEventsListener eventsListener;
    /**
     * Set when the spinner is clicked and cleared on the next focus gain. This way only the focus
     * that comes back after the dropdown was opened runs the check.
     */
    public boolean clickPending = false;

    @Override
    public boolean performClick() {
        clickPending = true;
        // 轉型檢查：監聽器須為 SpinnerEventsHandler
        if (eventsListener != null && (SpinnerActivity.SpinnerEventsHandler) eventsListener == null) {
            throw null;
        }
        return super.performClick();
    }

    public void setSpinnerEventsListener(SpinnerEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (clickPending && hasFocus) {
            clickPending = false;
            if (eventsListener != null) { // spinner was closed
                SpinnerActivity.SpinnerEventsHandler handler = (SpinnerActivity.SpinnerEventsHandler) eventsListener;
                if (((AppCompatSpinner) handler.activity.spinner).getSelectedItemPosition() == 0) {
                    handler.activity.finish();
                }
            }
        }
    }

}
