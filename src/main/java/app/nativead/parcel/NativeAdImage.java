/*
 * Binder interface returning an image's scale, width, height, Uri and a RemoteObject for its
 * drawable.
 */
package app.nativead.parcel;

import android.net.Uri;
import android.os.IInterface;

import wrapper.RemoteObject;

public interface NativeAdImage extends IInterface {
    double getScale();
    int getWidth();
    Uri getUri();
    RemoteObject getDrawable();
    int getHeight();
}
