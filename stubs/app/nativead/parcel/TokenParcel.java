// Stand-in for the ads SDK's token parcel: only what ParcelCreator builds.
package app.nativead.parcel;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class TokenParcel {
    public TokenParcel(String field1, boolean field2, int field3, String field4) {
    }
}
