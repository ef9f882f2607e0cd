/*
 * Data for one payment list row; ItemAdapter binds it into the row layout and attaches its click
 * listener to the row.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.model;

import android.view.View;

/**
 * <p>A model represents the type of the payment</p>
 */

public class ItemInfo {

    /**
     * The adapter chooses the row layout from type (1 text row, 2 logo row); iconRes is read only
     * for logo rows.
     */
    public int type;
    public View.OnClickListener listener;

    public String text;

    // view fields for type 2 (logo row)
    public int iconRes;
}
