// Stand-in for the core library's typeface reply runnable: only the members this project calls.
package jobs;

import android.graphics.Typeface;

import app.compat.TypedWrapper;
import support.FontResultCallback;

public final class ReplyRunnable implements Runnable {
    public final TypedWrapper wrapper;
    public final Typeface typeface;

    // Kind 6, the only one used, hands a typeface to the wrapper's callback.
    public ReplyRunnable(TypedWrapper wrapper, int kind, Typeface typeface) {
        this.wrapper = wrapper;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // A load made without a callback has no one to tell.
        FontResultCallback callback = (FontResultCallback) wrapper.delegate;
        if (callback != null) {
            callback.onFontRetrieved(typeface);
        }
    }
}
