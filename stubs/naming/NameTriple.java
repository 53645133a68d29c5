// Stand-in for the three-name parcel: only what ParcelCreator builds.
package naming;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class NameTriple {
    public final String field1;
    public final String field2;
    public final String field3;

    public NameTriple(String field1, String field2, String field3) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }
}
