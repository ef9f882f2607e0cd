/*
 * Caches the six child views of one card row, so CreditCardAdapter finds them once per inflated
 * row and then reuses them through the row's tag.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardViewHolder {
    public ImageView brandImage;
    public TextView bankName;
    public TextView card4No;
    public TextView validStatus;
    public FrameLayout editButton;
    public FrameLayout deleteButton;
}
