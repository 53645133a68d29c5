// Stand-in for the ads SDK's named count parcel: only what ParcelCreator builds.
package app.nativead.parcel;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class NamedCountParcel {
    public NamedCountParcel(String field2, int field3) {
    }
}
