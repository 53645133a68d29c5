// Stand-in for androidx's back-stack record state: only what ParcelCreator builds; it reads nothing.
package host;

import android.os.Parcel;
import android.os.Parcelable;

import app.nativead.parcel.ParcelCreator;

public final class RecordState {
    public static final Parcelable.Creator<RecordState> CREATOR = new ParcelCreator(8);

    public RecordState(Parcel source) {
    }
}
