// Stand-in for androidx's versioned-parcelable holder: only what ParcelCreator builds; it reads nothing.
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {

    public ParcelImpl(Parcel source) {
    }
}
