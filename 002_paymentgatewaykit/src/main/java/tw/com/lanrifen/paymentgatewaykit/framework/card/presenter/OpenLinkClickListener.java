/*
 * Opens the link configured under the key Link002 in whichever app handles ACTION_VIEW. It looks
 * the link up with the fragment's context and launches it from the presenter's activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final CreditCardPresenter presenter;

    public OpenLinkClickListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    public final void onClick(View v) {
        // Any exception is swallowed, including ActivityNotFoundException when no app handles the
        // URI, so a failed launch does nothing visible.
        try {
            // A null or empty link makes the click a no-op; the config is looked up a second time
            // to get the link for parsing.
            if (!TextUtils.isEmpty(LocalizedText.getLinkConfig(this.presenter.fragment.getContext(), "Link002").link)) {
                Uri uri = Uri.parse(LocalizedText.getLinkConfig(this.presenter.fragment.getContext(), "Link002").link);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this.presenter.activity.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }
}
