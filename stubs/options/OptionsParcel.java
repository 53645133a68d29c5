// Stand-in for the play-services options parcel: only what ParcelCreator builds.
package options;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class OptionsParcel {
    public OptionsParcel(String field2, int field3, int field4, boolean field5, boolean field6) {
    }
}
