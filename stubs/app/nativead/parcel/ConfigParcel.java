// Stand-in for the ads SDK's configuration parcel: only what ParcelCreator builds.
package app.nativead.parcel;

import ads.internal.client.FlagsParcel;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class ConfigParcel {
    public ConfigParcel(int field1, boolean field2, int field3, boolean field4, int field5, FlagsParcel field6, boolean field7, int field8, int field9, boolean field10, int field11) {
    }
}
