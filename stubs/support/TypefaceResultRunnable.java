// Stand-in for the core library's font-retrieved runnable: only the members this project calls.
package support;

import android.graphics.Typeface;

public final class TypefaceResultRunnable implements Runnable {
    public final FontResultCallback callback;
    public final Typeface typeface;

    // Kind 0, the only one used, reports a retrieved typeface.
    public TypefaceResultRunnable(FontResultCallback callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onFontRetrieved(typeface);
    }
}
