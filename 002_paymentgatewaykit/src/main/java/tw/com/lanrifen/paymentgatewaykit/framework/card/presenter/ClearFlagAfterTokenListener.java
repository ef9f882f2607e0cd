/*
 * Dialog button listener for the dialog shown by TokenErrorTask. When a button is pressed, it sets
 * the fragment's processing flag back to false, reaching the fragment through the TokenCallback's
 * task presenter.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

public final class ClearFlagAfterTokenListener implements DialogInterface.OnClickListener {
    public final TokenErrorTask target;

    public ClearFlagAfterTokenListener(TokenErrorTask target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.presenter.task.presenter.fragment.processing.value = false;
    }
}
