/*
 * Re-shows the lock overlay when the screen turns off and refreshes the clock when it turns on.
 * Both paths run only while MainActivity.accessibilityGranted is set. They depend on LockScreen's
 * static views, window manager and layout params being set up.
 */
package com.syrerio.nokialockscreenpro.Receive;

import app.prefs.PreferencesManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Service.LockScreen;
import com.google.android.gms.internal.play_billing.s0_2;

import app.notification.NotificationAdapter;

public class CheckOnOffScreen extends BroadcastReceiver {
    /**
     * A new PreferencesManager is built from the receiving context on every broadcast.
     */
    public PreferencesManager prefsHelper;

    @Override
    public final void onReceive(Context ctx, Intent i) {
        prefsHelper = new PreferencesManager(ctx);
        String action = i.getAction();
        if (action.equals(Intent.ACTION_SCREEN_OFF) && MainActivity.accessibilityGranted) {
            View ov = LockScreen.overlayView;
            // The overlay is added only when it is not currently shown and the stored "start"
            // value is 0. A missing "start" key reads as 1, so no overlay is added.
            if (ov != null && !ov.isShown() && prefsHelper.preferences.getInt("start", 1) == 0) {
                NotificationAdapter na = LockScreen.notificationAdapter;
                if (na != null) {
                    // Notifying the adapter's observable lets its registered observers refresh the
                    // notification list before the overlay appears.
                    na.observable.notifyChanged();
                }
                s0_2.refreshStatusIcons(ctx);
                // pendingText is emptied before the overlay is attached, so each screen-off starts
                // with empty text.
                LockScreen.pendingText = "";
                LockScreen.windowManager.addView(
                        LockScreen.overlayView,
                        LockScreen.overlayParams
                );
            }
        }
        if (action.equals(Intent.ACTION_SCREEN_ON) && MainActivity.accessibilityGranted) {
            // The clock is refreshed only on API 30 and above, and only once LockScreen has
            // created the overlay.
            if (LockScreen.overlayView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                LockScreen.clockView.refreshTime();
            }
        }
    }
}
