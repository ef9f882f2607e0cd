package app.payment.web.item;

import app.payment.web.PaymentItemType;

import android.view.View;

/**
 * <p>A model represents the type of the payment</p>
 */

public class PaymentListItem {

    /**
     * The adapter chooses the row layout from type; iconRes is read only for Icon items.
     */
    public PaymentItemType type;
    public View.OnClickListener clickListener;

    public String title;

    // view fields for PaymentItemType.Icon
    public int iconRes;
}
