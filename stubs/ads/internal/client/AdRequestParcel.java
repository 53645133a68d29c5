// Stand-in for the ads SDK's ad request parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class AdRequestParcel {
    public AdRequestParcel(int field1, long field2, Bundle field3, int field4, ArrayList field5, boolean field6, int field7, boolean field8, String field9, TextParcel field10, Location field11, String field12, Bundle field13, Bundle field14, ArrayList field15, String field16, String field17, boolean field18, PairParcel field19, int field20, String field21, ArrayList field22, int field23, String field24, int field25, long field26) {
    }
}
