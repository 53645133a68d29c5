// Stand-in for the ads SDK's error log: only the members this project calls.
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
