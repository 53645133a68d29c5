/*
 * Opens the app's private preferences file under its default name and keeps one editor on it for
 * callers to write through.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: "start" (0 shows the lock screen), "choiceColor" and "pro". MainActivity,
 * SettingActivity, LockScreen and CheckOnOffScreen each hold one, all on the same file, so a
 * value written through one editor is read by the others.
 */
public final class PreferencesManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferencesManager(Context context) {
        // packageName + "_preferences" is the file the framework's default shared preferences use,
        // so values written by either route land in one file.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The editor is made once and shared; its changes are stored only when a caller applies or
        // commits them.
        editor = preferences.edit();
    }

    /**
     * True once the pro purchase has gone through (BillingManager writes "pro").
     */
    public boolean isAdFree() {
        return preferences.getBoolean("pro", false);
    }
}
