// Stand-in for an ads SDK parcel that carries one flag (safe-parcel field 1).
package remote;

public final class EnabledParcel {
    public final boolean field1;

    public EnabledParcel(boolean field1) {
        this.field1 = field1;
    }
}
