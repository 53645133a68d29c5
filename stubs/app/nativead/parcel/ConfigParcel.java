// Stand-in for the ads SDK's configuration parcel: only what ParcelCreator builds.
package app.nativead.parcel;

import ads.internal.client.FlagsParcel;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class ConfigParcel {
    public final int field1;
    public final boolean field2;
    public final int field3;
    public final boolean field4;
    public final int field5;
    public final FlagsParcel field6;
    public final boolean field7;
    public final int field8;
    public final int field9;
    public final boolean field10;
    public final int field11;

    public ConfigParcel(int field1, boolean field2, int field3, boolean field4, int field5, FlagsParcel field6, boolean field7, int field8, int field9, boolean field10, int field11) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
    }
}
