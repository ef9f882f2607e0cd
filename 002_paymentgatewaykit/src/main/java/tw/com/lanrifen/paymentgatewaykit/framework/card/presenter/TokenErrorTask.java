/*
 * Runnable that shows the RtnMsg text of a ResGetPayToken response in a dialog on the activity
 * reached through the TokenCallback's task. When the dialog's button is pressed, it clears the
 * fragment's processing flag through ClearFlagAfterTokenListener.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class TokenErrorTask implements Runnable {
    public final ResGetPayToken token;
    public final TokenCallback presenter;

    public TokenErrorTask(TokenCallback presenter, ResGetPayToken token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(presenter.task.presenter.activity,
                token.RtnMsg,
                new ClearFlagAfterTokenListener(this));
    }
}
