/*
 * UI-thread step when the card query returns an empty list: it hides the header's right image and
 * the list and shows the no-card layout, the reverse of ShowCardListRunnable. It leaves the
 * adapter and the activity's cards field as they were.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;

public final class ShowEmptyCardListRunnable implements Runnable {
    public final CardListQueryCallback owner;

    public ShowEmptyCardListRunnable(CardListQueryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.cardListActivity.headerView.setRightImageVisibility(View.GONE);
        owner.cardListActivity.cardListView.setVisibility(View.GONE);
        owner.cardListActivity.noCardLayout.setVisibility(View.VISIBLE);
    }
}
