// Stand-in for androidx's activity-result registry: only the members this project calls.
package app.registry;

import android.os.Bundle;

import java.util.HashMap;

public final class ResultRegistry {
    public final HashMap callbacks = new HashMap();
    public final HashMap parsedResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    // Forgets the key's callback and any result still waiting for it.
    public void unregister(String key) {
        callbacks.remove(key);
        parsedResults.remove(key);
        pendingResults.remove(key);
    }
}
