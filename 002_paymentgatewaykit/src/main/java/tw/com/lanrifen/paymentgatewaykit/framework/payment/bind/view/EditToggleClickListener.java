/*
 * Switches the card list between its normal and edit views on each toolbar tap. It rebuilds the
 * CreditCardAdapter over the activity's cards, passing the edit flag only for the edit view. It
 * also swaps the title and the right-hand icon, then flips editMode.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import tw.com.lanrifen.paymentgatewaykit.R;

public final class EditToggleClickListener implements View.OnClickListener {
    public final CreditCardListActivity activity;

    public EditToggleClickListener(CreditCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final CreditCardListActivity self = this.activity;
        if (!self.editMode) {
            CreditCardAdapter adapter = new CreditCardAdapter(self, self, self.cards);
            self.cardListView.setAdapter(adapter);
            String text = self.getString(R.string.pg_sdk_credit_card_admin_list_title);
            self.toolbar.setTitleText(text);
            Drawable drawable = ContextCompat.getDrawable(self, R.drawable.pg_sdk_editpen);
            self.toolbar.setRightImage(drawable);
        } else {
            // In this branch self.editMode is always true, so the four-argument adapter always
            // receives true.
            CreditCardAdapter adapter = new CreditCardAdapter(self, self, self.cards, self.editMode);
            self.cardListView.setAdapter(adapter);
            String text = self.getString(R.string.pg_sdk_credit_card_admin_list_edit_title);
            self.toolbar.setTitleText(text);
            Drawable drawable = ContextCompat.getDrawable(self, R.drawable.pg_sdk_apnaviconcxl3x);
            self.toolbar.setRightImage(drawable);
        }
        // Flipped after the views change, so the next tap takes the other branch.
        self.editMode = !self.editMode;
    }
}
