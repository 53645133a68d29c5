// Stand-in for the analytics event record parcel: only what ParcelCreator builds.
package events;

import android.os.Bundle;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class EventRecord {
    public EventRecord(long field1, long field2, boolean field3, String field4, String field5, String field6, Bundle field7, String field8) {
    }
}
