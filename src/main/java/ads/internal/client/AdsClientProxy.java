/*
 * Binder proxy typed as AdsClientInterface; the descriptor token and type go straight to
 * BinderProxy.
 */
package ads.internal.client;

import android.os.IBinder;

import app.nativead.parcel.BinderProxy;

public final class AdsClientProxy extends BinderProxy implements AdsClientInterface {

    public AdsClientProxy(IBinder b, String token, int type) {
        super(b, token, type);
    }
}
