// Stand-in for play-services' named version parcel: only what ParcelCreator builds.
package status;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class NamedVersion {
    public final String field1;
    public final int field2;
    public final long field3;

    public NamedVersion(String field1, int field2, long field3) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }
}
