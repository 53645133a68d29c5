// Stand-in for the ads SDK's timed parcel: only what ParcelCreator builds.
package ads.internal.client;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class TimedParcel {
    public TimedParcel(int field1, int field2, String field3, long field4) {
    }
}
