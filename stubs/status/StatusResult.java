// Stand-in for play-services' status result parcel: only what ParcelCreator builds.
package status;

import android.app.PendingIntent;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class StatusResult {
    /**
     * All four arguments are dropped here, unlike the play-services status parcel, which keeps its
     * code, resolution and message for its getters.
     */
    public StatusResult(int field1, int field2, PendingIntent field3, String field4) {
    }
}
