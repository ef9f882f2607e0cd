/*
 * Sends a tap on the toolbar close icon to the presenter's cancel confirmation, so it behaves like
 * the fragment's loadPage.
 */
package app.certificate.presenter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final CertificateErrorPresenter presenter;
    
    public CancelClickListener(final CertificateErrorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.showCancelConfirm();
    }
    
}
