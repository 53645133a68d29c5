/*
 * Binder proxy bound to the response-info descriptor; AdErrorParcel creates one when no local
 * object answers.
 */
package ads.internal.client;

import android.os.IBinder;

import app.nativead.parcel.BinderProxy;

public final class ResponseInfoProxy extends BinderProxy {

    public ResponseInfoProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IResponseInfo", 0);
    }

}
