// Stand-in for an ads SDK parcel that carries one flag (safe-parcel field 1).
package remote;

public final class EnabledParcel {
    public EnabledParcel(boolean field1) {
    }
}
