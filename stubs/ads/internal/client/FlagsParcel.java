// Stand-in for the ads SDK's flags parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.os.Parcelable;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class FlagsParcel {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new ParcelCreator(6);

    public FlagsParcel(boolean field2, boolean field3, boolean field4) {
    }
}
