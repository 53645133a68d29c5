// Stand-in for the ads SDK's bundle parcel: only what ParcelCreator builds.
package app.nativead.parcel;

import android.os.Bundle;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class BundleParcel {
    public BundleParcel(Bundle field2, String field1) {
    }
}
