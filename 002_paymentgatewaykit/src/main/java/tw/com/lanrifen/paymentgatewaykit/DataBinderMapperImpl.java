/*
 * Turns layout resource ids and view tags into binding objects for the data-binding library.
 * getDataBinder first maps a layout id to an internal number from 1 to 26 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks that the root view's tag names that same layout
 * and builds the matching binding class. getLayoutId works the other way, from a tag string to a
 * layout id, through LayoutIdLookup, and convertBrIdToString names binding variables through
 * BindingVariableNames. The tables are static and filled once when their classes load, and they
 * must list the same layouts with the same tag strings or lookups return 0, null or throw.
 */
package tw.com.lanrifen.paymentgatewaykit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardAddBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditListBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCvsPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCertificateErrorDescriptionBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentFailBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentSuccessBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeConfirmBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeConfirmBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentPaymentListBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentSelectBankBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentUnionPayBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentDescriptionBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentIconBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkToolbarLayoutBindingImpl;

/**
 * Has no instance fields: each call reads only the static tables, so one instance can serve any
 * number of lookups from any caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The internal numbers run from 1 to 26 with no gaps, and none may be 0, because
     * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as an unknown
     * layout. Adding a layout needs a new number here, a put in the static block, a switch case
     * and a tag entry in LayoutIdLookup.
     */
    private static final int LAYOUT_PGSDKACTIVITYATMPAYMENT = 1;

    private static final int LAYOUT_PGSDKACTIVITYBACK = 2;

    private static final int LAYOUT_PGSDKACTIVITYCERTIFICATEERROR = 3;

    private static final int LAYOUT_PGSDKACTIVITYCREDITCARD = 4;

    private static final int LAYOUT_PGSDKACTIVITYCREDITCARDADD = 5;

    private static final int LAYOUT_PGSDKACTIVITYCREDITLIST = 6;

    private static final int LAYOUT_PGSDKACTIVITYCVSPAYMENT = 7;

    private static final int LAYOUT_PGSDKACTIVITYPAYMENT = 8;

    private static final int LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION = 9;

    private static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL = 10;

    private static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS = 11;

    private static final int LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM = 12;

    private static final int LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT = 13;

    private static final int LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM = 14;

    private static final int LAYOUT_PGSDKFRAGMENTCVSCODERESULT = 15;

    private static final int LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT = 16;

    private static final int LAYOUT_PGSDKFRAGMENTPAYMENTLIST = 17;

    private static final int LAYOUT_PGSDKFRAGMENTSELECTBANK = 18;

    private static final int LAYOUT_PGSDKFRAGMENTUNIONPAY = 19;

    private static final int LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT = 20;

    private static final int LAYOUT_PGSDKFRAGMENTWEBVIEW3D = 21;

    private static final int LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE = 22;

    private static final int LAYOUT_PGSDKLAYOUTSTOREINFO = 23;

    private static final int LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION = 24;

    private static final int LAYOUT_PGSDKLISTITEMPAYMENTICON = 25;

    private static final int LAYOUT_PGSDKTOOLBARLAYOUT = 26;

    /**
     * Maps R.layout resource ids to the internal numbers above, so the switch can dispatch on
     * these constant labels. Its initial capacity matches the 26 entries put into it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

    static {
        // Each put pairs one layout resource with its internal number. Order does not matter, but
        // each resource must appear once, since a second put for the same key replaces the first.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_atm_payment, LAYOUT_PGSDKACTIVITYATMPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_back, LAYOUT_PGSDKACTIVITYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_certificate_error, LAYOUT_PGSDKACTIVITYCERTIFICATEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_credit_card, LAYOUT_PGSDKACTIVITYCREDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_credit_card_add, LAYOUT_PGSDKACTIVITYCREDITCARDADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_credit_list, LAYOUT_PGSDKACTIVITYCREDITLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_cvs_payment, LAYOUT_PGSDKACTIVITYCVSPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_payment, LAYOUT_PGSDKACTIVITYPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_certificate_error_description, LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_credit_card_payment_fail, LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_credit_card_payment_success, LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_cvs_barcode_confirm, LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_cvs_barcode_result, LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_cvs_code_confirm, LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_cvs_code_result, LAYOUT_PGSDKFRAGMENTCVSCODERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_gw_credit_card_payment, LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_payment_list, LAYOUT_PGSDKFRAGMENTPAYMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_select_bank, LAYOUT_PGSDKFRAGMENTSELECTBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_union_pay, LAYOUT_PGSDKFRAGMENTUNIONPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_virtual_account_result, LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_webview3d, LAYOUT_PGSDKFRAGMENTWEBVIEW3D);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_webview_cvs_barcode, LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_layout_store_info, LAYOUT_PGSDKLAYOUTSTOREINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_list_item_payment_description, LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_list_item_payment_icon, LAYOUT_PGSDKLISTITEMPAYMENTICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_toolbar_layout, LAYOUT_PGSDKTOOLBARLAYOUT);
    }

    /**
     * Builds the binding for a single root view. For a listed layout whose view tag matches, it
     * returns a new binding that wraps the view. For an unlisted layout it returns null. For a
     * listed layout with a missing or mismatched tag it throws.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // An id absent from the table yields 0. For example, R.layout.pg_sdk_activity_back gives
        // 2, while a layout outside this list gives 0 and goes straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every internal number is at least 1, so this one test separates known layouts from
        // absent ones without a separate containsKey call.
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views of unlisted layouts may carry any
            // tag, or none.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose view has no tag fails here with a plain RuntimeException,
                // before any per-layout comparison runs.
                throw new RuntimeException("view must have a tag");
            }
            // Each case follows one pattern: the tag must equal exactly the literal
            // "layout/<layout name>_0" that LayoutIdLookup also uses as its key. Calling equals on
            // the literal means that a tag which is not a String, or which differs in any
            // character, never matches.
            switch(localizedLayoutId) {
                // Internal number 1 accepts the view only if it is tagged for
                // pg_sdk_activity_atm_payment.
                case  LAYOUT_PGSDKACTIVITYATMPAYMENT: {
                    if ("layout/pg_sdk_activity_atm_payment_0".equals(tag)) {
                        // The component and the root view are passed straight to the binding's
                        // constructor, and a fresh binding is created on every call.
                        return new PgSdkActivityAtmPaymentBindingImpl(component, view);
                    }
                    // A mismatched tag ends in an IllegalArgumentException whose message appends
                    // the received tag's string form through StringUtils.concat. For example, a
                    // view tagged "layout/pg_sdk_activity_back_0" that reaches this case reports
                    // that tag in the message.
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_atm_payment is invalid. Received: ", tag));
                }
                // Worked trace: R.layout.pg_sdk_activity_back maps to 2 and lands here. With the
                // tag "layout/pg_sdk_activity_back_0" it returns a PgSdkActivityBackBindingImpl;
                // with any other non-null tag it throws below.
                case  LAYOUT_PGSDKACTIVITYBACK: {
                    if ("layout/pg_sdk_activity_back_0".equals(tag)) {
                        return new PgSdkActivityBackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_back is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKACTIVITYCERTIFICATEERROR: {
                    if ("layout/pg_sdk_activity_certificate_error_0".equals(tag)) {
                        return new PgSdkActivityCertificateErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_certificate_error is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKACTIVITYCREDITCARD: {
                    if ("layout/pg_sdk_activity_credit_card_0".equals(tag)) {
                        return new PgSdkActivityCreditCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_credit_card is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKACTIVITYCREDITCARDADD: {
                    if ("layout/pg_sdk_activity_credit_card_add_0".equals(tag)) {
                        return new PgSdkActivityCreditCardAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_credit_card_add is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKACTIVITYCREDITLIST: {
                    if ("layout/pg_sdk_activity_credit_list_0".equals(tag)) {
                        return new PgSdkActivityCreditListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_credit_list is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKACTIVITYCVSPAYMENT: {
                    if ("layout/pg_sdk_activity_cvs_payment_0".equals(tag)) {
                        return new PgSdkActivityCvsPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_cvs_payment is invalid. Received: ", tag));
                }
                // Number 8 covers pg_sdk_activity_payment. Its tag, like every tag in this switch,
                // ends in _0. Changing a tag in a layout means changing both this literal and the
                // matching LayoutIdLookup key.
                case  LAYOUT_PGSDKACTIVITYPAYMENT: {
                    if ("layout/pg_sdk_activity_payment_0".equals(tag)) {
                        return new PgSdkActivityPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_activity_payment is invalid. Received: ", tag));
                }
                // From number 9 onward the cases cover the fragment layouts (9 to 22), then the
                // store info layout (23), the two list item layouts (24 and 25) and the toolbar
                // (26), in the same order as the constants.
                case  LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION: {
                    if ("layout/pg_sdk_fragment_certificate_error_description_0".equals(tag)) {
                        return new PgSdkFragmentCertificateErrorDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_certificate_error_description is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL: {
                    if ("layout/pg_sdk_fragment_credit_card_payment_fail_0".equals(tag)) {
                        return new PgSdkFragmentCreditCardPaymentFailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_credit_card_payment_fail is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS: {
                    if ("layout/pg_sdk_fragment_credit_card_payment_success_0".equals(tag)) {
                        return new PgSdkFragmentCreditCardPaymentSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_credit_card_payment_success is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM: {
                    if ("layout/pg_sdk_fragment_cvs_barcode_confirm_0".equals(tag)) {
                        return new PgSdkFragmentCvsBarcodeConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_cvs_barcode_confirm is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT: {
                    if ("layout/pg_sdk_fragment_cvs_barcode_result_0".equals(tag)) {
                        return new PgSdkFragmentCvsBarcodeResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_cvs_barcode_result is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM: {
                    if ("layout/pg_sdk_fragment_cvs_code_confirm_0".equals(tag)) {
                        return new PgSdkFragmentCvsCodeConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_cvs_code_confirm is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTCVSCODERESULT: {
                    if ("layout/pg_sdk_fragment_cvs_code_result_0".equals(tag)) {
                        return new PgSdkFragmentCvsCodeResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_cvs_code_result is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT: {
                    if ("layout/pg_sdk_fragment_gw_credit_card_payment_0".equals(tag)) {
                        return new PgSdkFragmentGwCreditCardPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_gw_credit_card_payment is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTPAYMENTLIST: {
                    if ("layout/pg_sdk_fragment_payment_list_0".equals(tag)) {
                        return new PgSdkFragmentPaymentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_payment_list is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTSELECTBANK: {
                    if ("layout/pg_sdk_fragment_select_bank_0".equals(tag)) {
                        return new PgSdkFragmentSelectBankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_select_bank is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTUNIONPAY: {
                    if ("layout/pg_sdk_fragment_union_pay_0".equals(tag)) {
                        return new PgSdkFragmentUnionPayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_union_pay is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT: {
                    if ("layout/pg_sdk_fragment_virtual_account_result_0".equals(tag)) {
                        return new PgSdkFragmentVirtualAccountResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_virtual_account_result is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTWEBVIEW3D: {
                    if ("layout/pg_sdk_fragment_webview3d_0".equals(tag)) {
                        return new PgSdkFragmentWebview3dBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_webview3d is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE: {
                    if ("layout/pg_sdk_fragment_webview_cvs_barcode_0".equals(tag)) {
                        return new PgSdkFragmentWebviewCvsBarcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_fragment_webview_cvs_barcode is invalid. Received: ", tag));
                }
                // Number 23 is the store info layout. It is bound the same way as the screen
                // layouts: by its own tag on its own root view.
                case  LAYOUT_PGSDKLAYOUTSTOREINFO: {
                    if ("layout/pg_sdk_layout_store_info_0".equals(tag)) {
                        return new PgSdkLayoutStoreInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_layout_store_info is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION: {
                    if ("layout/pg_sdk_list_item_payment_description_0".equals(tag)) {
                        return new PgSdkListItemPaymentDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_list_item_payment_description is invalid. Received: ", tag));
                }
                case  LAYOUT_PGSDKLISTITEMPAYMENTICON: {
                    if ("layout/pg_sdk_list_item_payment_icon_0".equals(tag)) {
                        return new PgSdkListItemPaymentIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_list_item_payment_icon is invalid. Received: ", tag));
                }
                // Number 26 is the last case. A value with no case cannot come out of the table as
                // filled; if it did, it would leave the switch and reach return null.
                case  LAYOUT_PGSDKTOOLBARLAYOUT: {
                    if ("layout/pg_sdk_toolbar_layout_0".equals(tag)) {
                        return new PgSdkToolbarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for pg_sdk_toolbar_layout is invalid. Received: ", tag));
                }
            }
        }
        // Reached for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP, meaning this mapper has
        // no binding for that layout.
        return null;
    }

    /**
     * Handles a layout given as several root views, but it only checks its inputs. Null or empty
     * views returns null, and a known layout whose first view has no tag throws. There is no
     * switch, so every other call returns null and no binding is built.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // Checking this first ensures views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table and the same rule that 0 means unknown as the single-view method.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the rest of the array is ignored.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A tagged first view of a known layout also ends here with null, the same result as an
        // unknown layout.
        return null;
    }

    /**
     * Looks up a layout resource id from a tag string, using the same strings that getDataBinder
     * compares against. The result can be passed back to getDataBinder as its layoutId.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same result an unknown tag gets below.
        if (tag == null) {
            return 0;
        }
        // The raw map holds boxed ints, so the value is cast to Integer. For example,
        // "layout/pg_sdk_toolbar_layout_0" yields R.layout.pg_sdk_toolbar_layout, and an unlisted
        // tag yields null, which is returned as 0.
        Integer tmpVal = (Integer) LayoutIdLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Names a binding variable index through BindingVariableNames. For example, 3 gives "mModel"
     * and 0 gives "_all", while an index outside 0 to 6 gives null, because SparseArray.get
     * returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int id) {
        return (String) BindingVariableNames.bindingNames.get(id);
    }

    /**
     * Lists the other mappers that the data-binding library also consults: here exactly one, from
     * the androidx baseAdapters package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single entry, and a new list and a new mapper are built on each
        // call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
