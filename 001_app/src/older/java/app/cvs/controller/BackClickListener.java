/*
 * Click handler that closes the presenter's activity at once, with no confirmation dialog and no
 * result set here.
 */
package app.cvs.controller;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BackClickListener implements View.OnClickListener {
    public final BarcodePresenter presenter;

    public BackClickListener(BarcodePresenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View v) {
        ((AppCompatActivity)this.presenter.activity).finish();
    }
}
