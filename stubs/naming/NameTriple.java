// Stand-in for the three-name parcel: only what ParcelCreator builds.
package naming;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class NameTriple {
    public NameTriple(String field1, String field2, String field3) {
    }
}
