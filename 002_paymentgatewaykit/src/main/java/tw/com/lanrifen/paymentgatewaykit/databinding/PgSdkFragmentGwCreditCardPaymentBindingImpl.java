/*
 * Ties the credit-card payment screen's views to a CardViewModel and a CreditCardPresenter through
 * the Android data-binding runtime. Each observed model field sits in a numbered observer slot,
 * and a change to a field sets one bit in a dirty mask. executeBindings then re-reads only the
 * fields whose own bit, the model bit or the full-refresh bit is set, and pushes those values into
 * edit texts, checkboxes, text views and the included store-info binding. Text typed or boxes
 * toggled in the views flow back into the same fields through inverse listeners. Taps on ten views
 * reach _internalCallbackOnClick by number, which opens pickers or alerts, or checks input and
 * queues a submit task.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.ui.activity.SpinnerActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.view.PGWebView;
import tw.com.lanrifen.paymentgatewaykit.core.ui.view.dialog.CustomDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardViewModel;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditCardPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FlexibleInstallmentExampleAlertListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FlexibleInstallmentIntroAlertListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.ForeignCardAlertListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.InstallmentBankAlertListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.InstallmentNumberHintAlertListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.InstallmentOptionInputHintAlertListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.NoOpDialogListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.OpenLinkClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.OptionInputHintAlertListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.SelectedCardSubmitTask;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.SubmitCardTask;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CreditCardOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentBankEntry;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentGroup;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodOption;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener;

/**
 * Besides holding the view references and dirty state, the class implements ClickCallback so that
 * every ClickCallbackListener built in the constructor can call back into _internalCallbackOnClick
 * with its own source number.
 */
