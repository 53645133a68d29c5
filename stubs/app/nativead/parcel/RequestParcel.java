// Stand-in for the ads SDK's request parcel: only what ParcelCreator builds.
package app.nativead.parcel;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class RequestParcel {
    public RequestParcel(int field1000, int field1, String field2, int field3) {
    }
}
