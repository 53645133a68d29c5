// Stand-in for the ads SDK's request parcel: only what ParcelCreator builds.
package app.nativead.parcel;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class RequestParcel {
    public final int field1000;
    public final int field1;
    public final String field2;
    public final int field3;

    public RequestParcel(int field1000, int field1, String field2, int field3) {
        this.field1000 = field1000;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }
}
