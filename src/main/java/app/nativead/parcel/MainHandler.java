/*
 * Handler bound to whichever Looper its constructor receives, with an optional Handler.Callback
 * for incoming messages.
 */
package app.nativead.parcel;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper, int i) {
        super(looper);
        Looper.getMainLooper();
    }
    public MainHandler(Looper looper){
        super(looper);
    }
    public MainHandler(Looper looper, Handler.Callback callback){
        super(looper, callback);
    }
}
