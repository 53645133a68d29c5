// Stand-in for the ads SDK's token parcel: only what ParcelCreator builds.
package app.nativead.parcel;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class TokenParcel {
    public final String field1;
    public final boolean field2;
    public final int field3;
    public final String field4;

    public TokenParcel(String field1, boolean field2, int field3, String field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
