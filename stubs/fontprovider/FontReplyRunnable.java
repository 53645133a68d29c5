// Stand-in for the core library's font request reply callback: only the members this project calls.
package fontprovider;

import java.util.ArrayList;
import java.util.function.Consumer;

import support.ClientHolder;

public final class FontReplyRunnable implements Consumer<Object> {
    public final int kind;
    public final Object target;

    // Kind 0 answers one ClientHolder; kind 1 answers every request pending on the key in target.
    public FontReplyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        if (kind == 0) {
            ((ClientHolder) target).dispatchResult((FontFetchResult) result);
            return;
        }
        ArrayList waiting;
        synchronized (FontRequestWorker.lock) {
            waiting = (ArrayList) FontRequestWorker.pendingRequests.remove(target);
        }
        if (waiting != null) {
            for (Object reply : waiting) {
                ((FontReplyRunnable) reply).accept(result);
            }
        }
    }
}
