// Stand-in for the ads SDK's client log: only the members this project calls.
package logging;

import android.util.Log;

public final class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(Throwable error) {
        Log.w("Ads", "Remote call failed.", error);
    }
}
