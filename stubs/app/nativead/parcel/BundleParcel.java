// Stand-in for the ads SDK's bundle parcel: only what ParcelCreator builds.
package app.nativead.parcel;

import android.os.Bundle;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class BundleParcel {
    public final Bundle field2;
    public final String field1;

    public BundleParcel(Bundle field2, String field1) {
        this.field2 = field2;
        this.field1 = field1;
    }
}
