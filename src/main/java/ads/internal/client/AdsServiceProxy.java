/*
 * Client-side proxy whose one call sends a context and a context parcel over a binder and returns
 * a tester proxy built from the reply binder.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import context.ContextWrapper2;
import app.nativead.parcel.BinderProxy;
import app.nativead.parcel.ContextParcel;
import app.nativead.parcel.ParcelHelper;

public final class AdsServiceProxy extends BinderProxy {

    public AdsServiceProxy(IBinder b, String token, int type) {
        super(b, token, type);
    }

    public final OutOfContextTesterProxy createOutOfContextTester(ContextWrapper2 context, ContextParcel contextParcel) {
        Parcel p = this.obtainRequest();
        ParcelHelper.writeParcelable(p, context);
        ParcelHelper.writeParcelable(p, contextParcel);
        // The writes form the request body in order: context, contextParcel, then this fixed int.
        p.writeInt(250505300);
        // p now holds the reply of transaction code 1, so the recycle below releases the reply
        // parcel.
        p = this.sendRequest(p, 1);
        IBinder b = p.readStrongBinder();
        OutOfContextTesterProxy proxy;
        if (b == null) {
            proxy = null;
        } else {
            // A same-process object is used as is, a remote binder gets a new proxy, and a null
            // binder yields null.
            IInterface iface = b.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (iface instanceof OutOfContextTesterProxy)
                proxy = (OutOfContextTesterProxy) iface;
            else
                proxy = new OutOfContextTesterProxy(b);
        }
        p.recycle();
        return proxy;
    }
}
