// Stand-in for the ads SDK's ad size parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.os.Parcelable;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class AdSizeParcel {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new ParcelCreator(8);

    public AdSizeParcel(String field2, int field3, int field4, boolean field5, int field6, int field7, AdSizeParcel[] field8, boolean field9, boolean field10, boolean field11, boolean field12, boolean field13, boolean field14, boolean field15, boolean field16) {
    }
}
