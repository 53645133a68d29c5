// Stand-in for an ads SDK parcel that carries a flag and two binders (safe-parcel fields 1 to 3).
package remote;

import android.os.IBinder;

public final class BinderPairParcel {
    public final boolean field1;
    public final IBinder field2;
    public final IBinder field3;

    public BinderPairParcel(boolean field1, IBinder field2, IBinder field3) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }
}
