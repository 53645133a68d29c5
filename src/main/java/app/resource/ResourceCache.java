/*
 * Holds a volatile closed flag, a CacheStore, an insertion-ordered map and set of pending keys,
 * plus a static helper that closes a resource and wraps any checked failure in RuntimeException.
 */
package app.resource;

import app.cache.CacheStore;
import app.util.StringAppender;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCache {
    public volatile boolean closed;
    public final CacheStore lruCache = new CacheStore(15);
    public final LinkedHashMap map = new LinkedHashMap();
    public final LinkedHashSet pendingKeys = new LinkedHashSet();

    // Closes the given resource, rethrowing any failure unchecked.
    public static void closeQuietly(AutoCloseable autoCloseable) {
        // A null argument does nothing.
        if (autoCloseable != null) {
            try {
                StringAppender.close(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