public class PgSdkFragmentGwCreditCardPaymentBindingImpl
    extends PgSdkFragmentGwCreditCardPaymentBinding
    implements ClickCallback
{

    /**
     * Describes the single include: the container held at array index 1 wraps the store-info
     * layout, and that layout's binding object is placed at index 22 of the view array that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs layout ids with array indexes 23 to 58. These views are found by id rather than by
     * binding tag, and no bound expression reads or writes them in this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // The size 59 matches the count passed to mapBindings in the public constructor, so
        // indexes 0 to 58 are all valid slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // The parallel arrays hold one entry each: the include's layout name, its target index 22
        // and its layout resource. The private constructor later casts index 22 to
        // PgSdkLayoutStoreInfoBinding.
        sIncludes.setIncludes(1, new String[] {
            "pg_sdk_layout_store_info"
        }, new int[] {
            22
        }, new int[] {
            R.layout.pg_sdk_layout_store_info
        });
        // Each put fixes a view id to an array slot, and the private constructor reads the same
        // slot numbers back. Renumbering one side without the other would hand the wrong view to a
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 23);
        sViewsWithIds.put(R.id.merchant_card_type, 24);
        sViewsWithIds.put(R.id.installment_layout, 25);
        sViewsWithIds.put(R.id.installment_description_layout, 26);
        sViewsWithIds.put(R.id.flexible_installment_layout, 27);
        sViewsWithIds.put(R.id.flexible_installment_support_bank_layout, 28);
        sViewsWithIds.put(R.id.flexible_installment_service_introduction_text, 29);
        sViewsWithIds.put(R.id.flexible_installment_example_text, 30);
        sViewsWithIds.put(R.id.periodic_fixed_amount_purchases_layout, 31);
        sViewsWithIds.put(R.id.card_list_layout, 32);
        sViewsWithIds.put(R.id.keyin_card_info_layout, 33);
        sViewsWithIds.put(R.id.card_number_id_layout, 34);
        sViewsWithIds.put(R.id.card_number_id, 35);
        sViewsWithIds.put(R.id.img_scanning, 36);
        sViewsWithIds.put(R.id.card_valid_date_id_layout, 37);
        sViewsWithIds.put(R.id.card_valid_date_id, 38);
        sViewsWithIds.put(R.id.keyin_card_cvv2_layout, 39);
        sViewsWithIds.put(R.id.card_cvv_id_layout, 40);
        sViewsWithIds.put(R.id.card_cvv_id, 41);
        sViewsWithIds.put(R.id.card_cvv_img, 42);
        sViewsWithIds.put(R.id.layout_card_holder, 43);
        sViewsWithIds.put(R.id.tv_card_holder_title, 44);
        sViewsWithIds.put(R.id.not_support_foreign_card_layout, 45);
        sViewsWithIds.put(R.id.not_support_debit_layout, 46);
        sViewsWithIds.put(R.id.not_support_installment_layout, 47);
        sViewsWithIds.put(R.id.not_support_ae_card_layout, 48);
        sViewsWithIds.put(R.id.layout_less_than_four_characters, 49);
        sViewsWithIds.put(R.id.tv_card_holder_error, 50);
        sViewsWithIds.put(R.id.rule_of_bonus_layout, 51);
        sViewsWithIds.put(R.id.wv_note, 52);
        sViewsWithIds.put(R.id.layout_use_personal_information, 53);
        sViewsWithIds.put(R.id.webView_reminder, 54);
        sViewsWithIds.put(R.id.btnLayout, 55);
        sViewsWithIds.put(R.id.buyerInstallmentCheckLayout, 56);
        sViewsWithIds.put(R.id.buyerInstallmentWebView, 57);
        sViewsWithIds.put(R.id.exclamation_mark_img, 58);
    }
    /**
     * Views that have binding expressions but no field in the parent binding are kept here under
     * their array index. For example, mboundView10 shows selectCardName and mboundView19 mirrors
     * isBindingCard.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final CheckBox mboundView19;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * One listener per clickable view. Each forwards to _internalCallbackOnClick with the number
     * given in the constructor, and that number is the field suffix minus nine (mCallback15 sends
     * 6, mCallback19 sends 10).
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener cardCvvEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of the CVV field and copies the text into model.cardCvv2. While
        // slot 3 observes that field, the write comes back as dirty bit 0x8.
        @Override
        public void onChange() {
            // Inverse of model.cardCvv2.get()
            //         is model.cardCvv2.set((type) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardCvvEdit);
            // localize variables for thread safety
            // model.cardCvv2 != null
            boolean modelCardCvv2JavaLangObjectNull = false;
            // model
            CardViewModel model = mMModel;
            // model.cardCvv2
            ObservableField<String> modelCardCvv2 = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // Both null checks must pass before anything is written. While no model is set, the
            // typed text lives only in the view and is not kept anywhere else.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCardCvv2 = model.cardCvv2;

                modelCardCvv2JavaLangObjectNull = (modelCardCvv2) != (null);
                if (modelCardCvv2JavaLangObjectNull) {

                    modelCardCvv2.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener cardNumberEditandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the card-number edit text into model.cardNumber, which is observed through slot
        // 10 and dirty bit 0x400. A null model or a null field drops the edit.
        @Override
        public void onChange() {
            // Inverse of model.cardNumber.get()
            //         is model.cardNumber.set((type) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumberEdit);
            // localize variables for thread safety
            // model.cardNumber != null
            boolean modelCardNumberJavaLangObjectNull = false;
            // model.cardNumber
            ObservableField<String> modelCardNumber = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            CardViewModel model = mMModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCardNumber = model.cardNumber;

                modelCardNumberJavaLangObjectNull = (modelCardNumber) != (null);
                if (modelCardNumberJavaLangObjectNull) {

                    modelCardNumber.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener cardValidDateEditandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the expiry-date edit text into model.cardDate, which is observed through slot 0
        // and dirty bit 0x1. Nothing is written while the model or its field is null.
        @Override
        public void onChange() {
            // Inverse of model.cardDate.get()
            //         is model.cardDate.set((type) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardValidDateEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            CardViewModel model = mMModel;
            // model.cardDate != null
            boolean modelCardDateJavaLangObjectNull = false;
            // model.cardDate
            ObservableField<String> modelCardDate = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCardDate = model.cardDate;

                modelCardDateJavaLangObjectNull = (modelCardDate) != (null);
                if (modelCardDateJavaLangObjectNull) {

                    modelCardDate.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etCardHolderNameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the card-holder edit text into model.cardHolderName, which is observed through
        // slot 4 and dirty bit 0x10. The same double null check applies.
        @Override
        public void onChange() {
            // Inverse of model.cardHolderName.get()
            //         is model.cardHolderName.set((type) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardHolderName);
            // localize variables for thread safety
            // model
            CardViewModel model = mMModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.cardHolderName != null
            boolean modelCardHolderNameJavaLangObjectNull = false;
            // model.cardHolderName
            ObservableField<String> modelCardHolderName = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelCardHolderName = model.cardHolderName;

                modelCardHolderNameJavaLangObjectNull = (modelCardHolderName) != (null);
                if (modelCardHolderNameJavaLangObjectNull) {

                    modelCardHolderName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener isBuyerInstallmentCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reads the checkbox's checked state through CompoundButton and stores it, boxed, in
        // model.isBuyerInstallment, which is observed through slot 1 and dirty bit 0x2.
        @Override
        public void onChange() {
            // Inverse of model.isBuyerInstallment.get()
            //         is model.isBuyerInstallment.set((type) callbackArg_0)
            boolean callbackArg_0 = ((CompoundButton) isBuyerInstallmentCheckBox).isChecked();
            // localize variables for thread safety
            // model.isBuyerInstallment != null
            boolean modelIsBuyerInstallmentJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            CardViewModel model = mMModel;
            // model.isBuyerInstallment
            ObservableField<Boolean> modelIsBuyerInstallment = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelIsBuyerInstallment = model.isBuyerInstallment;

                modelIsBuyerInstallmentJavaLangObjectNull = (modelIsBuyerInstallment) != (null);
                if (modelIsBuyerInstallmentJavaLangObjectNull) {

                    modelIsBuyerInstallment.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView10's text into model.selectCardName, which is observed through slot 7
        // and dirty bit 0x80. It fires when mboundView10's text changes.
        @Override
        public void onChange() {
            // Inverse of model.selectCardName.get()
            //         is model.selectCardName.set((type) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // model.selectCardName != null
            boolean modelSelectCardNameJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.selectCardName
            ObservableField<String> modelSelectCardName = null;
            // model
            CardViewModel model = mMModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelSelectCardName = model.selectCardName;

                modelSelectCardNameJavaLangObjectNull = (modelSelectCardName) != (null);
                if (modelSelectCardNameJavaLangObjectNull) {

                    modelSelectCardName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView19androidCheckedAttrChanged = new InverseBindingListener() {
        // Stores mboundView19's checked state in model.isBindingCard, which is observed through
        // slot 8 and dirty bit 0x100. A click on bindingCardLayout also flips this field.
        @Override
        public void onChange() {
            // Inverse of model.isBindingCard.get()
            //         is model.isBindingCard.set((type) callbackArg_0)
            boolean callbackArg_0 = ((CompoundButton) mboundView19).isChecked();
            // localize variables for thread safety
            // model.isBindingCard != null
            boolean modelIsBindingCardJavaLangObjectNull = false;
            // model
            CardViewModel model = mMModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.isBindingCard
            ObservableField<Boolean> modelIsBindingCard = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelIsBindingCard = model.isBindingCard;

                modelIsBindingCardJavaLangObjectNull = (modelIsBindingCard) != (null);
                if (modelIsBindingCardJavaLangObjectNull) {

                    modelIsBindingCard.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener selectInstallmentTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies selectInstallmentText's text into model.selectInstallmentNumberText, which is
        // observed through slot 9 and dirty bit 0x200.
        @Override
        public void onChange() {
            // Inverse of model.selectInstallmentNumberText.get()
            //         is model.selectInstallmentNumberText.set((type) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(selectInstallmentText);
            // localize variables for thread safety
            // model.selectInstallmentNumberText
            ObservableField<String> modelSelectInstallmentNumberText = null;
            // model
            CardViewModel model = mMModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.selectInstallmentNumberText != null
            boolean modelSelectInstallmentNumberTextJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelSelectInstallmentNumberText = model.selectInstallmentNumberText;

                modelSelectInstallmentNumberTextJavaLangObjectNull = (modelSelectInstallmentNumberText) != (null);
                if (modelSelectInstallmentNumberTextJavaLangObjectNull) {

                    modelSelectInstallmentNumberText.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 match observer slots 0 to 12 in order, 0x2000 marks a new presenter,
     * 0x4000 a new model, and 0x8000 a full refresh. The all-ones start value is replaced with
     * 0x8000 by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PgSdkFragmentGwCreditCardPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 59-element array, using the binding
        // tags, the include table and the id table. The private constructor then unpacks that
        // array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentGwCreditCardPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local observer slots, matching cases 0 to 12 in onFieldChange.
        // The views that follow are passed to the parent binding, which exposes them as named
        // fields.
        super(bindingComponent, root, 13
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[55]
            , (RelativeLayout) bindings[56]
            , (PGWebView) bindings[57]
            , (EditText) bindings[13]
            , (TextView) bindings[41]
            , (LinearLayout) bindings[40]
            , (ImageView) bindings[42]
            , (LinearLayout) bindings[32]
            , (EditText) bindings[11]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[34]
            , (EditText) bindings[12]
            , (TextView) bindings[38]
            , (LinearLayout) bindings[37]
            , (Button) bindings[21]
            , (EditText) bindings[14]
            , (ImageView) bindings[58]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[28]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[25]
            , (CheckBox) bindings[17]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[33]
            , (ConstraintLayout) bindings[43]
            , (LinearLayout) bindings[49]
            , (FrameLayout) bindings[53]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[31]
            , (FrameLayout) bindings[51]
            , (ScrollView) bindings[23]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (PgSdkLayoutStoreInfoBinding) bindings[22]
            , (TextView) bindings[50]
            , (TextView) bindings[44]
            , (WebView) bindings[54]
            , (WebView) bindings[52]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate each view,
        // so later tag lookups on these views see null.
        this.bindingCardExclamationMarkLayout.setTag(null);
        this.bindingCardLayout.setTag(null);
        this.cardCvvEdit.setTag(null);
        this.cardNumberEdit.setTag(null);
        this.cardValidDateEdit.setTag(null);
        this.determineButton.setTag(null);
        this.etCardHolderName.setTag(null);
        this.isBuyerInstallmentCheckBox.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (CheckBox) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.selectInstallmentLayout.setTag(null);
        this.selectInstallmentText.setTag(null);
        // Registers the store-info binding as a child of this one, so its rebinds are tied to this
        // binding's passes.
        setContainedBinding(this.storeInfo);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallbackListener(this, 6);
        // The listeners are built once and reused. executeBindings attaches them only in a pass
        // that carries the full-refresh bit.
        mCallback16 = new ClickCallbackListener(this, 7);
        mCallback13 = new ClickCallbackListener(this, 4);
        mCallback14 = new ClickCallbackListener(this, 5);
        mCallback11 = new ClickCallbackListener(this, 2);
        mCallback19 = new ClickCallbackListener(this, 10);
        mCallback12 = new ClickCallbackListener(this, 3);
        mCallback17 = new ClickCallbackListener(this, 8);
        mCallback10 = new ClickCallbackListener(this, 1);
        mCallback18 = new ClickCallbackListener(this, 9);
        // Sets the full-refresh bit, so the first executeBindings attaches every listener and
        // watcher and pushes every model value into the views.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of OR-ing into it. 0x8000 alone is enough because every read mask
     * and every write mask in executeBindings includes that bit. The included binding is
     * invalidated too, so its next pass also runs in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        storeInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in this binding or in the included store-info binding. The mask is read
     * under the same lock that the setters and field-change handlers take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: mPresenter, 3: mModel
        if (4 == variableId) {
            setMPresenter((CreditCardPresenter) variable);
        }
        else if (3 == variableId) {
            setMModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPresenter(@Nullable CreditCardPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable CardViewModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardDate((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsBuyerInstallment((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeFlexibleInstallmentSupportBankText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCardCvv2((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCardHolderName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangePeriodicFixedAmountPurchasesText((ObservableField<Spanned>) object, fieldId);
            case 6 :
                return onChangeTotalAmount((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSelectCardName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeIsBindingCard((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeSelectInstallmentNumberText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeCardNumber((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeStoreInfo((PgSdkLayoutStoreInfoBinding) object, fieldId);
            case 12 :
                return onChangeStoreName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object id that an ObservableField reports when set. Any other
     * property id leaves the mask unchanged and returns false.
     */
    private boolean onChangeCardDate(ObservableField<String> ModelCardDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for isBuyerInstallment: a whole-object change sets 0x2, which makes the next pass
     * recheck isBuyerInstallmentCheckBox.
     */
    private boolean onChangeIsBuyerInstallment(ObservableField<Boolean> ModelIsBuyerInstallment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the support-bank text sets 0x4, so the next pass rewrites
     * mboundView5.
     */
    private boolean onChangeFlexibleInstallmentSupportBankText(ObservableField<String> ModelFlexibleInstallmentSupportBankText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the CVV sets 0x8, so the next pass rewrites cardCvvEdit.
     */
    private boolean onChangeCardCvv2(ObservableField<String> ModelCardCvv2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the holder name sets 0x10, so the next pass rewrites
     * etCardHolderName.
     */
    private boolean onChangeCardHolderName(ObservableField<String> ModelCardHolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the Spanned periodic-purchase text sets 0x20, so the next pass
     * rewrites mboundView8.
     */
    private boolean onChangePeriodicFixedAmountPurchasesText(ObservableField<Spanned> ModelPeriodicFixedAmountPurchasesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of totalAmount sets 0x40. That value is not shown in this layout's own
     * views; it goes to the included store-info binding.
     */
    private boolean onChangeTotalAmount(ObservableField<String> ModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the selected card name sets 0x80, so the next pass rewrites
     * mboundView10.
     */
    private boolean onChangeSelectCardName(ObservableField<String> ModelSelectCardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of isBindingCard sets 0x100, so the next pass rechecks mboundView19.
     */
    private boolean onChangeIsBindingCard(ObservableField<Boolean> ModelIsBindingCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the installment-number text sets 0x200, so the next pass rewrites
     * selectInstallmentText.
     */
    private boolean onChangeSelectInstallmentNumberText(ObservableField<String> ModelSelectInstallmentNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the card number sets 0x400, so the next pass rewrites
     * cardNumberEdit.
     */
    private boolean onChangeCardNumber(ObservableField<String> ModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 watches the included binding itself. A whole-object change there sets 0x800.
     */
    private boolean onChangeStoreInfo(PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of storeName sets 0x1000, so the next pass passes the new name to the
     * store-info binding.
     */
    private boolean onChangeStoreName(ObservableField<String> ModelStoreName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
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
            mDirtyFlags = 0;
        }
        String modelCardDateGet = null;
        ObservableField<String> modelCardDate = null;
        Boolean modelIsBuyerInstallmentGet = null;
        ObservableField<Boolean> modelIsBuyerInstallment = null;
        String modelFlexibleInstallmentSupportBankTextGet = null;
        ObservableField<String> modelFlexibleInstallmentSupportBankText = null;
        String modelCardNumberGet = null;
        CardViewModel model = mMModel;
        ObservableField<String> modelSelectCardName = null;
        String modelCardCvv2Get = null;
        String modelCardHolderNameGet = null;
        ObservableField<Spanned> modelPeriodicFixedAmountPurchasesText = null;
        String modelTotalAmountGet = null;
        Spanned modelPeriodicFixedAmountPurchasesTextGet = null;
        Boolean modelIsBindingCardGet = null;
        ObservableField<String> modelSelectInstallmentNumberText = null;
        ObservableField<String> modelTotalAmount = null;
        ObservableField<String> modelCardCvv2 = null;
        ObservableField<String> modelCardNumber = null;
        ObservableField<Boolean> modelIsBindingCard = null;
        ObservableField<String> modelCardHolderName = null;
        ObservableField<String> modelStoreName = null;
        String modelSelectInstallmentNumberTextGet = null;
        String modelSelectCardNameGet = null;
        String modelStoreNameGet = null;
        boolean safeUnboxModelIsBuyerInstallmentGet = false;
        boolean safeUnboxModelIsBindingCardGet = false;

        // The mask 0xd7ff covers every field bit plus the storeName, model and full-refresh bits.
        // It leaves out 0x800 and 0x2000, so a store-info or presenter change on its own skips
        // every read below.
        if ((dirtyFlags & 0xd7ffL) != 0) {


            // Example: an edit of the date sets only 0x1, so 0xc001 matches and just the date is
            // re-read. setMModel sets 0x4000, which matches this block and every sibling block.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (model != null) {
                        // read model.cardDate
                        modelCardDate = model.cardDate;
                    }
                // Moves observer slot 0 onto the current cardDate object and drops any observer
                // left on a previous model's field. With a null model, the slot is simply
                // unregistered.
                updateRegistration(0, modelCardDate);


                if (modelCardDate != null) {
                    // read model.cardDate.get()
                    modelCardDateGet = modelCardDate.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (model != null) {
                        // read model.isBuyerInstallment
                        modelIsBuyerInstallment = model.isBuyerInstallment;
                    }
                updateRegistration(1, modelIsBuyerInstallment);


                // A null field or a null stored Boolean both end as false after
                // ViewDataBinding.safeUnbox, so the checkbox is shown unchecked rather than
                // failing on unboxing.
                if (modelIsBuyerInstallment != null) {
                    // read model.isBuyerInstallment.get()
                    modelIsBuyerInstallmentGet = modelIsBuyerInstallment.get();
                }


                // read safeUnbox(model.isBuyerInstallment.get())
                safeUnboxModelIsBuyerInstallmentGet = ViewDataBinding.safeUnbox(modelIsBuyerInstallmentGet);
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (model != null) {
                        // read model.flexibleInstallmentSupportBankText
                        modelFlexibleInstallmentSupportBankText = model.flexibleInstallmentSupportBankText;
                    }
                updateRegistration(2, modelFlexibleInstallmentSupportBankText);


                if (modelFlexibleInstallmentSupportBankText != null) {
                    // read model.flexibleInstallmentSupportBankText.get()
                    modelFlexibleInstallmentSupportBankTextGet = modelFlexibleInstallmentSupportBankText.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (model != null) {
                        // read model.cardCvv2
                        modelCardCvv2 = model.cardCvv2;
                    }
                updateRegistration(3, modelCardCvv2);


                if (modelCardCvv2 != null) {
                    // read model.cardCvv2.get()
                    modelCardCvv2Get = modelCardCvv2.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (model != null) {
                        // read model.cardHolderName
                        modelCardHolderName = model.cardHolderName;
                    }
                updateRegistration(4, modelCardHolderName);


                if (modelCardHolderName != null) {
                    // read model.cardHolderName.get()
                    modelCardHolderNameGet = modelCardHolderName.get();
                }
            }
            // The periodic-purchase value is a Spanned and is kept as one, so any styling spans it
            // carries reach mboundView8 unchanged.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (model != null) {
                        // read model.periodicFixedAmountPurchasesText
                        modelPeriodicFixedAmountPurchasesText = model.periodicFixedAmountPurchasesText;
                    }
                updateRegistration(5, modelPeriodicFixedAmountPurchasesText);


                if (modelPeriodicFixedAmountPurchasesText != null) {
                    // read model.periodicFixedAmountPurchasesText.get()
                    modelPeriodicFixedAmountPurchasesTextGet = modelPeriodicFixedAmountPurchasesText.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (model != null) {
                        // read model.totalAmount
                        modelTotalAmount = model.totalAmount;
                    }
                updateRegistration(6, modelTotalAmount);


                if (modelTotalAmount != null) {
                    // read model.totalAmount.get()
                    modelTotalAmountGet = modelTotalAmount.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (model != null) {
                        // read model.selectCardName
                        modelSelectCardName = model.selectCardName;
                    }
                updateRegistration(7, modelSelectCardName);


                if (modelSelectCardName != null) {
                    // read model.selectCardName.get()
                    modelSelectCardNameGet = modelSelectCardName.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (model != null) {
                        // read model.isBindingCard
                        modelIsBindingCard = model.isBindingCard;
                    }
                updateRegistration(8, modelIsBindingCard);


                // Same unboxing rule as isBuyerInstallment: with no field or no value,
                // mboundView19 ends unchecked.
                if (modelIsBindingCard != null) {
                    // read model.isBindingCard.get()
                    modelIsBindingCardGet = modelIsBindingCard.get();
                }


                // read safeUnbox(model.isBindingCard.get())
                safeUnboxModelIsBindingCardGet = ViewDataBinding.safeUnbox(modelIsBindingCardGet);
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (model != null) {
                        // read model.selectInstallmentNumberText
                        modelSelectInstallmentNumberText = model.selectInstallmentNumberText;
                    }
                updateRegistration(9, modelSelectInstallmentNumberText);


                if (modelSelectInstallmentNumberText != null) {
                    // read model.selectInstallmentNumberText.get()
                    modelSelectInstallmentNumberTextGet = modelSelectInstallmentNumberText.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (model != null) {
                        // read model.cardNumber
                        modelCardNumber = model.cardNumber;
                    }
                updateRegistration(10, modelCardNumber);


                if (modelCardNumber != null) {
                    // read model.cardNumber.get()
                    modelCardNumberGet = modelCardNumber.get();
                }
            }
            // storeName's own bit is 0x1000, so its mask is 0xd000 rather than a 0xc0xx mask. Its
            // value goes to the included layout, not to a view in this one.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (model != null) {
                        // read model.storeName
                        modelStoreName = model.storeName;
                    }
                updateRegistration(12, modelStoreName);


                if (modelStoreName != null) {
                    // read model.storeName.get()
                    modelStoreNameGet = modelStoreName.get();
                }
            }
        }
        // Only a full refresh attaches the click listeners and the inverse watchers. Later passes
        // without 0x8000 skip this block, so the same listener objects stay in place.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.bindingCardExclamationMarkLayout.setOnClickListener(mCallback18);
            this.bindingCardLayout.setOnClickListener(mCallback17);
            // Only the last argument is given, so the watcher does nothing before or during the
            // change and calls the inverse listener after each edit, which writes the text back to
            // the model.
            TextViewBindingAdapter.setTextWatcher(this.cardCvvEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cardCvvEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cardNumberEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cardValidDateEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cardValidDateEditandroidTextAttrChanged);
            this.determineButton.setOnClickListener(mCallback19);
            TextViewBindingAdapter.setTextWatcher(this.etCardHolderName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCardHolderNameandroidTextAttrChanged);
            // The checked-change listener forwards to the inverse listener, so each change of the
            // box's state, from a tap or from setChecked below, is written back to
            // model.isBuyerInstallment.
            CompoundButtonBindingAdapter.setListeners(this.isBuyerInstallmentCheckBox, (CompoundButton.OnCheckedChangeListener)null, isBuyerInstallmentCheckBoxandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            CompoundButtonBindingAdapter.setListeners(this.mboundView19, (CompoundButton.OnCheckedChangeListener)null, mboundView19androidCheckedAttrChanged);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
            this.mboundView9.setOnClickListener(mCallback14);
            this.selectInstallmentLayout.setOnClickListener(mCallback10);
            TextViewBindingAdapter.setTextWatcher(this.selectInstallmentText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, selectInstallmentTextandroidTextAttrChanged);
        }
        // The model-to-view writes follow. TextViewBindingAdapter.setText leaves a view alone when
        // its text already equals the new value, so echoing a user's own edit back from the model
        // does not rewrite the field or start another round.
        if ((dirtyFlags & 0xc008L) != 0) {

            TextViewBindingAdapter.setText(this.cardCvvEdit, modelCardCvv2Get);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            TextViewBindingAdapter.setText(this.cardNumberEdit, modelCardNumberGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBindingAdapter.setText(this.cardValidDateEdit, modelCardDateGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            TextViewBindingAdapter.setText(this.etCardHolderName, modelCardHolderNameGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs,
            // which keeps a write-back from the inverse listener from toggling it again.
            CompoundButtonBindingAdapter.setChecked(this.isBuyerInstallmentCheckBox, safeUnboxModelIsBuyerInstallmentGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, modelSelectCardNameGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView19, safeUnboxModelIsBindingCardGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // mboundView5 shows the support-bank text, and mboundView8 below shows the
            // periodic-purchase text.
            TextViewBindingAdapter.setText(this.mboundView5, modelFlexibleInstallmentSupportBankTextGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, modelPeriodicFixedAmountPurchasesTextGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            TextViewBindingAdapter.setText(this.selectInstallmentText, modelSelectInstallmentNumberTextGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // The values are handed to the included binding's own variables instead of to views
            // here, and that binding writes them to its views when it executes.
            this.storeInfo.setStoreName(modelStoreNameGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            this.storeInfo.setTotalAmount(modelTotalAmountGet);
        }
        // Runs the included binding's pending work in this same pass, after its variables have
        // been set above, so it displays the new store name and amount at once.
        executeBindingsOn(storeInfo);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Select-installment layout: ordinal 1 opens the picker with getInstallmentOptions and
            // ordinal 2 with getFlexibleInstallmentOptions. Both pickers use request code 1202.
            case 1: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    // the flag blocks repeated clicks until it is cleared again
                    BooleanFlag clickFlag = ((BaseFragment) mPresenter.fragment).clickFlag;
                    // The flag is set before any work starts, so a second tap arriving while the
                    // picker opens finds it true and is ignored.
                    if (!clickFlag.value) {
                        clickFlag.value = true;
                        // The branch depends on the enum's declaration position, so reordering the
                        // payment-type constants would change which list opens here and which path
                        // case 10 takes.
                        int ordinal = mPresenter.model.paymentType.ordinal();
                        if (ordinal == 1) {
                            CreditCardFragment fragment = mPresenter.fragment;
                            ArrayList<?> list = mPresenter.getInstallmentOptions();
                            Intent intent = new Intent(fragment.getContext(), SpinnerActivity.class);
                            // The ArrayList goes into the intent as a Serializable extra, so its
                            // elements must be serializable for the activity launch to work.
                            intent.putExtra("SpinnerActivity.Extra_Resource", list);
                            fragment.startActivityForResult(intent, 1202);
                        } else if (ordinal == 2) {
                            CreditCardFragment fragment = mPresenter.fragment;
                            ArrayList<?> list = mPresenter.getFlexibleInstallmentOptions();
                            Intent intent = new Intent(fragment.getContext(), SpinnerActivity.class);
                            intent.putExtra("SpinnerActivity.Extra_Resource", list);
                            fragment.startActivityForResult(intent, 1202);
                        }
                    }
                }
                break;
            }
            // Installment-bank alert: it is shown only while model.isInstallmentBankEnabled is
            // true. Otherwise the flag is cleared at once, so later taps on this or other guarded
            // views still work.
            case 2: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    BooleanFlag clickFlag = ((BaseFragment) mPresenter.fragment).clickFlag;
                    if (!clickFlag.value) {
                        clickFlag.value = true;
                        if (!mPresenter.model.isInstallmentBankEnabled.get()) {
                            ((BaseFragment) mPresenter.fragment).clickFlag.value = false;
                            break;
                        }
                        ArrayList<?> banks = mPresenter.model.installmentGroup.banks;
                        // bank names joined with "/"
                        StringBuilder builder = new StringBuilder();
                        int index = 0;
                        // Example: banks A, B and C give "A/B/C". The slash is added only while
                        // the incremented index is still below the size, so there is no trailing
                        // slash. One bank gives "A" and an empty list gives an empty string.
                        while (index < banks.size()) {
                            builder.append(((InstallmentBankEntry) banks.get(index)).name);
                            if (++index < banks.size()) {
                                builder.append("/");
                            }
                        }
                        String body = LocalizedText.getText(mPresenter.context, "TextCreditCardInstallmentBankAlertBody");
                        String bankNames = builder.toString();
                        // The body from LocalizedText is expected to hold one format slot for the
                        // joined names. A body with more slots than arguments throws from
                        // String.format.
                        String message = String.format(body, bankNames);
                        Context context = mPresenter.context;
                        // The alert shows the translated title, the formatted message and a single
                        // confirm label, and hands the presenter to InstallmentBankAlertListener.
                        DialogHelper.showAlert(context,
                                context.getString(R.string.pg_sdk_credit_card_installment_bank_alert_title), message, null,
                                null, new InstallmentBankAlertListener(mPresenter),
                                mPresenter.context.getString(R.string.pg_sdk_default_alert_btn_determine));
                    }
                }
                break;
            }
            // Flexible-installment introduction: it formats the slash-joined bank list into the
            // localized body and shows a custom dialog that also carries an OpenLinkClickListener.
            // A null installmentGroup skips the dialog and clears the flag.
            case 3: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    BooleanFlag clickFlag = ((BaseFragment) mPresenter.fragment).clickFlag;
                    if (!clickFlag.value) {
                        clickFlag.value = true;
                        InstallmentGroup installmentGroup = mPresenter.model.installmentGroup;
                        if (installmentGroup != null) {
                            String body = LocalizedText.getText(mPresenter.context,
                                    "TextFlexibleInstallmentServiceIntroductionAlertBody");
                            ArrayList<?> banks = installmentGroup.banks;
                            StringBuilder builder = new StringBuilder();
                            int index = 0;
                            while (index < banks.size()) {
                                builder.append(((InstallmentBankEntry) banks.get(index)).name);
                                if (++index < banks.size()) {
                                    builder.append("/");
                                }
                            }
                            String bankNames = builder.toString();
                            String message = String.format(body, bankNames);
                            Context context = mPresenter.context;
                            Dialog dialog = CustomDialogs.create(context, 2,
                                    context.getString(R.string.pg_sdk_credit_card_flexible_installment_service_introduction),
                                    message, null, null, new FlexibleInstallmentIntroAlertListener(mPresenter),
                                    mPresenter.context.getString(R.string.pg_sdk_default_alert_btn_determine),
                                    true, new OpenLinkClickListener(mPresenter));
                            // A non-cancelable dialog is not dismissed by the back key or by a tap
                            // outside it.
                            dialog.setCancelable(false);
                            // An exception from show is caught here, so a failed display does not
                            // crash the tap handler.
                            try {
                                dialog.show();
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                            // Leaves the switch with the flag still set. The clear just below runs
                            // only on the path where there is no group.
                            break;
                        }
                        clickFlag.value = false;
                    }
                }
                break;
            }
            // Flexible-installment example: same flow as case 3, using the example body key and
            // title, with null in place of the link listener. A null group again clears the flag
            // without a dialog.
            case 4: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    BooleanFlag clickFlag = ((BaseFragment) mPresenter.fragment).clickFlag;
                    if (!clickFlag.value) {
                        clickFlag.value = true;
                        InstallmentGroup installmentGroup = mPresenter.model.installmentGroup;
                        if (installmentGroup != null) {
                            String body = LocalizedText.getText(mPresenter.context,
                                    "TextFlexibleInstallmentExampleAlertBody");
                            ArrayList<?> banks = installmentGroup.banks;
                            StringBuilder builder = new StringBuilder();
                            int index = 0;
                            while (index < banks.size()) {
                                builder.append(((InstallmentBankEntry) banks.get(index)).name);
                                if (++index < banks.size()) {
                                    builder.append("/");
                                }
                            }
                            String bankNames = builder.toString();
                            String message = String.format(body, bankNames);
                            Context context = mPresenter.context;
                            Dialog dialog = CustomDialogs.create(context, 2,
                                    context.getString(R.string.pg_sdk_credit_card_flexible_installment_example), message, null,
                                    null, new FlexibleInstallmentExampleAlertListener(mPresenter),
                                    mPresenter.context.getString(R.string.pg_sdk_default_alert_btn_determine),
                                    true, null);
                            dialog.setCancelable(false);
                            try {
                                dialog.show();
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                            break;
                        }
                        clickFlag.value = false;
                    }
                }
                break;
            }
            // Card picker: the list comes from getCardOptions and uses request code 1201. That
            // differs from the 1202 used by both installment pickers, so the two results can be
            // told apart.
            case 5: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    CreditCardFragment fragment = mPresenter.fragment;
                    BooleanFlag clickFlag = ((BaseFragment) fragment).clickFlag;
                    if (!clickFlag.value) {
                        clickFlag.value = true;
                        ArrayList<?> list = mPresenter.getCardOptions();
                        Intent intent = new Intent(fragment.getContext(), SpinnerActivity.class);
                        intent.putExtra("SpinnerActivity.Extra_Resource", list);
                        fragment.startActivityForResult(intent, 1201);
                    }
                }
                break;
            }
            // Opens the link stored under config key Link001 with ACTION_VIEW. No click flag is
            // used here, so every tap tries to start the viewer, and nothing happens when the link
            // is null.
            case 6: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    try {
                        // The config is fetched twice, once for the null check and again to parse
                        // the URI.
                        if (LocalizedText.getLinkConfig(mPresenter.fragment.getContext(), "Link001").link != null) {
                            Uri uri = Uri.parse(LocalizedText.getLinkConfig(mPresenter.fragment.getContext(), "Link001").link);
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            mPresenter.context.startActivity(intent);
                        }
                    } catch (Exception ignored) {
                        // failures to open the link are silently ignored
                    }
                }
                break;
            }
            // Buyer-installment row: flips isBuyerInstallment, which through slot 1 rechecks the
            // checkbox on the next pass. The presenter is called only after the model already
            // holds the new value.
            case 7: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    boolean isBuyerInstallment = mPresenter.model.isBuyerInstallment.get();
                    mPresenter.model.isBuyerInstallment.set(!isBuyerInstallment);
                    mPresenter.onBuyerInstallmentChanged();
                }
                break;
            }
            // Binding-card row: flips isBindingCard. The set marks bit 0x100, and the next pass
            // rechecks mboundView19 to match.
            case 8: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    boolean isBindingCard = mPresenter.model.isBindingCard.get();
                    mPresenter.model.isBindingCard.set(!isBindingCard);
                }
                break;
            }
            // Information alert for the exclamation-mark view, closed with a NoOpDialogListener.
            // No flag is used, so it can open on every tap.
            case 9: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    DialogHelper.showAlert(mPresenter.context,
                            mPresenter.fragment.getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_title),
                            mPresenter.fragment.getString(R.string.pg_sdk_credit_card_binding_card_exclamation_mark_alert_msg), null,
                            null, new NoOpDialogListener(),
                            mPresenter.fragment.getString(R.string.pg_sdk_default_alert_btn_determine));
                }
                break;
            }
            // Submit button. Ordinals 0, 3 and 4 send no installment count, while 1 and 2 require
            // installmentNumber first. Each path submits either a selected card with
            // SelectedCardSubmitTask or typed details with SubmitCardTask.
            case 10: {
                // localize variables for thread safety
                // mPresenter
                CreditCardPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    BooleanFlag clickFlag = ((BaseFragment) mPresenter.fragment).clickFlag;
                    if (!clickFlag.value) {
                        clickFlag.value = true;
                        switch (mPresenter.model.paymentType.ordinal()) {
                            case 0:
                            case 3:
                            case 4: {
                                // With a card selected, the typed-input completeness check is
                                // skipped. Only the selected card and the CVV go out, with 0 in
                                // both count arguments.
                                if (mPresenter.isCardSelected()) {
                                    CardViewModel model = mPresenter.model;
                                    CreditCardOption creditCardOption = model.creditCardOption;
                                    boolean isBindingCard = model.isBindingCard.get();
                                    boolean isBuyerInstallment = mPresenter.model.isBuyerInstallment.get();
                                    // A card with no code is checked against the option
                                    // whose method equals the current payment type. If no option
                                    // matches, foreignCardSupported stays false and the card is
                                    // refused.
                                    if (creditCardOption.code == null) {
                                        PaymentMethodOption[] options = mPresenter.model.paymentConfig.methodOptions;
                                        boolean foreignCardSupported = false;
                                        // The loop stops at the first option whose method equals
                                        // paymentType, so later options with the same method are
                                        // never consulted.
                                        for (PaymentMethodOption option : options) {
                                            if (option.method == mPresenter.model.paymentType) {
                                                foreignCardSupported = option.enabled;
                                                break;
                                            }
                                        }
                                        // A refusal shows the alert and leaves through break
                                        // without creating a loading dialog or a task.
                                        if (!foreignCardSupported) {
                                            DialogHelper.showAlert(mPresenter.context,
                                                    mPresenter.fragment.getString(R.string.pg_sdk_credit_card_not_support_foreign_card),
                                                    new ForeignCardAlertListener(mPresenter));
                                            break;
                                        }
                                    }
                                    String selectedCard = mPresenter.model.selectedCard.get();
                                    String cardCvv2 = mPresenter.model.cardCvv2.get();
                                    // The loading dialog is shown on the click path before the
                                    // task is queued, and the same dialog object is passed into
                                    // the task.
                                    ProgressDialog dialog = LoadingDialogs.create(mPresenter.context);
                                    dialog.show();
                                    mPresenter.executor.submit(new SelectedCardSubmitTask(mPresenter, selectedCard, 0,
                                            cardCvv2, isBindingCard, 0, isBuyerInstallment, dialog));
                                    break;
                                }
                                // Typed-card path: isInputComplete must be true. Otherwise a hint
                                // alert is shown and nothing is sent.
                                if (!mPresenter.model.isInputComplete.get()) {
                                    DialogHelper.showAlert(mPresenter.context,
                                            mPresenter.fragment.getString(R.string.pg_sdk_credit_card_option_input_hint),
                                            new OptionInputHintAlertListener(mPresenter));
                                    break;
                                }
                                String cardNumber = mPresenter.model.cardNumber.get();
                                String cardDate = mPresenter.model.cardDate.get();
                                String cardCvv2 = mPresenter.model.cardCvv2.get();
                                boolean isBuyerInstallment = mPresenter.model.isBuyerInstallment.get();
                                ProgressDialog dialog = LoadingDialogs.create(mPresenter.context);
                                dialog.show();
                                // SubmitCardTask receives the number, date and CVV with both
                                // counts set to 0. isBindingCard is not passed on this path.
                                mPresenter.executor.submit(new SubmitCardTask(mPresenter, cardNumber, cardDate, cardCvv2,
                                        0, 0, isBuyerInstallment, dialog));
                                break;
                            }
                            case 1:
                            case 2: {
                                // TextUtils.isEmpty treats a null count and an empty count the
                                // same way: a hint alert is shown and nothing is submitted.
                                if (TextUtils.isEmpty(mPresenter.model.installmentNumber.get())) {
                                    DialogHelper.showAlert(mPresenter.context,
                                            mPresenter.fragment.getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint),
                                            new InstallmentNumberHintAlertListener(mPresenter));
                                    break;
                                }
                                if (mPresenter.isCardSelected()) {
                                    boolean isBindingCard = mPresenter.model.isBindingCard.get();
                                    boolean isBuyerInstallment = mPresenter.model.isBuyerInstallment.get();
                                    int ordinal = mPresenter.model.paymentType.ordinal();
                                    // Ordinal 1 puts the count in the argument right after the
                                    // card, and ordinal 2 puts it after isBindingCard. For
                                    // example, installmentNumber "6" sends (card, 6, cvv, binding,
                                    // 0) under 1 and (card, 0, cvv, binding, 6) under 2.
                                    if (ordinal == 1) {
                                        String selectedCard = mPresenter.model.selectedCard.get();
                                        // installmentNumber must hold plain decimal digits:
                                        // parseInt turns "6" into 6, and any other text throws
                                        // NumberFormatException here.
                                        int installment = Integer.parseInt(mPresenter.model.installmentNumber.get());
                                        String cardCvv2 = mPresenter.model.cardCvv2.get();
                                        ProgressDialog dialog = LoadingDialogs.create(mPresenter.context);
                                        dialog.show();
                                        mPresenter.executor.submit(new SelectedCardSubmitTask(mPresenter, selectedCard,
                                                installment, cardCvv2, isBindingCard, 0, isBuyerInstallment, dialog));
                                    } else if (ordinal == 2) {
                                        String selectedCard = mPresenter.model.selectedCard.get();
                                        String cardCvv2 = mPresenter.model.cardCvv2.get();
                                        int flexibleInstallment = Integer.parseInt(mPresenter.model.installmentNumber.get());
                                        ProgressDialog dialog = LoadingDialogs.create(mPresenter.context);
                                        dialog.show();
                                        mPresenter.executor.submit(new SelectedCardSubmitTask(mPresenter, selectedCard, 0,
                                                cardCvv2, isBindingCard, flexibleInstallment, isBuyerInstallment, dialog));
                                    }
                                    break;
                                }
                                // With no card selected, the typed fields must be complete. This
                                // alert uses InstallmentOptionInputHintAlertListener instead of
                                // the listener on the full-payment path.
                                if (!mPresenter.model.isInputComplete.get()) {
                                    DialogHelper.showAlert(mPresenter.context,
                                            mPresenter.fragment.getString(R.string.pg_sdk_credit_card_option_input_hint),
                                            new InstallmentOptionInputHintAlertListener(mPresenter));
                                    break;
                                }
                                String cardNumber = mPresenter.model.cardNumber.get();
                                String cardDate = mPresenter.model.cardDate.get();
                                String cardCvv2 = mPresenter.model.cardCvv2.get();
                                boolean isBuyerInstallment = mPresenter.model.isBuyerInstallment.get();
                                int ordinal = mPresenter.model.paymentType.ordinal();
                                // Same argument layout as the selected-card branch: ordinal 1
                                // fills the installment slot and ordinal 2 fills the flexible
                                // slot, leaving the other slot at 0.
                                if (ordinal == 1) {
                                    int installment = Integer.parseInt(mPresenter.model.installmentNumber.get());
                                    ProgressDialog dialog = LoadingDialogs.create(mPresenter.context);
                                    dialog.show();
                                    mPresenter.executor.submit(new SubmitCardTask(mPresenter, cardNumber, cardDate, cardCvv2,
                                            installment, 0, isBuyerInstallment, dialog));
                                } else if (ordinal == 2) {
                                    int flexibleInstallment = Integer.parseInt(mPresenter.model.installmentNumber.get());
                                    ProgressDialog dialog = LoadingDialogs.create(mPresenter.context);
                                    dialog.show();
                                    mPresenter.executor.submit(new SubmitCardTask(mPresenter, cardNumber, cardDate, cardCvv2,
                                            0, flexibleInstallment, isBuyerInstallment, dialog));
                                }
                                break;
                            }
                            // Ordinals other than 0 to 4 reach here and send nothing.
                            default:
                                break;
                        }
                    }
                }
                break;
            }
        }
    }
}
