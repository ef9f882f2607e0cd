/*
 * Connects the code-confirm screen's button to a CVSPresenter. The button gets its click listener
 * on the first full binding. A click then reads the presenter, checks and sets the fragment's
 * clickLock, shows a progress dialog and submits a CVSCodeRequestTask carrying the payment token
 * to the presenter's executor. The model variable is stored but bound to nothing, and neither
 * variable setter changes any view.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSCodeRequestTask;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;

public class PgSdkFragmentCvsCodeConfirmBindingImpl extends PgSdkFragmentCvsCodeConfirmBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the id-bearing views to slots 2 to 4 of the binding array; slot 0 is the root and
        // slot 1 is the tagged confirm button.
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
    private final android.view.View.OnClickListener mCallback21;
    private long mDirtyFlags = -1L;

    public PgSdkFragmentCvsCodeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the button and the three id views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsCodeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because this layout registers no observable fields, which is also why
        // onFieldChange always returns false.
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
        mCallback21 = new tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only a full refresh attaches the
                // button listener.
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
        // Ids 3 and 4 are the model and presenter variables; any other id returns false.
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodePaymentInfo) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodePaymentInfo mModel) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads the model.
        this.mMModel = mModel;
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSPresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // 0x2 is not tested in executeBindings, so the rebind this requests only clears the
            // flag; clicks read mMPresenter when they happen.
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

            // The listener object is fixed for the binding's life, so attaching it once on a full
            // refresh is enough.
            this.mboundView1.setOnClickListener(mCallback21);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSPresenter mPresenter = mMPresenter;



        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter != null
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
            // ignore further clicks once a request has been started
            BooleanFlag clickLock = ((BaseFragment) mPresenter.view).clickLock;
            // Checks the lock and sets it in one branch, so only the first click starts a request;
            // this method never clears it, so later clicks are ignored while it stays true.
            if (!clickLock.value) {
                clickLock.value = true;
                // The payment token is read at click time from the presenter's model and passed by
                // value into the task.
                String token = mPresenter.model.cvsData.cvsPayToken;
                ProgressDialog dialog = LoadingDialogs.createProgressDialog(mPresenter.context);
                // The dialog is shown before the task is submitted, and the same dialog object is
                // handed to the task.
                dialog.show();
                mPresenter.executor.submit(new CVSCodeRequestTask(mPresenter, token, dialog));
            }
        }
    }
    /* flag mapping
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
