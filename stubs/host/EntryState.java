// Stand-in for androidx's fragment entry state: only what ParcelCreator builds; it reads nothing.
package host;

import android.os.Parcel;
import android.os.Parcelable;

import app.nativead.parcel.ParcelCreator;

public final class EntryState {
    public static final Parcelable.Creator<EntryState> CREATOR = new ParcelCreator(9);

    public EntryState(Parcel source) {
    }
}
