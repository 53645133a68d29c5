// Stand-in for the ads SDK's key-value parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.os.Parcelable;

public final class PairParcel {
    public static final Parcelable.Creator<PairParcel> CREATOR = new ParcelCreator(0);
    public final String name;
    public final String value;

    public PairParcel(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
