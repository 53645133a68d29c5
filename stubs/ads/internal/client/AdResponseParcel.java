// Stand-in for the ads SDK's ad response parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.os.Bundle;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class AdResponseParcel {
    public final String field1;
    public final long field2;
    public final AdErrorParcel field3;
    public final Bundle field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;

    public AdResponseParcel(String field1, long field2, AdErrorParcel field3, Bundle field4, String field5, String field6, String field7, String field8) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
    }
}
