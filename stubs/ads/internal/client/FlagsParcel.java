// Stand-in for the ads SDK's flags parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.os.Parcelable;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class FlagsParcel {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new ParcelCreator(6);
    public final boolean field2;
    public final boolean field3;
    public final boolean field4;

    public FlagsParcel(boolean field2, boolean field3, boolean field4) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
