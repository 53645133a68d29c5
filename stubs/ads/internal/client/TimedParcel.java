// Stand-in for the ads SDK's timed parcel: only what ParcelCreator builds.
package ads.internal.client;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class TimedParcel {
    public final int field1;
    public final int field2;
    public final String field3;
    public final long field4;

    public TimedParcel(int field1, int field2, String field3, long field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
