// Stand-in for play-services' local binder base: only what its subclasses call.
package app.nativead.parcel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ParcelBase extends Binder implements IInterface {

    public ParcelBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
