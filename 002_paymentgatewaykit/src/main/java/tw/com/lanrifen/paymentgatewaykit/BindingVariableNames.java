/*
 * Maps binding variable indexes 0–6 to names, such as 3 to "mModel", for
 * DataBinderMapperImpl.convertBrIdToString.
 */
package tw.com.lanrifen.paymentgatewaykit;

import android.util.SparseArray;

public abstract class BindingVariableNames {

    public static final SparseArray bindingNames;

    static {
        SparseArray array = new SparseArray(7);
        bindingNames = array;
        array.put(0, "_all");
        array.put(1, "itemInfo");
        array.put(2, "itemPresenter");
        array.put(3, "mModel");
        array.put(4, "mPresenter");
        array.put(5, "storeName");
        array.put(6, "totalAmount");
    }
}
