/*
 * Makes a WebView that can ignore all touch input through a public flag, which is set from the
 * disableTouchEvent XML attribute when the view is inflated.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PGWebView extends WebView {
    /**
     * Read on every touch dispatch, so changing it at runtime takes effect on the next event; the
     * one-argument constructor leaves it false.
     */
    public boolean touchEventDisabled;

    public PGWebView(@NonNull Context context) {
        super(context);
    }

    public PGWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.applyStyleAttributes(context, attrs);
    }

    public PGWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyStyleAttributes(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, the WebView never sees the event and returns false, so it does not
        // consume the touch.
        return !this.touchEventDisabled && super.dispatchTouchEvent(ev);
    }

    /**
     * Reads the disableTouchEvent attribute from the view's XML attributes.
     */
    public final void applyStyleAttributes(Context context, AttributeSet attrs) {
        // If the attribute is missing, for example when attrs is null, the flag falls back to
        // false and touch stays enabled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pg_sdk_webview);
        this.touchEventDisabled = ta.getBoolean(R.styleable.pg_sdk_webview_disableTouchEvent, false);
    }
}
