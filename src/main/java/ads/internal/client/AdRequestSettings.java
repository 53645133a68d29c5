/*
 * Mutable holder of ad request options: every collection and bundle starts empty, mode starts at
 * -1, enabled at false, and the constructor fixes timeoutMillis at 60000 for every instance.
 */
package ads.internal.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestSettings {

    public final HashSet keywords = new HashSet();
    public final Bundle networkExtras = new Bundle();
    public final HashMap customTargets = new HashMap();
    public final HashSet testDevices = new HashSet();
    public final Bundle pluginExtras = new Bundle();
    public final HashSet blockedCategories = new HashSet();
    public final ArrayList requests = new ArrayList();
    public final int timeoutMillis;
    public boolean enabled;
    public int mode = -1;

    public AdRequestSettings() {
        timeoutMillis = 60000;
    }
}
