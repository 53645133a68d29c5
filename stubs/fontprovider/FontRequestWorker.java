// Stand-in for the core library's font request worker: only the members this project calls.
package fontprovider;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import collection.SimpleCache;
import remote.FontInfo;

public final class FontRequestWorker {
    public static final SimpleCache cache = new SimpleCache(16);
    // One worker thread, dropped after 10 s idle.
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>());
    public static final Object lock = new Object();
    public static final HashMap<String, ArrayList> pendingRequests = new HashMap<>();

    public static FontFetchResult fetchFont(String key, Context context, FontInfo fontInfo, int style) {
        // No font provider is reachable here, so every fetch fails as "provider not found" (-1).
        return new FontFetchResult(null, -1);
    }
}
