/*
 * Click handler that sends each tap to CvsBackConfirmPresenter.showBackConfirm, so leaving the CVS
 * code result screen asks first.
 */
package app.cvs.controller;

import android.view.View;

public class CvsConfirmClickListener implements View.OnClickListener {
    public final CvsBackConfirmPresenter presenter;

    public CvsConfirmClickListener(CvsBackConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View v) {
        this.presenter.showBackConfirm();
    }
}
