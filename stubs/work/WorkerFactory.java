// Stand-in for the consent SDK's worker factory: only the members this project calls.
package work;

import android.content.Context;

import retry.RetryPolicy;
import signals.SignalCollector;

public final class WorkerFactory {
    public final Context context;
    public final SignalCollector signals;
    public final RetryPolicy retryPolicy;

    public WorkerFactory(Context context, SignalCollector signals, RetryPolicy retryPolicy) {
        this.context = context;
        this.signals = signals;
        this.retryPolicy = retryPolicy;
    }
}
