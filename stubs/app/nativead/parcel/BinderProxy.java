// Stand-in for play-services' binder proxy base: only the members its subclasses call.
package app.nativead.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    // The type argument is not needed by the calls made here.
    public BinderProxy(IBinder binder, String descriptor, int type) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * A request parcel that starts with this interface's descriptor.
     */
    public final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends data under code and returns the reply once its exception header is read. The request
     * is recycled here; the caller recycles the reply.
     */
    public final Parcel sendRequest(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // The proxies' callers declare no RemoteException.
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
