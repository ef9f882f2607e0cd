/*
 * Opens the add-card screen from the card list. On a click it copies the list screen's view
 * config, payment token, language and result-page flag into an Intent and starts
 * CreditCardAddActivity for a result, so the list can reload when a card is added.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.Intent;
import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.animation.ActivityAnimator;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

public final class AddCardClickListener implements View.OnClickListener {
    public final CreditCardListActivity activity;

    public AddCardClickListener(CreditCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final CreditCardListActivity self = this.activity;
        ViewConfigData viewConfigData = self.viewModel.viewConfigData;
        // Without config data the add screen still gets a ViewConfigData extra, with its
        // orientation set to Unknown.
        if (viewConfigData == null) {
            viewConfigData = new ViewConfigData();
            viewConfigData.orientation = OrientationType.Unknown;
        }
        String token = self.token;
        LanguageCode lang = self.languageCode;
        boolean showResult = self.userResultPage;

        Intent addCardIntent = new Intent(self, CreditCardAddActivity.class);
        addCardIntent.putExtra("ViewConfigData", viewConfigData);
        addCardIntent.putExtra("DATA_TOKEN", token);
        addCardIntent.putExtra("DATA_LANGUAGECODE", lang);
        addCardIntent.putExtra("DATA_USERRESULTPAGE", showResult);
        // Request code 100 is the code that CreditCardListActivity.onActivityResult checks before
        // it reloads the list.
        self.startActivityForResult(addCardIntent, 100);
        ActivityAnimator.animate(self);
    }
}
