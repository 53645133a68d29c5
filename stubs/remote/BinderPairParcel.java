// Stand-in for an ads SDK parcel that carries a flag and two binders (safe-parcel fields 1 to 3).
package remote;

import android.os.IBinder;

public final class BinderPairParcel {
    public BinderPairParcel(boolean field1, IBinder field2, IBinder field3) {
    }
}
