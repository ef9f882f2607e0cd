/*
 * Binds a card payment screen to a CardPaymentState model and a CreditCardPresenter, keeping text
 * views, edit fields, a checkbox and an included store-info layout in step with the model's
 * observable fields in both directions. Setters and observable changes mark bits in mDirtyFlags
 * and ask for a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * fields whose bits are set, and pushes the values into the views and the store-info binding. User
 * edits flow back through the InverseBindingListener fields, which write into the model and so
 * mark the matching bit again. Six ClickListener instances route taps by source id into
 * _internalCallbackOnClick, where the presenter, read at tap time, drives pickers, alerts, card
 * verification or payment with a bound card.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.cardlist.BaseResultFragment;
import app.creditcard.fragment.CreditCardFragment;
import app.card.state.CardPaymentState;
import app.card.callback.CardVerifyTask;
import app.card.callback.CreditCardPresenter;
import app.card.callback.ExclamationMarkAlertListener;
import app.card.callback.ResetCancelFlagListener;
import app.card.callback.ClearCancelFlagListener;
import app.card.callback.DismissCancelListener;
import app.card.callback.ReleaseCancelFlagListener;
import app.card.callback.CancelDialogPositiveListener;
import sdk.payment.gateway.kit.app.api.entity.InstallmentBank;
import sdk.payment.gateway.kit.app.api.entity.InstallmentOption;
import sdk.payment.gateway.kit.app.api.entity.CardInfo;
import app.payment.callback.PaymentUtils;
import app.payment.locale.LocalizedText;
import app.ui.click.ClickListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.AbstractMap;
import java.util.ArrayList;

import tw.com.lanrifen.paymentgatewaykit.BR;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;

/**
 * Implements ClickListener.InternalClickCallback so each ClickListener made in the constructor can
 * call back with its own fixed source id; that id, not the clicked view, picks the branch in
 * _internalCallbackOnClick.
 */
public class PgSdkFragmentGwCreditCardPaymentBindingImpl extends PgSdkFragmentGwCreditCardPaymentBinding implements ClickListener.InternalClickCallback {

