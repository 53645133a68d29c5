// Stand-in for the ads SDK's ad response parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.os.Bundle;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class AdResponseParcel {
    public AdResponseParcel(String field1, long field2, AdErrorParcel field3, Bundle field4, String field5, String field6, String field7, String field8) {
    }
}
