/*
 * Makes a ListView measure itself against a height limit that is nearly unbounded rather than the
 * one its parent passes in, so it takes the height of all its rows instead of scrolling within a
 * fixed box.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PGListView extends ListView {
    public PGListView(Context context) {
        super(context);
    }

    public PGListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PGListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measure with the largest possible height so the list shows all its rows
        final int heightMeasureSpecUnspecified = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, leaving 30 bits for the size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpecUnspecified);
    }
}
