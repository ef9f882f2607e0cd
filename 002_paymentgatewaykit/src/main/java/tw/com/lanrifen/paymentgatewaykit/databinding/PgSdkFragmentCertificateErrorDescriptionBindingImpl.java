/*
 * Connects the certificate error description layout to its model and presenter. The constructor
 * takes the root, the action button and the scroll view from a three-slot array, builds one click
 * listener and marks the binding dirty. The first executeBindings pass sees the invalidate-all bit
 * 0x4 and attaches that listener to the button. Later presenter changes raise bit 0x2 and request
 * a rebind but leave the listener alone, and model changes are only stored.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;

/**
 * Implements ClickCallback so the action button's click is routed to the presenter read at
 * click time.
 */
public class PgSdkFragmentCertificateErrorDescriptionBindingImpl extends PgSdkFragmentCertificateErrorDescriptionBinding implements ClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view is found by id. Slot 1, which holds the action button, is not in
        // this table.
        sViewsWithIds.put(R.id.scrollView1, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public PgSdkFragmentCertificateErrorDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the action button at 1 and the scroll view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCertificateErrorDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        // Clears the button's tag after mapping, as is done for the root.
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener(this, 1);
        // Leaves only bit 0x4 set, which is what makes the first pass attach the click listener.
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 4 are the variable ids for the model and the presenter. A value of the wrong type
        // fails its cast with a ClassCastException.
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.other.model.PaymentParamsModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.other.presenter.CertificateErrorPresenter) variable);
        }
        else {
            // Any other id is refused, so the caller can tell that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.other.model.PaymentParamsModel Model) {
        // Only stored: no dirty bit is set and no rebind follows, since executeBindings reads no
        // model value.
        this.mMModel = Model;
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.other.presenter.CertificateErrorPresenter Presenter) {
        this.mMPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter. executeBindings acts only on 0x4, so this bit alone
            // leaves the listener untouched.
            mDirtyFlags |= 0x2L;
        }
        // 4 is the same id that setVariable uses for the presenter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // raises its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so the listener is set. After only
        // setMPresenter they are 0x2, and 0x2 & 0x4 is 0, so nothing is redone.
        if ((dirtyFlags & 0x4L) != 0) {

            // The single listener built in the constructor is reused on every pass that reaches
            // here.
            this.actionButton.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tw.com.lanrifen.paymentgatewaykit.framework.other.presenter.CertificateErrorPresenter Presenter = mMPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter set, the click does nothing. sourceId and the clicked view are not
        // used.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            // Goes to the presenter that was stored when the click happened.
            Presenter.installCertificate();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
