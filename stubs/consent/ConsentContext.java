// Stand-in for the consent SDK's per-process component: its store, its consent information (made
// through creatorHolder) and the executor its requests run on (the main thread).
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentContext {
    public static ConsentContext instance;

    public final ConsentStore store;
    public final Object creatorHolder;
    public final Object executor;
    public Object parent;

    private ConsentContext(Context context) {
        store = new ConsentStore(context);
        ConsentInfoHolder info = new ConsentInfoHolder(this);
        creatorHolder = (Creator) () -> info;
        Handler handler = new Handler(Looper.getMainLooper());
        executor = (Executor) handler::post;
    }

    public static synchronized ConsentContext getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentContext(context.getApplicationContext());
        }
        return instance;
    }
}
