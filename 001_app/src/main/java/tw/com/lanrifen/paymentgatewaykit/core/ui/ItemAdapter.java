/*
 * ListView adapter that turns each ItemInfo into either a text row or a logo row through data
 * binding. It chooses the layout from item.type and attaches the item's click listener to the
 * row's itemList view.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentDescriptionBinding;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentIconBinding;

/**
 * <p>An adapter to map payment data</p>
 */

public class ItemAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, so changes to it appear after notifyDataSetChanged; a null
     * list fails in getCount.
     */
    public List<ItemInfo> items;
    public LayoutInflater inflater;

    public ItemAdapter(Context context, List<ItemInfo> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count equals the list size, and positions map one to one onto items.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item ID, so IDs change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored: every call inflates a new binding, so no row view is recycled.
        ItemInfo item = items.get(position);
        View.OnClickListener listener = item.listener;

        // 1 is a text row, 2 is a logo row
        switch (item.type) {
            case 1: {
                PgSdkListItemPaymentDescriptionBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.pg_sdk_list_item_payment_description,
                        parent,
                        false);
                convertView = binding.getRoot();
                binding.setItemInfo(item);
                // The click listener goes on the inner itemList view, not on the row root.
                binding.itemList.setOnClickListener(listener);
                break;
            }
            case 2: {
                PgSdkListItemPaymentIconBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.pg_sdk_list_item_payment_icon,
                        parent,
                        false);
                convertView = binding.getRoot();
                binding.setItemInfo(item);
                // iconRes must be a valid drawable resource for logo rows.
                binding.icon.setImageResource(item.iconRes);
                binding.itemList.setOnClickListener(listener);
                break;
            }
            // An unknown type inflates nothing and returns convertView as it was passed in.
            default: {
                break;
            }
        }
        return convertView;
    }
}
