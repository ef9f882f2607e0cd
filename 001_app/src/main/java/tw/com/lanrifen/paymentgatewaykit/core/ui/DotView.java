/*
 * Draws one filled circle in the current color on every draw pass. The circle has radius 9 and its
 * centre at (9, 9), so the dot covers an 18 by 18 pixel area from the top-left corner.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 以 color 繪製的圓點圖示 */
public class DotView extends View {

    /**
     * Transparent by default, so nothing visible is drawn until a color is set. Assigning the
     * field does not redraw the view by itself.
     */
    public int color = Color.TRANSPARENT;

    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(color);

        int cx = 9;
        int cy = 9;
        float radius = 9;

        canvas.drawCircle(cx, cy, radius, paint);
    }

}
