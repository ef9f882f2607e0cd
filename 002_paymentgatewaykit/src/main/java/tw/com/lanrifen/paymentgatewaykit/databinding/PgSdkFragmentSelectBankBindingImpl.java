/*
 * Shows the model's bank-name field in a TextView and writes the TextView's text back into that
 * field. Clicks on the bank row and on the confirm button are routed to the presenter. Setters and
 * the observed field set bits in mDirtyFlags and request a rebind. executeBindings takes the mask
 * under the lock, re-registers the field and pushes its text, and on the pass after invalidateAll
 * it also installs the click listeners and the text watcher. Clicks return through
 * _internalCallbackOnClick with source id 1 for the row and 2 for the button.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmFormModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.SelectBankPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.SubmitTask;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener;

public class PgSdkFragmentSelectBankBindingImpl extends PgSdkFragmentSelectBankBinding implements ClickCallback {

    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the four views found by id take slots 4 to 7, after the
        // tagged views in slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of mboundView2 back into mModel.selectBankName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // Called by the text watcher installed in executeBindings whenever mboundView2's text
            // changes; nothing is written when the model or its bankName field is null.
            AtmFormModel mModel = mMModel;
            ObservableField<java.lang.String> mModelSelectBankName = null;
            if (mModel != null && (mModelSelectBankName = mModel.bankName) != null) {
                mModelSelectBankName.set(callbackArg_0);
            }
        }
    };

    public PgSdkFragmentSelectBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentSelectBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the model's bank-name field, the only slot onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallbackListener(this, 1);
        mCallback4 = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. It is the only bit that installs the listeners and
                // the text watcher, and it is also inside the 0xb mask for the text.
                mDirtyFlags = 0x8L;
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
        // 3: mModel, 4: mPresenter
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmFormModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.SelectBankPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmFormModel mModel) {
        this.mMModel = mModel;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so a new model moves the slot-0 registration to its
            // bankName field and refreshes the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.SelectBankPresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // 0x4 is in neither mask used by executeBindings; the presenter is read from
            // mMPresenter at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSelectBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSelectBankName(androidx.databinding.ObservableField<java.lang.String> MModelSelectBankName, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // This is set both for outside changes to bankName and for ones made by the
                    // inverse listener, so the next pass pushes the field's current value back to
                    // the TextView.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask inside the lock means bits set during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mModelSelectBankName = null;
        tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmFormModel mModel = mMModel;
        java.lang.String mModelSelectBankNameGet = null;

        // 0xb covers the field, model and invalidate bits; for example, a bankName change alone
        // gives 0x1 & 0xb = 0x1, so the field is re-read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (mModel != null) {
                    // read mModel.selectBankName
                    mModelSelectBankName = mModel.bankName;
                }
                // Observing slot 0 makes later changes to bankName set flag 0x1 and refresh
                // the text.
                updateRegistration(0, mModelSelectBankName);


                if (mModelSelectBankName != null) {
                    // read mModel.selectBankName.get()
                    mModelSelectBankNameGet = mModelSelectBankName.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the invalidate pass; the callbacks look up
            // mMPresenter when clicked, so they need no rewiring when the presenter changes.
            this.determineButton.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback3);
            // Only the after-change hook is non-null, so each text edit reaches
            // mboundView2androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Pushes null when the model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelSelectBankNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Does nothing when no presenter is set or its fragment's submitFlag is already true.
            // Otherwise it sets the flag, shows a progress dialog and queues a SubmitTask carrying
            // the presenter, the bank code and the dialog on the presenter's executor.
            case 2: {
                SelectBankPresenter presenter = mMPresenter;
                BooleanFlag submitFlag;
                // the flag blocks a second submit while one is in progress
                if (presenter != null
                        && !(submitFlag = ((BaseFragment) presenter.fragment).submitFlag).value) {
                    submitFlag.value = true;
                    // Reads model.bankCode, not bankName, which backs the displayed text.
                    String selectedBankCode = (String) presenter.model.bankCode.get();
                    // The dialog is shown before the task is queued; this method keeps no
                    // reference to it, so only the task holds it afterwards.
                    ProgressDialog dialog = LoadingDialogs.createProgressDialog(presenter.activity);
                    dialog.show();
                    presenter.executor.submit(new SubmitTask(presenter, selectedBankCode, dialog));
                }
                break;
            }
            case 1: {
                // A row click only opens the presenter's spinner; with no presenter set, the click
                // is ignored.
                SelectBankPresenter presenter = mMPresenter;
                if(presenter != null) {


                    presenter.openSpinner();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.selectBankName
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
