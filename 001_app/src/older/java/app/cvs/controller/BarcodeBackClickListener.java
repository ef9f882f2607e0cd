/*
 * Click handler that hands each tap to BarcodeBackConfirmPresenter.showBackConfirm, so leaving
 * asks for confirmation first.
 */
package app.cvs.controller;

import android.view.View;

public class BarcodeBackClickListener implements View.OnClickListener {
    public final BarcodeBackConfirmPresenter presenter;

    public BarcodeBackClickListener(BarcodeBackConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View v) {
        this.presenter.showBackConfirm();
    }
}