    /**
     * Filled once in the static block and shared by every instance; mapBindings reads it together
     * with sViewsWithIds when the view tree is scanned.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the total slot count, the same size passed to mapBindings in the first
        // constructor. Slots 0 to 14 hold the views the constructor takes by tag, slot 15 holds
        // the include, and slots 16 to 33 hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The store-info layout sits inside the view at slot 1, and its binding lands in slot 15,
        // which the constructor passes to the parent as storeInfo.
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {15},
            new int[] {tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_layout_store_info});
        // These views carry an id but no expression; mapBindings places each one at the slot given
        // here, which is why the constructor can cast bindings[16] to bindings[33] to their widget
        // types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.scrollView1, 16);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.merchant_card_type, 17);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.installment_layout, 18);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.periodic_fixed_amount_purchases_layout, 19);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_list_layout, 20);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.keyin_card_info_layout, 21);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_number_id_layout, 22);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_number_id, 23);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.img_scanning, 24);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_valid_date_id_layout, 25);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_valid_date_id, 26);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.keyin_card_cvv2_layout, 27);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_cvv_id_layout, 28);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_cvv_id, 29);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.card_cvv_img, 30);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.not_support_foreign_card_layout, 31);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.btnLayout, 32);
        sViewsWithIds.put(tw.com.lanrifen.paymentgatewaykit.R.id.exclamation_mark_img, 33);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * The checkbox at slot 12 shows mModel.isBindingCard and reports taps back through
     * mboundView12androidCheckedAttrChanged.
     */
    @NonNull
    public final android.widget.CheckBox mboundView12;
    /**
     * Tapping this layout fires mCallback4, source id 1, which opens the installment-count picker.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    /**
     * Shows mModel.selectInstallmentNumberText, and its text changes also flow back through
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Tapping this layout fires mCallback5, source id 2, which shows the installment bank alert.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * Shows mModel.periodicFixedAmountPurchasesText.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Tapping this layout fires mCallback6, source id 3, which opens the card picker.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    /**
     * Shows mModel.selectCardName.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback field is created once in the constructor with a fixed source id and attached
     * only in the first binding pass; mCallback9 carries id 6 and sits on determineButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback8 carries id 5 and sits on bindingCardExclamationMarkLayout.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback7 carries id 4 and sits on bindingCardLayout, where a tap flips isBindingCard.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks root once and fills the 34-slot array from tags, sViewsWithIds and
     * sIncludes, then hands that array to the second constructor.
     */
    public PgSdkFragmentGwCreditCardPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentGwCreditCardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding can register, matching localFieldId 0
        // to 9 in onFieldChange. The casts must follow the parent constructor's parameter order,
        // so a slot typed wrongly here fails with ClassCastException at inflation.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[16]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[15]
            );
        // Clears the tags that mapBindings used to find these views once the slots are filled.
        this.bindingCardExclamationMarkLayout.setTag(null);
        this.bindingCardLayout.setTag(null);
        this.cardCvvEdit.setTag(null);
        this.cardNumberEdit.setTag(null);
        this.cardValidDateEdit.setTag(null);
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so a later lookup from the root can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick; ids 1 to 6
        // must stay in step with the case labels there.
        mCallback9 = new ClickListener(this, 6);
        mCallback5 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 4);
        // Marks bit 12 and requests the first pass, which attaches the listeners and reads every
        // model field; without this call the views keep their layout defaults until something else
        // dirties the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, leaving bit 12 alone. Every
                // per-field mask in executeBindings includes 0x1000, so this one bit both re-reads
                // all fields and re-runs the one-time listener setup.
                mDirtyFlags = 0x1000L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work to do; the include is checked only after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to a typed setter: 4 goes to the presenter and 3 to the model.
     * Any other id leaves state unchanged and returns false, so the caller knows the variable was
     * not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMPresenter((CreditCardPresenter) variable);
        }
        else if (3 == variableId) {
            setMModel((CardPaymentState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPresenter(@Nullable CreditCardPresenter MPresenter) {
        // No mask in executeBindings tests 0x400, so the rebind that follows changes no view. The
        // presenter matters only when _internalCallbackOnClick reads mMPresenter on a tap.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Reports the change under the same id that setVariable uses for the presenter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable CardPaymentState MModel) {
        // Bit 11 appears in every field mask, so the next pass re-reads and re-registers all nine
        // model fields. For example, 0x1801 = 0x1000 | 0x800 | 0x1, so a new model alone satisfies
        // the card-date check.
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the include so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from a registered observable by its slot. Slots 0 to 6, 8 and 9 are the
     * model fields registered in executeBindings, and slot 7 is the store-info include. Returning
     * true lets the data binding runtime schedule a rebind; false means the change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelCardDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelSelectCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelIsBindingCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMModelCardCvv2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelSelectInstallmentNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStoreInfo((tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) object, fieldId);
            case 8 :
                return onChangeMModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMModelPeriodicFixedAmountPurchasesText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change here, and that is the id ObservableField.set reports.
     * Setting cardDate therefore marks bit 0x1 and returns true, while any narrower field id is
     * ignored.
     */
    private boolean onChangeMModelCardDate(androidx.databinding.ObservableField<java.lang.String> MModelCardDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for cardDate, but marking 0x2 for totalAmount, which feeds the include's total.
     */
    private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSelectCardName(androidx.databinding.ObservableField<java.lang.String> MModelSelectCardName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which drives the checkbox at slot 12.
     */
    private boolean onChangeMModelIsBindingCard(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsBindingCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCardCvv2(androidx.databinding.ObservableField<java.lang.String> MModelCardCvv2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSelectInstallmentNumberText(androidx.databinding.ObservableField<java.lang.String> MModelSelectInstallmentNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCardNumber(androidx.databinding.ObservableField<java.lang.String> MModelCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include's whole-binding change marks 0x80, a bit no mask in executeBindings tests; the
     * include's own values are still pushed by executeBindingsOn at the end of every pass.
     */
    private boolean onChangeStoreInfo(tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelStoreName(androidx.databinding.ObservableField<java.lang.String> MModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPeriodicFixedAmountPurchasesText(androidx.databinding.ObservableField<java.lang.String> MModelPeriodicFixedAmountPurchasesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under one lock, so a change that lands while this pass
        // runs sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelCardDateGet = null;
        java.lang.String mModelSelectCardNameGet = null;
        boolean mModelIsBindingCardGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsBindingCard = null;
        androidx.databinding.ObservableField<java.lang.String> mModelPeriodicFixedAmountPurchasesText = null;
        java.lang.String mModelSelectInstallmentNumberTextGet = null;
        java.lang.Boolean mModelIsBindingCardGetBoolean = null;
        // The model is read once into a local, and every field read below uses this snapshot even
        // if setMModel runs meanwhile.
        CardPaymentState mModel = mMModel;
        java.lang.String mModelStoreNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardCvv2 = null;
        java.lang.String mModelCardNumberGet = null;
        java.lang.String mModelCardCvv2Get = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSelectCardName = null;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSelectInstallmentNumberText = null;
        java.lang.String mModelTotalAmountGet = null;
        java.lang.String mModelPeriodicFixedAmountPurchasesTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCardNumber = null;

        // 0x1b7f covers bits 0 to 6, 8, 9, 11 and 12, which are all the bits that lead to a model
        // read. The presenter bit 0x400 and the store-info bit 0x80 on their own skip every read.
        if ((dirtyFlags & 0x1b7fL) != 0) {


            // Each block's mask joins one field's bit with bit 11 (new model) and bit 12 (full
            // invalidate). A field is therefore re-read when it changed, when the model was
            // swapped, or when everything was invalidated.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (mModel != null) {
                        // read mModel.cardDate
                        mModelCardDate = mModel.cardDate;
                    }
                    // Points slot 0 at the current cardDate object and drops the listener on
                    // whatever object held the slot before; with no model this passes null and
                    // leaves the slot unobserved.
                    updateRegistration(0, mModelCardDate);


                    // With a null model or a null field the local stays null, and the edit field
                    // below is set to null text.
                    if (mModelCardDate != null) {
                        // read mModel.cardDate.get()
                        mModelCardDateGet = mModelCardDate.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (mModel != null) {
                        // read mModel.totalAmount
                        mModelTotalAmount = mModel.totalAmount;
                    }
                    updateRegistration(1, mModelTotalAmount);


                    if (mModelTotalAmount != null) {
                        // read mModel.totalAmount.get()
                        mModelTotalAmountGet = mModelTotalAmount.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (mModel != null) {
                        // read mModel.selectCardName
                        mModelSelectCardName = mModel.selectCardName;
                    }
                    updateRegistration(2, mModelSelectCardName);


                    if (mModelSelectCardName != null) {
                        // read mModel.selectCardName.get()
                        mModelSelectCardNameGet = mModelSelectCardName.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (mModel != null) {
                        // read mModel.isBindingCard
                        mModelIsBindingCard = mModel.isBindingCard;
                    }
                    updateRegistration(3, mModelIsBindingCard);


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // field leaves the checkbox unchecked rather than throwing.
                    if (mModelIsBindingCard != null) {
                        // read mModel.isBindingCard.get()
                        mModelIsBindingCardGetBoolean = mModelIsBindingCard.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isBindingCard.get())
                    mModelIsBindingCardGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsBindingCardGetBoolean);
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (mModel != null) {
                        // read mModel.cardCvv2
                        mModelCardCvv2 = mModel.cardCvv2;
                    }
                    updateRegistration(4, mModelCardCvv2);


                    if (mModelCardCvv2 != null) {
                        // read mModel.cardCvv2.get()
                        mModelCardCvv2Get = mModelCardCvv2.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (mModel != null) {
                        // read mModel.selectInstallmentNumberText
                        mModelSelectInstallmentNumberText = mModel.selectInstallmentNumberText;
                    }
                    updateRegistration(5, mModelSelectInstallmentNumberText);


                    if (mModelSelectInstallmentNumberText != null) {
                        // read mModel.selectInstallmentNumberText.get()
                        mModelSelectInstallmentNumberTextGet = mModelSelectInstallmentNumberText.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (mModel != null) {
                        // read mModel.cardNumber
                        mModelCardNumber = mModel.cardNumber;
                    }
                    updateRegistration(6, mModelCardNumber);


                    if (mModelCardNumber != null) {
                        // read mModel.cardNumber.get()
                        mModelCardNumberGet = mModelCardNumber.get();
                    }
            }
            // storeName uses slot 8 because slot 7 belongs to the include.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (mModel != null) {
                        // read mModel.storeName
                        mModelStoreName = mModel.storeName;
                    }
                    updateRegistration(8, mModelStoreName);


                    if (mModelStoreName != null) {
                        // read mModel.storeName.get()
                        mModelStoreNameGet = mModelStoreName.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (mModel != null) {
                        // read mModel.periodicFixedAmountPurchasesText
                        mModelPeriodicFixedAmountPurchasesText = mModel.periodicFixedAmountPurchasesText;
                    }
                    updateRegistration(9, mModelPeriodicFixedAmountPurchasesText);


                    if (mModelPeriodicFixedAmountPurchasesText != null) {
                        // read mModel.periodicFixedAmountPurchasesText.get()
                        mModelPeriodicFixedAmountPurchasesTextGet = mModelPeriodicFixedAmountPurchasesText.get();
                    }
            }
        }
        // Bit 12 is set only by invalidateAll, so listeners and text watchers are attached on the
        // first pass and after full invalidation, not on every field change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.bindingCardExclamationMarkLayout.setOnClickListener(mCallback8);
            this.bindingCardLayout.setOnClickListener(mCallback7);
            // Only the after-change callback is wired, so each edit runs the matching
            // InverseBindingListener, which writes the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardCvvEdit, null, null, null, cardCvvEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, null, null, null, cardNumberEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardValidDateEdit, null, null, null, cardValidDateEditandroidTextAttrChanged);
            this.determineButton.setOnClickListener(mCallback9);
            // Installs no checked-change listener of its own and routes each toggle to
            // mboundView12androidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            this.mboundView2.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
        }
        // View writes use the same masks as the reads, so a view is touched only when its field
        // bit, the model bit or the invalidate bit was set. TextViewBindingAdapter.setText skips
        // text equal to what the view already shows, which stops a value written back by an
        // inverse listener from resetting the field it came from.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCvvEdit, mModelCardCvv2Get);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, mModelCardNumberGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardValidDateEdit, mModelCardDateGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches,
            // so a toggle echoed back from the model causes no second change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, mModelIsBindingCardGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelSelectInstallmentNumberTextGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelPeriodicFixedAmountPurchasesTextGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mModelSelectCardNameGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The included binding receives the store name and the total amount through its own
            // setters.
            this.storeInfo.setStoreName(mModelStoreNameGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet);
        }
        // Runs the include's pending bindings within this same pass, so store info updates
        // together with this screen.
        executeBindingsOn(storeInfo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CreditCardPresenter mPresenter = mMPresenter;

        // Handles taps for all six listeners by source id: 1 is the installment picker, 2 the bank
        // alert, 3 the card picker, 4 the bind-card toggle, 5 the exclamation-mark alert and 6
        // confirm. Every branch does nothing without a presenter. The label lets inner branches
        // leave the whole handler, while a plain break inside the payment-type switch falls
        // through to payWithBoundCard.
        callback:
        switch(sourceId) {
            case 1: {
                // the click guard keeps a second tap from opening another screen
                if (mPresenter != null && ((BaseResultFragment) mPresenter.view).clickGuard.isIdle()) {
                    // Branches 1, 2, 3 and 6 need the fragment's click guard to be idle and set it
                    // busy before acting; this method clears it again only in branch 2, when the
                    // alert is disabled.
                    CreditCardFragment view = mPresenter.view;
                    ((BaseResultFragment) view).clickGuard.busy = true;
                    // This differs from the 1201 used by the card picker, so the two picker
                    // launches come back under distinct request codes.
                    int requestCode = 1202;
                    Context context = ((Fragment) view).getContext();
                    ArrayList installmentOptions = mPresenter.model.creditCardSetting.installmentOptions;
                    ArrayList list = new ArrayList<>();
                    for (int index = 0; index < installmentOptions.size(); index++) {
                        InstallmentOption option = (InstallmentOption) installmentOptions.get(index);
                        // Each entry pairs the option number as a string key with a localized
                        // label. For option.number 3, the key is "3" and the label is the resource
                        // string formatted with 3. An empty option list still opens the picker,
                        // with no entries.
                        list.add(new AbstractMap.SimpleEntry(String.valueOf(option.number),
                                context.getString(R.string.pg_sdk_credit_card_installment_number_option_number,
                                new Object[]{Integer.valueOf(option.number)})));
                    }
                    SpinnerActivity.start(view, requestCode, list);
                }
                break;
            }
            case 2: {
                if (mPresenter != null && ((BaseResultFragment) mPresenter.view).clickGuard.isIdle()) {
                    ((BaseResultFragment) mPresenter.view).clickGuard.busy = true;
                    // When installmentBankAlertEnabled is false the guard is released at once, so
                    // the tap is a no-op and the next tap is not blocked.
                    if (!(Boolean) mPresenter.model.installmentBankAlertEnabled.get()) {
                        ((BaseResultFragment) mPresenter.view).clickGuard.busy = false;
                        break;
                    }
                    // list the installment banks separated by "/"
                    ArrayList banks = mPresenter.model.installmentBankInfo.banks;
                    StringBuilder builder = new StringBuilder();
                    int index = 0;
                    // A slash is added only when another name follows. Banks named A and B give
                    // "A/B", a single bank gives its name alone, and an empty list gives an empty
                    // string.
                    while (index < banks.size()) {
                        builder.append(((InstallmentBank) banks.get(index)).name);
                        if (++index < banks.size()) {
                            builder.append("/");
                        }
                    }
                    // The joined names fill the placeholder of the localized alert body fetched by
                    // key.
                    String message = String.format(LocalizedText.get(mPresenter.activity,
                            "TextCreditCardInstallmentBankAlertBody"), builder.toString());
                    AppCompatActivity activity = mPresenter.activity;
                    // The guard stays busy while the alert is open, and the positive button gets a
                    // CancelDialogPositiveListener built with the presenter.
                    PaymentUtils.showAlert(activity, activity.getString(R.string.pg_sdk_credit_card_installment_bank_alert_title),
                            message, new CancelDialogPositiveListener(mPresenter),
                            mPresenter.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
                }
                break;
            }
            case 3: {
                if (mPresenter != null && ((BaseResultFragment) mPresenter.view).clickGuard.isIdle()) {
                    BaseResultFragment view = (BaseResultFragment) mPresenter.view;
                    view.clickGuard.busy = true;
                    // The card options come from the presenter, and 1201 marks this launch.
                    SpinnerActivity.start(view, 1201, mPresenter.getCardOptions());
                }
                break;
            }
            // The bind-card toggle has no click guard, so each tap flips the flag.
            case 4: {
                if (mPresenter != null) {
                    // The cast requires the field to hold a non-null Boolean. Setting the field
                    // notifies through slot 3, marks bit 0x8 and triggers a rebind, so the
                    // checkbox follows without being set here.
                    boolean isBindingCard = (Boolean) mPresenter.model.isBindingCard.get();
                    mPresenter.model.isBindingCard.set(!isBindingCard);
                }
                break;
            }
            case 5: {
                if (mPresenter != null) {
                    // Also unguarded; the title, message and button text come from the presenter's
                    // fragment, and the button uses an ExclamationMarkAlertListener.
                    PaymentUtils.showAlert(mPresenter.activity,
                            ((Fragment) mPresenter.view)
                            .getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_title),
                            ((Fragment) mPresenter.view)
                            .getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_msg),
                            new ExclamationMarkAlertListener(mPresenter),
                            ((Fragment) mPresenter.view).getString(R.string.pg_sdk_default_alert_btn_determine));
                }
                break;
            }
            case 6: {
                if (mPresenter != null && ((BaseResultFragment) mPresenter.view).clickGuard.isIdle()) {
                    ((BaseResultFragment) mPresenter.view).clickGuard.busy = true;
                    // These four locals are assigned only on the two paths that leave the
                    // payment-type switch with a plain break, which is what lets Java accept their
                    // use in payWithBoundCard after the switch.
                    boolean isBindingCard;
                    String cardId;
                    int installmentNumber;
                    String cardCvv2;
                    // Branches on the enum ordinal: 0, 2 and 3 pay without installments, 1 pays in
                    // installments, and any other ordinal ends the tap with nothing further done.
                    switch (mPresenter.model.paymentType.ordinal()) {
                        case 0:
                        case 2:
                        case 3: {
                            // A bound card goes straight on to payWithBoundCard; a typed card is
                            // verified first.
                            if (mPresenter.isBoundCardSelected()) {
                                CardPaymentState model = mPresenter.model;
                                CardInfo cardInfo = model.cardInfo;
                                isBindingCard = (Boolean) model.isBindingCard.get();
                                // A bound card with no issuer bank is refused when the presenter's
                                // check against creditCardSetting.foreignCardRule fails. The
                                // message then carries a ResetCancelFlagListener and the handler
                                // stops.
                                if (cardInfo.issuerBank == null && !mPresenter.isForeignCardAllowed(mPresenter.model.creditCardSetting.foreignCardRule)) {
                                    PaymentUtils.showMessage(mPresenter.activity,
                                            ((Fragment) mPresenter.view)
                                            .getString(R.string.pg_sdk_credit_card_not_support_foreign_card),
                                            new ResetCancelFlagListener(mPresenter));
                                    break callback;
                                }
                                cardId = (String) mPresenter.model.selectCardId.get();
                                // This path has no installments, so 0 is passed on.
                                installmentNumber = 0;
                                cardCvv2 = (String) mPresenter.model.cardCvv2.get();
                                // A plain break leaves only the inner switch, so control reaches
                                // payWithBoundCard.
                                break;
                            }
                            // A typed card must pass the model's isCardInfoValid check; otherwise
                            // the input hint is shown with a ClearCancelFlagListener.
                            if (!(Boolean) mPresenter.model.isCardInfoValid.get()) {
                                PaymentUtils.showMessage(mPresenter.activity,
                                        ((Fragment) mPresenter.view)
                                        .getString(R.string.pg_sdk_credit_card_option_input_hint),
                                        new ClearCancelFlagListener(mPresenter));
                                break callback;
                            }
                            String cardNumber = (String) mPresenter.model.cardNumber.get();
                            String cardDate = (String) mPresenter.model.cardDate.get();
                            String cvv = (String) mPresenter.model.cardCvv2.get();
                            // The progress dialog is shown on this thread before verification is
                            // submitted, and the task receives it along with the card data and an
                            // installment count of 0.
                            ProgressDialog dialog = PaymentUtils.createProgressDialog(mPresenter.activity);
                            dialog.show();
                            // Verification runs on the presenter's executor, so this handler
                            // returns without waiting and never calls payWithBoundCard on this
                            // path.
                            mPresenter.executor.submit(new CardVerifyTask(mPresenter, cardNumber, cardDate, cvv, 0, dialog));
                            break callback;
                        }
                        case 1:
                            // An installment payment needs a chosen installment number.
                            // TextUtils.isEmpty treats null as empty, and either case shows the
                            // installment hint with a ReleaseCancelFlagListener.
                            if (!TextUtils.isEmpty((CharSequence) mPresenter.model.selectInstallmentNumber.get())) {
                                if (mPresenter.isBoundCardSelected()) {
                                    isBindingCard = (Boolean) mPresenter.model.isBindingCard.get();
                                    cardId = (String) mPresenter.model.selectCardId.get();
                                    // parseInt needs a plain decimal string: "6" gives 6, and any
                                    // other text throws NumberFormatException.
                                    installmentNumber = Integer.parseInt((String) mPresenter.model.selectInstallmentNumber.get());
                                    cardCvv2 = (String) mPresenter.model.cardCvv2.get();
                                    break;
                                }
                                // Same validity check as the non-installment path, but the hint's
                                // listener here is a DismissCancelListener.
                                if (!(Boolean) mPresenter.model.isCardInfoValid.get()) {
                                    PaymentUtils.showMessage(mPresenter.activity,
                                            ((Fragment) mPresenter.view)
                                            .getString(R.string.pg_sdk_credit_card_option_input_hint),
                                            new DismissCancelListener(mPresenter));
                                    break callback;
                                }
                                String cardNumber = (String) mPresenter.model.cardNumber.get();
                                String cardDate = (String) mPresenter.model.cardDate.get();
                                String cvv = (String) mPresenter.model.cardCvv2.get();
                                // Same verification as the non-installment path, but with the
                                // parsed installment count in place of 0.
                                int parsedInstallmentNumber = Integer.parseInt((String) mPresenter.model.selectInstallmentNumber.get());
                                ProgressDialog dialog = PaymentUtils.createProgressDialog(mPresenter.activity);
                                dialog.show();
                                mPresenter.executor.submit(new CardVerifyTask(mPresenter, cardNumber, cardDate, cvv, parsedInstallmentNumber, dialog));
                                break callback;
                            }
                            PaymentUtils.showMessage(mPresenter.activity,
                                    ((Fragment) mPresenter.view)
                                    .getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint),
                                    new ReleaseCancelFlagListener(mPresenter));
                            break callback;
                        // Reached for any ordinal other than 0 to 3.
                        default:
                            break callback;
                    }
                    // reached only when a bound card is selected
                    mPresenter.payWithBoundCard(cardId, installmentNumber, cardCvv2, isBindingCard);
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Runs after each edit of cardCvvEdit and sets mModel.cardCvv2 when both the model and the
     * field exist; with either missing, the edit stays only in the view. The set notifies slot 4
     * and marks bit 0x10, and the following setText finds the same text and leaves the view alone.
     */
    public androidx.databinding.InverseBindingListener cardCvvEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.cardCvv2.get()
            //         is mModel.cardCvv2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardCvvEdit);
            // localize variables for thread safety
            // mModel.cardCvv2 != null
            boolean mModelCardCvv2JavaLangObjectNull = false;
            // mModel.cardCvv2
            androidx.databinding.ObservableField<java.lang.String> mModelCardCvv2 = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel
            CardPaymentState mModel = mMModel;



            // Both null checks must pass before anything is written, and there is no other place
            // where the typed value is kept.
            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelCardCvv2 = mModel.cardCvv2;

                mModelCardCvv2JavaLangObjectNull = (mModelCardCvv2) != (null);
                if (mModelCardCvv2JavaLangObjectNull) {




                    mModelCardCvv2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for cardNumberEdit: the text goes into mModel.cardNumber, which notifies slot 6
     * and marks bit 0x40.
     */
    public androidx.databinding.InverseBindingListener cardNumberEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.cardNumber.get()
            //         is mModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEdit);
            // localize variables for thread safety
            // mModel.cardNumber != null
            boolean mModelCardNumberJavaLangObjectNull = false;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.cardNumber
            androidx.databinding.ObservableField<java.lang.String> mModelCardNumber = null;
            // mModel
            CardPaymentState mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelCardNumber = mModel.cardNumber;

                mModelCardNumberJavaLangObjectNull = (mModelCardNumber) != (null);
                if (mModelCardNumberJavaLangObjectNull) {




                    mModelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for cardValidDateEdit: the text goes into mModel.cardDate, which notifies slot
     * 0 and marks bit 0x1.
     */
    public androidx.databinding.InverseBindingListener cardValidDateEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.cardDate.get()
            //         is mModel.cardDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardValidDateEdit);
            // localize variables for thread safety
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.cardDate != null
            boolean mModelCardDateJavaLangObjectNull = false;
            // mModel
            CardPaymentState mModel = mMModel;
            // mModel.cardDate
            androidx.databinding.ObservableField<java.lang.String> mModelCardDate = null;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelCardDate = mModel.cardDate;

                mModelCardDateJavaLangObjectNull = (mModelCardDate) != (null);
                if (mModelCardDateJavaLangObjectNull) {




                    mModelCardDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads the checkbox as a primitive and stores it boxed in mModel.isBindingCard. Slot 3 then
     * marks 0x8, and the next pass's setChecked finds the same state.
     */
    public androidx.databinding.InverseBindingListener mboundView12androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.isBindingCard.get()
            //         is mModel.isBindingCard.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView12.isChecked();
            // localize variables for thread safety
            // mModel.isBindingCard != null
            boolean mModelIsBindingCardJavaLangObjectNull = false;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.isBindingCard
            androidx.databinding.ObservableField<java.lang.Boolean> mModelIsBindingCard = null;
            // mModel
            CardPaymentState mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelIsBindingCard = mModel.isBindingCard;

                mModelIsBindingCardJavaLangObjectNull = (mModelIsBindingCard) != (null);
                if (mModelIsBindingCardJavaLangObjectNull) {




                    mModelIsBindingCard.set(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of the view at slot 3 into selectInstallmentNumberText; setting that text
     * from the model also fires this, and the resulting rebind finds equal text and stops there.
     */
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.selectInstallmentNumberText.get()
            //         is mModel.selectInstallmentNumberText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel
            CardPaymentState mModel = mMModel;
            // mModel.selectInstallmentNumberText
            androidx.databinding.ObservableField<java.lang.String> mModelSelectInstallmentNumberText = null;
            // mModel.selectInstallmentNumberText != null
            boolean mModelSelectInstallmentNumberTextJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelSelectInstallmentNumberText = mModel.selectInstallmentNumberText;

                mModelSelectInstallmentNumberTextJavaLangObjectNull = (mModelSelectInstallmentNumberText) != (null);
                if (mModelSelectInstallmentNumberTextJavaLangObjectNull) {




                    mModelSelectInstallmentNumberText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the view at slot 5: the text goes into periodicFixedAmountPurchasesText,
     * which notifies slot 9 and marks bit 0x200.
     */
    public androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.periodicFixedAmountPurchasesText.get()
            //         is mModel.periodicFixedAmountPurchasesText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // mModel.periodicFixedAmountPurchasesText != null
            boolean mModelPeriodicFixedAmountPurchasesTextJavaLangObjectNull = false;
            // mModel.periodicFixedAmountPurchasesText
            androidx.databinding.ObservableField<java.lang.String> mModelPeriodicFixedAmountPurchasesText = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel
            CardPaymentState mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelPeriodicFixedAmountPurchasesText = mModel.periodicFixedAmountPurchasesText;

                mModelPeriodicFixedAmountPurchasesTextJavaLangObjectNull = (mModelPeriodicFixedAmountPurchasesText) != (null);
                if (mModelPeriodicFixedAmountPurchasesTextJavaLangObjectNull) {




                    mModelPeriodicFixedAmountPurchasesText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the view at slot 7: the text goes into selectCardName, which notifies slot
     * 2 and marks bit 0x4.
     */
    public androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.selectCardName.get()
            //         is mModel.selectCardName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // mModel.selectCardName != null
            boolean mModelSelectCardNameJavaLangObjectNull = false;
            // mModel.selectCardName
            androidx.databinding.ObservableField<java.lang.String> mModelSelectCardName = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel
            CardPaymentState mModel = mMModel;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {




                mModelSelectCardName = mModel.selectCardName;

                mModelSelectCardNameJavaLangObjectNull = (mModelSelectCardName) != (null);
                if (mModelSelectCardNameJavaLangObjectNull) {




                    mModelSelectCardName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.cardDate
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.selectCardName
        flag 3 (0x8L): mModel.isBindingCard
        flag 4 (0x10L): mModel.cardCvv2
        flag 5 (0x20L): mModel.selectInstallmentNumberText
        flag 6 (0x40L): mModel.cardNumber
        flag 7 (0x80L): storeInfo
        flag 8 (0x100L): mModel.storeName
        flag 9 (0x200L): mModel.periodicFixedAmountPurchasesText
        flag 10 (0x400L): mPresenter
        flag 11 (0x800L): mModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
