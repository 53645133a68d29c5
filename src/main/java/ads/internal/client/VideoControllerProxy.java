/*
 * Binder proxy fixed to the video controller descriptor and typed as VideoControllerInterface for
 * callers.
 */
package ads.internal.client;

import android.os.IBinder;

import app.nativead.parcel.BinderProxy;

public final class VideoControllerProxy extends BinderProxy implements VideoControllerInterface {

    public VideoControllerProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IVideoController", 0);
    }
}
