// Stand-in for the collection library's LRU cache: only the members this project calls.
package collection;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SimpleCache {
    private final LinkedHashMap<Object, Object> map;

    public SimpleCache(int maxSize) {
        // Access order, so the least recently used entry is the one dropped past maxSize.
        map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    /**
     * Accepts null keys and values, whereas androidx's LruCache throws NullPointerException on
     * either.
     */
    public synchronized Object put(Object key, Object value) {
        return map.put(key, value);
    }
}
