// Stand-in for the core library's font-failure runnable: only the members this project calls.
package tasks;

import app.compat.TypedWrapper;
import support.FontResultCallback;

public final class MainThreadTask implements Runnable {
    public final int reason;
    public final TypedWrapper wrapper;

    // Kind 1, the only one used, reports a failed font request.
    public MainThreadTask(int reason, int kind, TypedWrapper wrapper) {
        this.reason = reason;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // A load made without a callback has no one to tell.
        FontResultCallback callback = (FontResultCallback) wrapper.delegate;
        if (callback != null) {
            callback.onFontRequestFailed(reason);
        }
    }
}
