/*
 * Toolbar back-arrow handler. It calls CvsBackConfirmController.showBackConfirm instead of
 * finishing the activity directly.
 */
package app.cvs.controller;

import android.view.View;

public class ToolbarBackListener implements View.OnClickListener {
    public final CvsBackConfirmController presenter;

    public ToolbarBackListener(CvsBackConfirmController presenter) {
        this.presenter = presenter;
    }

    public void onClick(View v) {
        this.presenter.showBackConfirm();
    }
}
