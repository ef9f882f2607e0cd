/*
 * Maps each of the 26 layout tag strings, in the form "layout/<name>_0", to its R.layout resource
 * id. DataBinderMapperImpl.getLayoutId reads this table to turn a tag back into a layout id, which
 * getDataBinder then accepts. The keys must match, character for character, the literals that
 * getDataBinder compares tags against. The table is built once in the static initializer, and the
 * shown code only reads it afterwards.
 */
package tw.com.lanrifen.paymentgatewaykit;

import java.util.HashMap;

/**
 * Is abstract and has only a static table, so it is used only through layoutIdsByTag and never
 * instantiated.
 */
public abstract class LayoutIdLookup {

    /**
     * A raw HashMap from String tag to Integer layout id. getLayoutId casts each value to Integer,
     * so a value of any other type put here would fail at that cast.
     */
    public static final HashMap layoutIdsByTag;

    static {
        // The map is built in a local variable and assigned to the final field before it is
        // filled. Each R.layout int is autoboxed to Integer when it is put.
        HashMap localHashMap = new HashMap(26);
        layoutIdsByTag = localHashMap;
        // Entries follow the order of the internal numbers 1 to 26 in DataBinderMapperImpl, so the
        // two tables can be checked side by side. A later put with an existing key would replace
        // the earlier value.
        localHashMap.put("layout/pg_sdk_activity_atm_payment_0",
                R.layout.pg_sdk_activity_atm_payment);
        localHashMap.put("layout/pg_sdk_activity_back_0",
                R.layout.pg_sdk_activity_back);
        localHashMap.put("layout/pg_sdk_activity_certificate_error_0",
                R.layout.pg_sdk_activity_certificate_error);
        localHashMap.put("layout/pg_sdk_activity_credit_card_0",
                R.layout.pg_sdk_activity_credit_card);
        localHashMap.put("layout/pg_sdk_activity_credit_card_add_0",
                R.layout.pg_sdk_activity_credit_card_add);
        localHashMap.put("layout/pg_sdk_activity_credit_list_0",
                R.layout.pg_sdk_activity_credit_list);
        localHashMap.put("layout/pg_sdk_activity_cvs_payment_0",
                R.layout.pg_sdk_activity_cvs_payment);
        localHashMap.put("layout/pg_sdk_activity_payment_0",
                R.layout.pg_sdk_activity_payment);
        localHashMap.put("layout/pg_sdk_fragment_certificate_error_description_0",
                R.layout.pg_sdk_fragment_certificate_error_description);
        localHashMap.put("layout/pg_sdk_fragment_credit_card_payment_fail_0",
                R.layout.pg_sdk_fragment_credit_card_payment_fail);
        localHashMap.put("layout/pg_sdk_fragment_credit_card_payment_success_0",
                R.layout.pg_sdk_fragment_credit_card_payment_success);
        localHashMap.put("layout/pg_sdk_fragment_cvs_barcode_confirm_0",
                R.layout.pg_sdk_fragment_cvs_barcode_confirm);
        localHashMap.put("layout/pg_sdk_fragment_cvs_barcode_result_0",
                R.layout.pg_sdk_fragment_cvs_barcode_result);
        localHashMap.put("layout/pg_sdk_fragment_cvs_code_confirm_0",
                R.layout.pg_sdk_fragment_cvs_code_confirm);
        localHashMap.put("layout/pg_sdk_fragment_cvs_code_result_0",
                R.layout.pg_sdk_fragment_cvs_code_result);
        localHashMap.put("layout/pg_sdk_fragment_gw_credit_card_payment_0",
                R.layout.pg_sdk_fragment_gw_credit_card_payment);
        localHashMap.put("layout/pg_sdk_fragment_payment_list_0",
                R.layout.pg_sdk_fragment_payment_list);
        localHashMap.put("layout/pg_sdk_fragment_select_bank_0",
                R.layout.pg_sdk_fragment_select_bank);
        localHashMap.put("layout/pg_sdk_fragment_union_pay_0",
                R.layout.pg_sdk_fragment_union_pay);
        localHashMap.put("layout/pg_sdk_fragment_virtual_account_result_0",
                R.layout.pg_sdk_fragment_virtual_account_result);
        localHashMap.put("layout/pg_sdk_fragment_webview3d_0",
                R.layout.pg_sdk_fragment_webview3d);
        localHashMap.put("layout/pg_sdk_fragment_webview_cvs_barcode_0",
                R.layout.pg_sdk_fragment_webview_cvs_barcode);
        localHashMap.put("layout/pg_sdk_layout_store_info_0",
                R.layout.pg_sdk_layout_store_info);
        localHashMap.put("layout/pg_sdk_list_item_payment_description_0",
                R.layout.pg_sdk_list_item_payment_description);
        localHashMap.put("layout/pg_sdk_list_item_payment_icon_0",
                R.layout.pg_sdk_list_item_payment_icon);
        localHashMap.put("layout/pg_sdk_toolbar_layout_0",
                R.layout.pg_sdk_toolbar_layout);
    }
}
