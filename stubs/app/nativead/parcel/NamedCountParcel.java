// Stand-in for the ads SDK's named count parcel: only what ParcelCreator builds.
package app.nativead.parcel;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class NamedCountParcel {
    public final String field2;
    public final int field3;

    public NamedCountParcel(String field2, int field3) {
        this.field2 = field2;
        this.field3 = field3;
    }
}
