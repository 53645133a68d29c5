// Stand-in for the ads SDK's dimension parcel: only what ParcelCreator builds.
package ads.internal.client;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class DimensionParcel {
    public final int field1;
    public final int field2;

    public DimensionParcel(int field1, int field2) {
        this.field1 = field1;
        this.field2 = field2;
    }
}
