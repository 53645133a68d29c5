// Stand-in for the ads SDK's parcel helper: only the members this project calls.
package app.nativead.parcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.internal.client.AdErrorParcel;

public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    /**
     * Reads a presence flag, then the value when the flag is non-zero.
     */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    // TypedWrapper's name for the same write.
    public static void writeAdError(Parcel parcel, AdErrorParcel error) {
        writeParcelable(parcel, error);
    }

    public static void writeObjectWrapper(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
