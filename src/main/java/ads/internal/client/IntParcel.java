/*
 * Parcelable holding a single int, written as field 2 and read back by ParcelCreator type 1, which
 * also keys on field 2.
 */
package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import holder.ParcelWriter;
import parcel.SafeParcelable;

public final class IntParcel extends SafeParcelable {

    public static final Parcelable.Creator<IntParcel> CREATOR = new ParcelCreator(1);
    public final int value;

    public IntParcel(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        int t = ParcelWriter.beginHeader(p, 20293);
        // Field number 2 must stay in step with that reader, which has no case for field 1.
        ParcelWriter.writeFieldHeader(p, 2, 4);
        p.writeInt(this.value);
        ParcelWriter.finishHeader(p, t);
    }
}
