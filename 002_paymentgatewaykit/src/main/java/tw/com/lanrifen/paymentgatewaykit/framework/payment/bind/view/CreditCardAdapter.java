/*
 * Feeds a ListView with one row per CreditCard in the given array. getView inflates a row once and
 * keeps its child views in a CardViewHolder stored as the row's tag. On every call it rebinds the
 * brand icon, bank name, last four digits and validity note, plus fresh edit and delete click
 * listeners for that position. Those listeners hold this adapter and read the activity and the
 * cards array from it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentUiBuilder;

public final class CreditCardAdapter extends BaseAdapter {
    /**
     * When true, getView shows the delete button and tags it with the row position; the
     * three-argument constructor sets it to false.
     */
    public final boolean deletable;
    public final Context context;
    public final CreditCardListActivity activity;
    /**
     * Row order and count come straight from this array, and the click listeners index it by the
     * position they captured.
     */
    public final CreditCard[] cards;

    public CreditCardAdapter(CreditCardListActivity activity, Context context, CreditCard[] cards) {
        this.activity = activity;
        this.deletable = false;
        this.context = context;
        this.cards = cards;
    }

    public CreditCardAdapter(CreditCardListActivity activity, Context context, CreditCard[] cards, boolean deletable) {
        this.activity = activity;
        this.context = context;
        this.cards = cards;
        this.deletable = deletable;
    }

    @Override
    public int getCount() {
        // The count is the array length, so getView positions run from 0 to length minus 1.
        return cards.length;
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder holder = null;
        // A recycled row already holds its CardViewHolder in its tag, so findViewById runs only
        // for freshly inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pg_sdk_creditcard_adapter, null);
            holder = new CardViewHolder();
            holder.bankName = convertView.findViewById(R.id.bankname);
            holder.card4No = convertView.findViewById(R.id.card4no);
            holder.validStatus = convertView.findViewById(R.id.isvalid);
            holder.editButton = convertView.findViewById(R.id.fl_edit);
            holder.deleteButton = convertView.findViewById(R.id.fl_delete);
            holder.brandImage = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        }
        else {
            holder = (CardViewHolder) convertView.getTag();
        }

        // 依卡號前六碼與卡別判斷卡片品牌，並顯示對應圖示
        var cardBrand = PaymentUiBuilder.detectCardBrand(cards[position].Card6No, cards[position].CardType);
        // The switch is on the enum's ordinal, so icons follow the declaration order of the
        // CardBrand constants. Ordinals 0 to 4 get the five brand drawables, and any other ordinal
        // gets the unknown-brand drawable. Reordering that enum changes which icon a card shows.
        switch (cardBrand.ordinal()) {
            case 0:
                holder.brandImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_visa));
                break;
            case 1:
                holder.brandImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_masterx));
                break;
            case 2:
                holder.brandImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_jcb));
                break;
            case 3:
                holder.brandImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_americanexpress));
                break;
            case 4:
                holder.brandImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_sdk_unionpay));
                break;
            default:
                holder.brandImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.pg_dsk_unknown));
                break;
        }

        // Only the deletable case touches visibility here; otherwise the button keeps the state
        // the layout gives it.
        if (deletable && holder.deleteButton != null) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setTag(position);
        }

        // New listeners are made on each bind, so a recycled row acts on its current position and
        // not on the one it was first inflated for.
        holder.editButton.setOnClickListener(new EditCardClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteCardClickListener(this, position));
        holder.bankName.setText(cards[position].BankName);
        holder.card4No.setText(cards[position].Card4No);
        // IsValid 1 leaves the note empty; any other value, for example 0, shows the invalid-card
        // string.
        if (cards[position].IsValid == 1) {
            holder.validStatus.setText("");
        }
        else {
            holder.validStatus.setText(context.getString(R.string.pg_sdk_credit_card_option_note_invalid));
        }
        return convertView;
    }

}
