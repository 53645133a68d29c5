/*
 * Client side of a Binder interface for native ad image data. Each getter calls obtainRequest,
 * passes the request to sendRequest under its own transaction code (1 drawable, 2 Uri, 3 scale, 4
 * width, 5 height), reads exactly one value from the reply and recycles the reply. The codes and
 * the descriptor given to BinderProxy must match the remote implementation.
 */
package app.nativead.parcel;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import wrapper.ContextWrapper2;
import wrapper.RemoteObject;

public final class NativeAdImageProxy extends BinderProxy implements NativeAdImage {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }

    @Override
    public final double getScale() {
        Parcel reply = sendRequest(obtainRequest(), 3);
        // The value is copied out before recycle, because a recycled Parcel can be reused
        // elsewhere.
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final int getHeight() {
        Parcel reply = sendRequest(obtainRequest(), 5);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final Uri getUri() {
        Parcel reply = sendRequest(obtainRequest(), 2);
        Uri uri = (Uri) ParcelHelper.readTyped(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }

    @Override
    public final RemoteObject getDrawable() {
        Parcel reply = sendRequest(obtainRequest(), 1);
        RemoteObject drawable = ContextWrapper2.asInterface(reply.readStrongBinder());
        reply.recycle();
        return drawable;
    }

    @Override
    public final int getWidth() {
        Parcel reply = sendRequest(obtainRequest(), 4);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
