/*
 * Fills the description TextView of a payment list row from ItemInfo.text. setItemInfo stores the
 * new object, sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then
 * takes the bits and clears them. If the item bit or the full refresh bit 0x4 is set, it writes
 * the item's text, or null when no ItemInfo is set. setVariable routes ids to the two setters. The
 * presenter setter only stores its value, so it causes no redraw.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkListItemPaymentDescriptionBindingImpl extends PgSdkListItemPaymentDescriptionBinding {

    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // itemList and lineView are listed here, in slots 2 and 3. The root (slot 0) and the
        // description view (slot 1) are not listed but still fill their slots through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemList, 2);
        sViewsWithIds.put(R.id.lineView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PgSdkListItemPaymentDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PgSdkListItemPaymentDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Uses the parent's description field, which the super call has just assigned from slot 1.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 2 go to the info and presenter setters, and setItemInfo reuses id 1 in
        // notifyPropertyChanged. An unknown id returns false.
        if (1 == variableId) {
            setItemInfo((tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo) variable);
        }
        else if (2 == variableId) {
            setItemPresenter((tw.com.lanrifen.paymentgatewaykit.core.ui.presenter.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.core.ui.presenter.ItemPresenter ItemPresenter) {
        // Writes only the field. It sets no dirty bit, sends no notification and requests no
        // rebind, so setting a presenter alone leaves hasPendingBindings unchanged.
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo itemInfo = mItemInfo;
        // Stays null when itemInfo is absent, so the description then shows empty text.
        java.lang.String regionButtonLabel = null;

        // 0x5 joins the item bit (0x1) and the full refresh bit (0x4). Example: after setItemInfo
        // with an item whose text is "Pay at store", 0x1 & 0x5 is nonzero, so that text is
        // written, while after invalidateAll 0x4 & 0x5 is also nonzero.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemInfo != null) {
                    // read itemInfo.text
                    regionButtonLabel = itemInfo.text;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, regionButtonLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): itemPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
