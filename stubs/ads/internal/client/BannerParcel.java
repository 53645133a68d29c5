// Stand-in for the ads SDK's banner parcel: only what ParcelCreator builds.
package ads.internal.client;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class BannerParcel {
    public BannerParcel(int field1, int field2, String field3) {
    }
}
