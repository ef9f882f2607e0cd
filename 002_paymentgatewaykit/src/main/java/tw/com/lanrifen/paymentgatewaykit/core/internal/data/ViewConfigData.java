/*
 * Carries the screen orientation between screens as a Parcelable by writing one int: the enum
 * ordinal, or -1 for null. The Parcel constructor reads that int back, so the two sides must stay
 * in step. OrientationType constants must also keep the same order for the writer and the reader.
 */
package tw.com.lanrifen.paymentgatewaykit.core.internal.data;

import android.os.Parcel;
import android.os.Parcelable;

import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

/**
 * 畫面設定（螢幕方向），以 Intent/Bundle 的 "ViewConfigData" 傳給各畫面
 */
public class ViewConfigData implements Parcelable {

    /**
     * 螢幕方向；null 表示未設定
     */
    public OrientationType orientation;

    public ViewConfigData() {
    }

    /**
     * Any negative value maps back to null. For example, a written -1 restores an unset
     * orientation, while 0 restores the first OrientationType constant.
     */
    protected ViewConfigData(Parcel in) {
        int ordinal = in.readInt();
        orientation = ordinal < 0 ? null : OrientationType.values()[ordinal];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orientation == null ? -1 : orientation.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and arrays
     * when unparceling.
     */
    public static final Creator<ViewConfigData> CREATOR = new Creator<ViewConfigData>() {
        @Override
        public ViewConfigData createFromParcel(Parcel in) {
            return new ViewConfigData(in);
        }

        @Override
        public ViewConfigData[] newArray(int size) {
            return new ViewConfigData[size];
        }
    };
}
