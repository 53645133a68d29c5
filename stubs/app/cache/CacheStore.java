// Stand-in for the support library's LRU cache: only the members this project calls.
package app.cache;

public final class CacheStore {
    public final int maxSize;

    public CacheStore(int maxSize) {
        this.maxSize = maxSize;
    }
}
