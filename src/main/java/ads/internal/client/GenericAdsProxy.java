/*
 * Plain binder proxy exposed as IInterface, adding nothing beyond the token and type passed to
 * BinderProxy.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

import app.nativead.parcel.BinderProxy;

public final class GenericAdsProxy extends BinderProxy implements IInterface {

    public GenericAdsProxy(IBinder b, String token, int type) {
        super(b, token, type);
    }

}
