/*
 * Wires the CVS barcode confirmation screen's single button to a payment request. No view here
 * shows model data: executeBindings only installs the click listener on a full invalidate, and the
 * model setter just stores its argument. On a click, the presenter's view supplies a guard flag.
 * If the flag is clear, the handler sets it, reads the barcode pay token from the presenter's own
 * model, shows a loading dialog and submits a PaymentRequestTask with the presenter, the token and
 * the dialog to the presenter's executor.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.PaymentRequestTask;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener;

public class PgSdkFragmentCvsBarcodeConfirmBindingImpl extends PgSdkFragmentCvsBarcodeConfirmBinding implements ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views located by id take slots 2 to 4, after the root in slot 0 and the button
        // in slot 1.
        sViewsWithIds.put(R.id.scrollView1, 2);
        sViewsWithIds.put(R.id.wv_note, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public PgSdkFragmentCvsBarcodeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the button, and the scroll view, web view and button layout
        // located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsBarcodeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is ever registered, which is why onFieldChange always
        // returns false.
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
        mCallback9 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so a full invalidate reduces to
                // setting this value.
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
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeOrder) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeOrder MModel) {
        this.mMModel = MModel;
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x2 still triggers a rebind, but 0x2 & 0x4 = 0, so the pass changes nothing; the
            // click handler reads mMPresenter when the click happens.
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
            // Zeroing inside the lock ensures that a later invalidate sets a fresh bit instead of
            // being cleared by this pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodePresenter mMPresenter = this.mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        mPresenterJavaLangObjectNull = (mMPresenter) != (null);
        // With no presenter, the click is ignored.
        if (mPresenterJavaLangObjectNull) {
            // the fragment's flag blocks repeated clicks while a request is running
            BooleanFlag clickGuard = ((BaseFragment) mMPresenter.view).clickGuard;
            if (!clickGuard.value) {
                // The flag is set before any work is submitted, so later clicks are dropped;
                // nothing in this method clears it again.
                clickGuard.value = true;
                // The token comes from the presenter's model, not from mMModel, so the presenter's
                // model and its cvsData must be non-null when the button is clicked.
                String code = mMPresenter.model.cvsData.barcodePayToken;
                ProgressDialog dialog = LoadingDialogs.create(mMPresenter.context);
                // The dialog is shown on the clicking thread before the task is queued, and it is
                // handed to the task together with the presenter and the token.
                dialog.show();
                mMPresenter.executor.submit(new PaymentRequestTask(mMPresenter, code, dialog));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
