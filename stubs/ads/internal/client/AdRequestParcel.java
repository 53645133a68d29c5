// Stand-in for the ads SDK's ad request parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class AdRequestParcel {
    public final int field1;
    public final long field2;
    public final Bundle field3;
    public final int field4;
    public final ArrayList field5;
    public final boolean field6;
    public final int field7;
    public final boolean field8;
    public final String field9;
    public final TextParcel field10;
    public final Location field11;
    public final String field12;
    public final Bundle field13;
    public final Bundle field14;
    public final ArrayList field15;
    public final String field16;
    public final String field17;
    public final boolean field18;
    public final PairParcel field19;
    public final int field20;
    public final String field21;
    public final ArrayList field22;
    public final int field23;
    public final String field24;
    public final int field25;
    public final long field26;

    public AdRequestParcel(int field1, long field2, Bundle field3, int field4, ArrayList field5, boolean field6, int field7, boolean field8, String field9, TextParcel field10, Location field11, String field12, Bundle field13, Bundle field14, ArrayList field15, String field16, String field17, boolean field18, PairParcel field19, int field20, String field21, ArrayList field22, int field23, String field24, int field25, long field26) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
        this.field15 = field15;
        this.field16 = field16;
        this.field17 = field17;
        this.field18 = field18;
        this.field19 = field19;
        this.field20 = field20;
        this.field21 = field21;
        this.field22 = field22;
        this.field23 = field23;
        this.field24 = field24;
        this.field25 = field25;
        this.field26 = field26;
    }
}
