/*
 * Opens CreditCardAddActivity in edit mode for the confirmed row. It builds a masked card number
 * and sends it as an intent extra, along with the card's PayToken, the view config, and the list
 * activity's token, language code and result page. It then starts the screen for a result and
 * plays the enter animation.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;
import android.content.Intent;

import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.animation.ActivityAnimator;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

public final class EditCardConfirmListener implements DialogInterface.OnClickListener {

    public final EditCardAlertRunnable owner;

    public EditCardConfirmListener(EditCardAlertRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 進入編輯頁面
        var activity = owner.listener.adapter.activity;

        var configData = activity.viewModel.viewConfigData;
        // If the list's view model has no view config, a new one with Unknown orientation is sent,
        // so the add screen always receives a config.
        if (configData == null) {
            configData = new ViewConfigData();
            configData.orientation = OrientationType.Unknown;
        }

        // Builds the masked number from the first six and last four digits; for example, Card6No
        // 411111 and Card4No 1234 give 4111-11**-****-1234. Card6No needs at least six characters,
        // or substring throws.
        var creditcardNumber = owner.listener.adapter.cards[owner.listener.position].Card6No.substring(0, 4)
                + "-" + owner.listener.adapter.cards[owner.listener.position].Card6No.substring(4, 6) + "**-****"
                + "-" + owner.listener.adapter.cards[owner.listener.position].Card4No;
        var creditcardToken = owner.listener.adapter.cards[owner.listener.position].PayToken;
        var token = activity.token;
        var languageCode = activity.languageCode;
        var userResultPage = activity.userResultPage;

        var intent = new Intent(activity, CreditCardAddActivity.class);
        intent.putExtra("ViewConfigData", configData);
        intent.putExtra("EDIT_CREDITCARD_NUMBER", creditcardNumber);
        intent.putExtra("EDIT_CREDITCARD_TOKEN", creditcardToken);
        // InitCardFormRunnable checks for this marker value to choose editing over binding.
        intent.putExtra("EDIT_CREDITCARD", "EDIT_CREDITCARD");
        intent.putExtra("DATA_TOKEN", token);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", userResultPage);
        // Request code 100 identifies this launch when the list activity receives the add screen's
        // result.
        activity.startActivityForResult(intent, 100);
        ActivityAnimator.playEnterAnimation(activity);
    }
}
