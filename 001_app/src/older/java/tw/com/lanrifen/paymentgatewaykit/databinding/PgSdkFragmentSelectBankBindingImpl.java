/*
 * Binds the ATM bank-selection screen. A TextView shows the model's vaNumber field and writes user
 * edits back into it, while two click targets call into the AtmPaymentContext presenter. Setters
 * and the field callback OR bits into mDirtyFlags and request a rebind. executeBindings takes the
 * bits under the lock, re-registers on vaNumber, pushes its text, and wires listeners only on a
 * full invalidation. Clicks return through _internalCallbackOnClick by source id: 1 opens a bank
 * picker, and 2 shows a progress dialog and submits payment work to the presenter's executor.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.atm.flow.AtmPaymentContext;
import app.payment.atm.flow.PaymentRunnable;
import app.payment.atm.model.VirtualAccountModel;
import app.payment.atm.view.AtmBankSelectFragment;
import app.payment.builder.BankItem;
import app.payment.callback.PaymentUtils;
import app.payment.cardlist.BaseResultFragment;
import app.ui.click.ClickListener;

import android.app.ProgressDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.AbstractMap;
import java.util.ArrayList;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;

public class PgSdkFragmentSelectBankBindingImpl extends PgSdkFragmentSelectBankBinding implements ClickListener.InternalClickCallback {

    /**
     * There are no included layouts, so mapBindings relies only on the id map and the view tags.
     */
    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by id fill slots 4 to 7; slots 0 to 3 are the tagged views cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.vaNumber.get()
            //         is mModel.vaNumber.set((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // mModel
            VirtualAccountModel mModel = mMModel;
            // mModel.vaNumber != null
            boolean mModelVaNumberJavaLangObjectNull = false;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;



            // With no model, or no vaNumber field, the typed text is not stored anywhere.
            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelVaNumberJavaLangObjectNull = (mModel.vaNumber) != (null);
                if (mModelVaNumberJavaLangObjectNull) {




                    // Setting the field triggers onFieldChange and a rebind that writes the same
                    // string back to the TextView. TextViewBindingAdapter.setText skips unchanged
                    // text, so the echo does not loop.
                    mModel.vaNumber.set(((java.lang.String) (text)));
                }
            }
        }
    };

    public PgSdkFragmentSelectBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, the ones the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PgSdkFragmentSelectBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: id 0, the vaNumber registration made in executeBindings.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[7]
                , (Button) bindings[3]
                , (ImageView) bindings[5]
                , (ScrollView) bindings[4]
                , (WebView) bindings[6]
        );
        this.determineButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 2);
        mCallback11 = new ClickListener(this, 1);
        // The click listeners and the text watcher are attached only while bit 0x8 is set, so this
        // full invalidation is needed before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside mask 0xb and also triggers the listener wiring.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3 and 4 match the property ids that the two setters pass to notifyPropertyChanged;
        // any other id returns false.
        boolean variableSet = true;
        // 3: mModel, 4: mPresenter
        if (3 == variableId) {
            setMModel((VirtualAccountModel) variable);
        } else if (4 == variableId) {
            setMPresenter((AtmPaymentContext) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMModel(@Nullable VirtualAccountModel MModel) {
        this.mMModel = MModel;
        synchronized (this) {
            // Bit 0x2 is inside mask 0xb (0x8|0x2|0x1), so a new model re-reads and re-registers
            // vaNumber.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setMPresenter(@Nullable AtmPaymentContext MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized (this) {
            // Bit 0x4 is in no mask, so a new presenter changes nothing on screen; the click code
            // reads mMPresenter at the moment of the click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeMModelSelectBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // field id 0 is the "all properties" id
    private boolean onChangeMModelSelectBankName(ObservableField<String> MModelVaNumber, int fieldId) {
        // Example: set(...) on vaNumber notifies with field id 0 and sets bit 0x1. 0x1 & 0xb is
        // non-zero, so the next pass re-reads the field and updates the TextView. 0x1 & 0x8 is
        // zero, so the listeners are not reattached.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass lead to another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mModelVaNumberGet = null;
        VirtualAccountModel mModel = mMModel;
        boolean mModelJavaLangObjectNull = false;
        ObservableField<String> mModelVaNumber = null;

        if ((dirtyFlags & 0xbL) != 0) {


            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelVaNumber = mModel.vaNumber;
            }

            // Registering null when there is no model removes any listener left on a previous
            // model's field.
            updateRegistration(0, mModelVaNumber);


            if (mModelVaNumber != null) {
                // read mModel.vaNumber.get()
                mModelVaNumberGet = mModelVaNumber.get();
            }
        }
        // Only the full-invalidation bit wires listeners: on the first pass after construction and
        // after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.determineButton.setOnClickListener(mCallback12);
            this.mboundView1.setOnClickListener(mCallback11);
            // Only the after-change inverse listener is installed; the three per-event callbacks
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model or a null vaNumber value this passes null, and the adapter then shows
            // empty text.
            TextViewBindingAdapter.setText(this.mboundView2, mModelVaNumberGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads the presenter at click time and does nothing when it is null or when its
        // fragment's click guard refuses the click.
        switch (sourceId) {
            case 1: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;
                // mPresenter
                AtmPaymentContext mPresenter = mMPresenter;


                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // clickGuard is reached through a cast of the presenter's fragment to
                // BaseResultFragment; its clicked flag is set before the picker is started.
                if (mPresenterJavaLangObjectNull && ((BaseResultFragment) mPresenter.fragment).clickGuard.canClick()) {
                    AtmBankSelectFragment fragment = mPresenter.fragment;
                    ((BaseResultFragment) fragment).clickGuard.clicked = true;
                    int requestCode = 1200;
                    // open the bank picker with the bank list as key/value pairs
                    ArrayList bankItems = mPresenter.model.bankList.items;
                    ArrayList list = new ArrayList<>();
                    // Each BankItem becomes a SimpleEntry of its key and value, in list order. An
                    // empty bank list still opens the picker, just with no entries, under request
                    // code 1200.
                    for (int index = 0; index < bankItems.size(); index++) {
                        BankItem item = (BankItem) bankItems.get(index);
                        list.add(new AbstractMap.SimpleEntry(item.key, item.value));
                    }
                    SpinnerActivity.startForResult(fragment, requestCode, list);
                }
                break;
            }
            case 2: {
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;
                // mPresenter
                AtmPaymentContext mPresenter = mMPresenter;


                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // This is the same guard as in case 1. The chosen bank code is read from the model
                // when the button is pressed.
                if (mPresenterJavaLangObjectNull && ((BaseResultFragment) mPresenter.fragment).clickGuard.canClick()) {
                    ((BaseResultFragment) mPresenter.fragment).clickGuard.clicked = true;
                    String bankCode = (String) mPresenter.model.bankCode.get();
                    // The dialog is created from the presenter's context and shown before the work
                    // is queued. The same dialog object is then handed to the PaymentRunnable,
                    // together with the presenter and the bank code.
                    ProgressDialog dialog = PaymentUtils.createProgressDialog(mPresenter.context);
                    dialog.show();
                    mPresenter.executor.submit(new PaymentRunnable(mPresenter, bankCode, dialog));
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.vaNumber
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
