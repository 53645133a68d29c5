// Stand-in for play-services' object-wrapper stub: only asInterface, which NativeAdImageProxy calls.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public final class ContextWrapper2 {

    /**
     * A wrapper of this process is returned as it is; any other binder is wrapped so that asBinder
     * gives it back.
     */
    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof RemoteObject ? (RemoteObject) local : () -> binder;
    }
}
