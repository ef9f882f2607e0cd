/*
 * UI-thread step after a successful card query that returned at least one card. It shows the
 * edit-pen header icon, swaps the no-card layout for the list, and installs a new
 * CreditCardAdapter over the returned cards. It then records those cards and edit mode on the
 * activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;

import androidx.core.content.ContextCompat;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;

public final class ShowCardListRunnable implements Runnable {
    public final CardListQueryCallback owner;
    public final ResGetUIInfo info;

    public ShowCardListRunnable(CardListQueryCallback owner, ResGetUIInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.cardListActivity.headerView.setRightImage(
                ContextCompat.getDrawable(owner.cardListActivity, R.drawable.pg_sdk_editpen));
        owner.cardListActivity.headerView.setRightImageVisibility(View.VISIBLE);
        owner.cardListActivity.noCardLayout.setVisibility(View.GONE);
        owner.cardListActivity.cardListView.setVisibility(View.VISIBLE);

        // The three-argument constructor sets deletable to false, so this adapter never reveals
        // delete buttons.
        var adapter = new CreditCardAdapter(
                owner.cardListActivity,
                owner.cardListActivity,
                info.CardList);
        owner.cardListActivity.cardListView.setAdapter(adapter);
        // The activity's cards field gets the same array instance the adapter reads, and editMode
        // is switched on.
        owner.cardListActivity.cards = info.CardList;
        owner.cardListActivity.editMode = true;
    }
}
