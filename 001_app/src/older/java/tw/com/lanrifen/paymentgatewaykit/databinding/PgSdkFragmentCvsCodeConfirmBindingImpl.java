/*
 * Concrete binding for the CVS code confirm screen, whose only binding work is wiring one button
 * to a query on the presenter. executeBindings attaches the click listener on the
 * full-invalidation pass set up by the constructor and changes nothing else in the views. On a
 * click, _internalCallbackOnClick checks the presenter and its view's click guard, marks the
 * guard, shows a progress dialog and submits a CvsQueryTask to the presenter's executor. The bound
 * model is never read; the order code comes from the presenter's own model at click time.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.callback.PaymentUtils;
import app.payment.cardlist.BaseResultFragment;
import app.cvs.model.CvsOrderData;
import app.cvs.controller.CvsPresenter;
import app.cvs.controller.CvsQueryTask;
import app.ui.click.ClickListener;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCvsCodeConfirmBindingImpl extends PgSdkFragmentCvsCodeConfirmBinding implements ClickListener.InternalClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    public final android.view.View.OnClickListener mCallback13;

    public PgSdkFragmentCvsCodeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 and 1 for the root and the button, 2 to 4 for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentCvsCodeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered, which is why onFieldChange always returns false.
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
        mCallback13 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, and only this method sets it, so the
                // listener is attached on the pass after construction or after a later
                // invalidateAll.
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
            // mModel
            setMModel((CvsOrderData) variable);
        }
        else if (4 == variableId) {
            // mPresenter
            setMPresenter((CvsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CvsOrderData MModel) {
        // Only stores the model: no dirty bit, no notifyPropertyChanged and no rebind, since
        // executeBindings never reads mMModel.
        this.mMModel = MModel;
    }
    @Override
    public void setMPresenter(@Nullable CvsPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so a presenter change only clears the
            // flags on the next pass; the click handler picks up the new presenter when it runs.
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

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        CvsPresenter mPresenter = mMPresenter;



        // A presenter is required, and its view must be a BaseResultFragment or the cast throws;
        // the guard is marked clicked before the dialog or task is created.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        // go on only while the view's click guard allows it
        if (mPresenterJavaLangObjectNull && ((BaseResultFragment) mPresenter.view).clickGuard.canClick()) {
            ((BaseResultFragment) mPresenter.view).clickGuard.clicked = true;
            // The dialog is shown before the task is queued, and that same dialog instance is
            // handed to the task together with the presenter and the order code.
            String code = mPresenter.model.order.code;
            ProgressDialog dialog = PaymentUtils.createProgressDialog(mPresenter.context);
            dialog.show();
            mPresenter.executor.submit(new CvsQueryTask(mPresenter, code, dialog));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
