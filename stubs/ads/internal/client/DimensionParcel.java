// Stand-in for the ads SDK's dimension parcel: only what ParcelCreator builds.
package ads.internal.client;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class DimensionParcel {
    public DimensionParcel(int field1, int field2) {
    }
}
