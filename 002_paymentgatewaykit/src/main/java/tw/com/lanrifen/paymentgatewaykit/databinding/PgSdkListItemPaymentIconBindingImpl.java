/*
 * Binds the payment-icon list item layout: the constructor maps the layout's views into an array,
 * hands the three views with ids to the superclass and keeps the root LinearLayout. An ItemInfo
 * and an ItemPresenter can be stored through setVariable or the two setters, but executeBindings
 * writes nothing to the views and only resets mDirtyFlags. invalidateAll, hasPendingBindings and
 * executeBindings each access mDirtyFlags while holding this binding's lock.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo;
import tw.com.lanrifen.paymentgatewaykit.core.ui.presenter.ItemPresenter;

public class PgSdkListItemPaymentIconBindingImpl extends PgSdkListItemPaymentIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot mapBindings fills for that id; slot 0 is the root, so a new id
        // takes the next free slot and raises the count passed to mapBindings.
        sViewsWithIds.put(R.id.itemList, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.lineView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PgSdkListItemPaymentIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PgSdkListItemPaymentIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L only has to be non-zero for hasPendingBindings to report true until
                // executeBindings sets the flags back to 0.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken; an object of
        // the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setItemInfo((ItemInfo) variable);
        }
        else if (2 == variableId) {
            setItemPresenter((ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable ItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
    }
    @Override
    public void setItemPresenter(@Nullable ItemPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
