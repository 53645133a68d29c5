// Stand-in for play-services' named version parcel: only what ParcelCreator builds.
package status;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class NamedVersion {
    /**
     * All three arguments are dropped here, unlike the play-services parcel, which keeps them and
     * returns them from its getters.
     */
    public NamedVersion(String field1, int field2, long field3) {
    }
}
