// Stand-in for play-services' status result parcel: only what ParcelCreator builds.
package status;

import android.app.PendingIntent;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class StatusResult {
    public final int field1;
    public final int field2;
    public final PendingIntent field3;
    public final String field4;

    public StatusResult(int field1, int field2, PendingIntent field3, String field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
