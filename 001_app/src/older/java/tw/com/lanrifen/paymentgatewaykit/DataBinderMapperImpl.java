/*
 * Maps the payment kit's layout resources and root view tags to their binding classes, and maps
 * binding variable ids to their names. When a layout is bound, getDataBinder turns the R.layout id
 * into a small dense index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the one expected string for that layout, and builds the matching binding with the given
 * component and view. getLayoutId goes the other way, from a tag string back to an R.layout id,
 * through InnerLayoutIdLookup. convertBrIdToString reads names from InnerBrLookup, and
 * collectDependencies adds the base adapters mapper to the chain. All tables are static and are
 * filled once by static initializers when each class loads, so every lookup only reads them.
 */
package tw.com.lanrifen.paymentgatewaykit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBindingImpl;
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
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentDescriptionBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentIconBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkToolbarLayoutBindingImpl;

/**
 * A new layout needs matching entries in five places: an import, a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag in InnerLayoutIdLookup;
 * leaving out any one makes that layout fall through to null or fail its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run from 1 to 24 with no gaps, and 0 is never used, because
   * SparseIntArray.get returns 0 for a key it does not hold and getDataBinder reads 0 as "not one
   * of ours".
   */
  public static final int LAYOUT_PGSDKACTIVITYATMPAYMENT = 1;

  public static final int LAYOUT_PGSDKACTIVITYBACK = 2;

  public static final int LAYOUT_PGSDKACTIVITYCERTIFICATEERROR = 3;

  public static final int LAYOUT_PGSDKACTIVITYCREDITCARD = 4;

  public static final int LAYOUT_PGSDKACTIVITYCREDITLIST = 5;

  public static final int LAYOUT_PGSDKACTIVITYCVSPAYMENT = 6;

  public static final int LAYOUT_PGSDKACTIVITYPAYMENT = 7;

  public static final int LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION = 8;

  public static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL = 9;

  public static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS = 10;

  public static final int LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM = 11;

  public static final int LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT = 12;

  public static final int LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM = 13;

  public static final int LAYOUT_PGSDKFRAGMENTCVSCODERESULT = 14;

  public static final int LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT = 15;

  public static final int LAYOUT_PGSDKFRAGMENTPAYMENTLIST = 16;

  public static final int LAYOUT_PGSDKFRAGMENTSELECTBANK = 17;

  public static final int LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT = 18;

  public static final int LAYOUT_PGSDKFRAGMENTWEBVIEW3D = 19;

  public static final int LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE = 20;

  public static final int LAYOUT_PGSDKLAYOUTSTOREINFO = 21;

  public static final int LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION = 22;

  public static final int LAYOUT_PGSDKLISTITEMPAYMENTICON = 23;

  public static final int LAYOUT_PGSDKTOOLBARLAYOUT = 24;

  /**
   * Keyed by R.layout id, valued by the LAYOUT_ constants above; the capacity of 24 equals the
   * number of puts below, so the array does not grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a resource id with its index, and the switch in getDataBinder needs the same
    // pairing; if an id were put twice, the later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_atm_payment, LAYOUT_PGSDKACTIVITYATMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_back, LAYOUT_PGSDKACTIVITYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_certificate_error, LAYOUT_PGSDKACTIVITYCERTIFICATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_activity_credit_card, LAYOUT_PGSDKACTIVITYCREDITCARD);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_virtual_account_result, LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_webview3d, LAYOUT_PGSDKFRAGMENTWEBVIEW3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_fragment_webview_cvs_barcode, LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_layout_store_info, LAYOUT_PGSDKLAYOUTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_list_item_payment_description, LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_list_item_payment_icon, LAYOUT_PGSDKLISTITEMPAYMENTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_sdk_toolbar_layout, LAYOUT_PGSDKTOOLBARLAYOUT);
  }

  /**
   * Returns null when layoutId is not in the table, without looking at the view at all, so callers
   * can try other mappers for layouts from other modules.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.pg_sdk_activity_back gives 2 and leads to the
    // LAYOUT_PGSDKACTIVITYBACK case, while an unknown id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after this check, so an untagged view whose layout does not belong here
    // returns null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag for a known layout stops with a RuntimeException before the switch, since no
      // case could match it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index that can come out of the table has a case, and each case either returns or
      // throws, so control reaches the final return only for unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_PGSDKACTIVITYATMPAYMENT: {
          // The tag must equal the full string, including the "_0" suffix; equals on a literal is
          // false for any other value or type, so a tag of "layout/pg_sdk_activity_atm_payment_1"
          // or a non-String tag leads to the throw below.
          if ("layout/pg_sdk_activity_atm_payment_0".equals(tag)) {
            return new PgSdkActivityAtmPaymentBindingImpl(component, view);
          }
          // The message joins the tag through string concatenation, so a non-String tag shows up
          // through its toString.
          throw new IllegalArgumentException("The tag for pg_sdk_activity_atm_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYBACK: {
          if ("layout/pg_sdk_activity_back_0".equals(tag)) {
            return new PgSdkActivityBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_back is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCERTIFICATEERROR: {
          if ("layout/pg_sdk_activity_certificate_error_0".equals(tag)) {
            return new PgSdkActivityCertificateErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_certificate_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCREDITCARD: {
          if ("layout/pg_sdk_activity_credit_card_0".equals(tag)) {
            return new PgSdkActivityCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCREDITLIST: {
          if ("layout/pg_sdk_activity_credit_list_0".equals(tag)) {
            return new PgSdkActivityCreditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_credit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCVSPAYMENT: {
          if ("layout/pg_sdk_activity_cvs_payment_0".equals(tag)) {
            return new PgSdkActivityCvsPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_cvs_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYPAYMENT: {
          if ("layout/pg_sdk_activity_payment_0".equals(tag)) {
            return new PgSdkActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION: {
          if ("layout/pg_sdk_fragment_certificate_error_description_0".equals(tag)) {
            return new PgSdkFragmentCertificateErrorDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_certificate_error_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL: {
          if ("layout/pg_sdk_fragment_credit_card_payment_fail_0".equals(tag)) {
            return new PgSdkFragmentCreditCardPaymentFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_credit_card_payment_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS: {
          if ("layout/pg_sdk_fragment_credit_card_payment_success_0".equals(tag)) {
            return new PgSdkFragmentCreditCardPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_credit_card_payment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM: {
          if ("layout/pg_sdk_fragment_cvs_barcode_confirm_0".equals(tag)) {
            return new PgSdkFragmentCvsBarcodeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_barcode_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT: {
          if ("layout/pg_sdk_fragment_cvs_barcode_result_0".equals(tag)) {
            return new PgSdkFragmentCvsBarcodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_barcode_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM: {
          if ("layout/pg_sdk_fragment_cvs_code_confirm_0".equals(tag)) {
            return new PgSdkFragmentCvsCodeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_code_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSCODERESULT: {
          if ("layout/pg_sdk_fragment_cvs_code_result_0".equals(tag)) {
            return new PgSdkFragmentCvsCodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_code_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT: {
          if ("layout/pg_sdk_fragment_gw_credit_card_payment_0".equals(tag)) {
            return new PgSdkFragmentGwCreditCardPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_gw_credit_card_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTPAYMENTLIST: {
          if ("layout/pg_sdk_fragment_payment_list_0".equals(tag)) {
            return new PgSdkFragmentPaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTSELECTBANK: {
          if ("layout/pg_sdk_fragment_select_bank_0".equals(tag)) {
            return new PgSdkFragmentSelectBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_select_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT: {
          if ("layout/pg_sdk_fragment_virtual_account_result_0".equals(tag)) {
            return new PgSdkFragmentVirtualAccountResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_virtual_account_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTWEBVIEW3D: {
          if ("layout/pg_sdk_fragment_webview3d_0".equals(tag)) {
            return new PgSdkFragmentWebview3dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_webview3d is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE: {
          if ("layout/pg_sdk_fragment_webview_cvs_barcode_0".equals(tag)) {
            return new PgSdkFragmentWebviewCvsBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_webview_cvs_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLAYOUTSTOREINFO: {
          if ("layout/pg_sdk_layout_store_info_0".equals(tag)) {
            return new PgSdkLayoutStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_layout_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION: {
          if ("layout/pg_sdk_list_item_payment_description_0".equals(tag)) {
            return new PgSdkListItemPaymentDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_list_item_payment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLISTITEMPAYMENTICON: {
          if ("layout/pg_sdk_list_item_payment_icon_0".equals(tag)) {
            return new PgSdkListItemPaymentIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_list_item_payment_icon is invalid. Received: " + tag);
        }
        // Index 24, the last one in the table, so this case closes the switch.
        case  LAYOUT_PGSDKTOOLBARLAYOUT: {
          if ("layout/pg_sdk_toolbar_layout_0".equals(tag)) {
            return new PgSdkToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is when layoutId is not one of the 24 layouts
    // registered above.
    return null;
  }

  /**
   * Used for layouts whose root is made of several views; only the tag of views[0] is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense index as in the single-view method, with the same 0 meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, a null tag on the first view throws, just as in the single-view
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No index has a case in this switch, so any call that gets past the tag check falls through
      // to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag into its R.layout id, so a binding can be found from the tag alone.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, and 0 is also the answer for any tag that is
    // not registered.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/pg_sdk_activity_back_0" gives R.layout.pg_sdk_activity_back, while
    // "layout/pg_sdk_activity_back_1" is not a key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null for any id outside 0 to 6,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 6 gives "totalAmount" and localId 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one fresh base adapters mapper, so this mapper's
   * dependencies can also be searched.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids from 0 to 6 are paired with their names; id 0 is "_all", and the rest
   * follow in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 7 equals the number of puts in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemInfo");
      sKeys.put(2, "itemPresenter");
      sKeys.put(3, "mModel");
      sKeys.put(4, "mPresenter");
      sKeys.put(5, "storeName");
      sKeys.put(6, "totalAmount");
    }
  }

  /**
   * Maps each root view tag to its R.layout id, the reverse of what getDataBinder checks; each key
   * here must match, character for character, the literal in the case for that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Starts with a capacity of 24, one slot for each layout registered in the outer class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys follow the form "layout/" plus the layout name plus "_0", the same strings
      // getDataBinder compares against.
      sKeys.put("layout/pg_sdk_activity_atm_payment_0", R.layout.pg_sdk_activity_atm_payment);
      sKeys.put("layout/pg_sdk_activity_back_0", R.layout.pg_sdk_activity_back);
      sKeys.put("layout/pg_sdk_activity_certificate_error_0", R.layout.pg_sdk_activity_certificate_error);
      sKeys.put("layout/pg_sdk_activity_credit_card_0", R.layout.pg_sdk_activity_credit_card);
      sKeys.put("layout/pg_sdk_activity_credit_list_0", R.layout.pg_sdk_activity_credit_list);
      sKeys.put("layout/pg_sdk_activity_cvs_payment_0", R.layout.pg_sdk_activity_cvs_payment);
      sKeys.put("layout/pg_sdk_activity_payment_0", R.layout.pg_sdk_activity_payment);
      sKeys.put("layout/pg_sdk_fragment_certificate_error_description_0", R.layout.pg_sdk_fragment_certificate_error_description);
      sKeys.put("layout/pg_sdk_fragment_credit_card_payment_fail_0", R.layout.pg_sdk_fragment_credit_card_payment_fail);
      sKeys.put("layout/pg_sdk_fragment_credit_card_payment_success_0", R.layout.pg_sdk_fragment_credit_card_payment_success);
      sKeys.put("layout/pg_sdk_fragment_cvs_barcode_confirm_0", R.layout.pg_sdk_fragment_cvs_barcode_confirm);
      sKeys.put("layout/pg_sdk_fragment_cvs_barcode_result_0", R.layout.pg_sdk_fragment_cvs_barcode_result);
      sKeys.put("layout/pg_sdk_fragment_cvs_code_confirm_0", R.layout.pg_sdk_fragment_cvs_code_confirm);
      sKeys.put("layout/pg_sdk_fragment_cvs_code_result_0", R.layout.pg_sdk_fragment_cvs_code_result);
      sKeys.put("layout/pg_sdk_fragment_gw_credit_card_payment_0", R.layout.pg_sdk_fragment_gw_credit_card_payment);
      sKeys.put("layout/pg_sdk_fragment_payment_list_0", R.layout.pg_sdk_fragment_payment_list);
      sKeys.put("layout/pg_sdk_fragment_select_bank_0", R.layout.pg_sdk_fragment_select_bank);
      sKeys.put("layout/pg_sdk_fragment_virtual_account_result_0", R.layout.pg_sdk_fragment_virtual_account_result);
      sKeys.put("layout/pg_sdk_fragment_webview3d_0", R.layout.pg_sdk_fragment_webview3d);
      sKeys.put("layout/pg_sdk_fragment_webview_cvs_barcode_0", R.layout.pg_sdk_fragment_webview_cvs_barcode);
      sKeys.put("layout/pg_sdk_layout_store_info_0", R.layout.pg_sdk_layout_store_info);
      sKeys.put("layout/pg_sdk_list_item_payment_description_0", R.layout.pg_sdk_list_item_payment_description);
      sKeys.put("layout/pg_sdk_list_item_payment_icon_0", R.layout.pg_sdk_list_item_payment_icon);
      // The last entry, matching LAYOUT_PGSDKTOOLBARLAYOUT, so this table and
      // INTERNAL_LAYOUT_ID_LOOKUP cover the same 24 layouts.
      sKeys.put("layout/pg_sdk_toolbar_layout_0", R.layout.pg_sdk_toolbar_layout);
    }
  }
}
