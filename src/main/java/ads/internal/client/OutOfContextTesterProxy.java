/*
 * Binder proxy fixed to the out-of-context tester descriptor, the same string AdsServiceProxy
 * queries before wrapping a reply binder.
 */
package ads.internal.client;

import android.os.IBinder;

import app.nativead.parcel.BinderProxy;

public final class OutOfContextTesterProxy extends BinderProxy {

    public OutOfContextTesterProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }
}
