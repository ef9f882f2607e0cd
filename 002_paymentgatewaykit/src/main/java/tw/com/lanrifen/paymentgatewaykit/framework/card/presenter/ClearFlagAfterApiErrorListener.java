/*
 * Button handler that follows owner, its owner, that task and its presenter to the fragment, then
 * sets processing to false whichever button fired.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

/**
 * Clears the processing flag after the API error dialog closes; requires the fragment to be a
 * BaseFragment.
 */
public final class ClearFlagAfterApiErrorListener implements DialogInterface.OnClickListener {
    public final ShowApiErrorTask owner;

    public ClearFlagAfterApiErrorListener(ShowApiErrorTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each link in this chain must be non-null when the button is pressed.
        owner.owner.task.presenter.fragment.processing.value = false;
    }
}
