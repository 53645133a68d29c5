// Stand-in for the core library's font-request callback wrapper: only the members this project calls.
package support;

import android.os.Handler;
import android.widget.EditText;

import app.compat.TypedWrapper;
import fontprovider.FontFetchResult;
import jobs.ReplyRunnable;
import tasks.MainThreadTask;

public final class ClientHolder {
    public final Object target;
    public final Object handler;

    public ClientHolder(EditText editText) {
        this.target = editText;
        this.handler = null;
    }

    // Kind 12, the only one used, wraps a font callback and the handler it is answered on.
    public ClientHolder(Object target, int kind, Object handler) {
        this.target = target;
        this.handler = handler;
    }

    // Posts a fetch result to the wrapped callback: the typeface on success, else the reason.
    public void dispatchResult(FontFetchResult result) {
        TypedWrapper wrapper = (TypedWrapper) target;
        if (result != null && result.status == 0) {
            ((Handler) handler).post(new ReplyRunnable(wrapper, 6, result.typeface));
        } else {
            // A fetch that threw has no result; it counts as a font load error (-3).
            ((Handler) handler).post(new MainThreadTask(result == null ? -3 : result.status, 1, wrapper));
        }
    }
}
