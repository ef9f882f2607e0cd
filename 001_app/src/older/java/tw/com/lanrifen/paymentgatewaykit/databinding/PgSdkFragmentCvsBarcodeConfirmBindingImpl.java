/*
 * Binds the barcode confirmation screen, whose one job is the button mboundView1. A tap, when a
 * presenter is set and its fragment's clickGuard is idle, marks the guard busy, shows a progress
 * dialog and submits a BarcodeQueryTask for the order's trade number to the presenter's executor.
 * No observables are watched, so the flags only track the model (0x1), the presenter (0x2) and the
 * full refresh (0x4) that attaches the listener.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.cardlist.BaseResultFragment;
import app.payment.callback.PaymentUtils;
import app.cvs.controller.BarcodePresenter;
import app.cvs.controller.BarcodeQueryTask;
import app.cvs.model.BarcodeOrderData;
import app.ui.click.ClickListener;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCvsBarcodeConfirmBindingImpl extends PgSdkFragmentCvsBarcodeConfirmBinding implements ClickListener.InternalClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 of the bindings array hold the scroll view, wvNote and the button row,
        // matching the constructor's casts.
        sViewsWithIds.put(R.id.scrollView1, 2);
        sViewsWithIds.put(R.id.wv_note, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public PgSdkFragmentCvsBarcodeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentCvsBarcodeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because this layout watches no observable; onFieldChange accordingly
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-refresh bit, the only one executeBindings tests.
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
        if (3 == variableId) {
            setMModel((BarcodeOrderData) variable);
        }
        else if (4 == variableId) {
            setMPresenter((BarcodePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable BarcodeOrderData Model) {
        // Only stores the model: no dirty bit is set and executeBindings reads no model value, so
        // nothing on screen changes.
        this.mMModel = Model;
    }
    public void setMPresenter(@Nullable BarcodePresenter Presenter) {
        this.mMPresenter = Presenter;
        synchronized(this) {
            // Marks 0x2, which executeBindings never tests; the click path reads mMPresenter at
            // tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once on the full refresh; later passes leave it in place.
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        BarcodePresenter mPresenter = mMPresenter;
        // compute mPresenter != null
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        // The view is cast to BaseResultFragment, so a presenter whose view is another type throws
        // ClassCastException here. The task starts only when clickGuard.isIdle() is true, and busy
        // is set before any other work, so a later tap meets the guard already marked.
        if (mPresenterJavaLangObjectNull && ((BaseResultFragment) mPresenter.view).clickGuard.isIdle()) {
            // block further clicks until the query finishes
            ((BaseResultFragment) mPresenter.view).clickGuard.busy = true;
            // The trade number is read before the dialog is created, so a missing order fails
            // before any dialog appears.
            String tradeNo = mPresenter.orderData.order.tradeNo;
            ProgressDialog dialog = PaymentUtils.createProgressDialog(mPresenter.context);
            dialog.show();
            // The dialog is shown before submitting, and both it and the trade number are passed
            // to the task handed to the presenter's executor.
            mPresenter.executor.submit(new BarcodeQueryTask(mPresenter, tradeNo, dialog));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
