// Stand-in for the play-services options parcel: only what ParcelCreator builds.
package options;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class OptionsParcel {
    public final String field2;
    public final int field3;
    public final int field4;
    public final boolean field5;
    public final boolean field6;

    public OptionsParcel(String field2, int field3, int field4, boolean field5, boolean field6) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }
}
