/*
 * Stops one media session and then closes its player notification by firing a notification action
 * picked from the action number. The stop is gated by the shared pressed[0] flag, which the press
 * clears. The session is then taken out of the controllers list.
 */
package app.lockscreen.ui;

import android.app.PendingIntent;
import android.media.session.MediaController;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.syrerio.nokialockscreenpro.Service.LockScreen;

import java.util.List;

public final class MediaStopListener implements View.OnClickListener {
    public final boolean[] pressed;
    public final List<MediaController> controllers;
    public final int index;
    public final int action;
    public final StatusBarNotification notification;

    public MediaStopListener(boolean[] pressed, List<MediaController> controllers, int index, int action, StatusBarNotification notification) {
        this.pressed = pressed;
        this.controllers = controllers;
        this.index = index;
        this.action = action;
        this.notification = notification;
    }

    @Override
    public final void onClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        if (this.pressed[0]) {
            this.pressed[0] = false;
            this.controllers.get(this.index).getTransportControls().stop();
            try {
                // The notification action slot that closes the player depends on the action count
                if (this.action == 2) {
                    this.notification.getNotification().actions[1].actionIntent.send();
                } else if (this.action < 5) {
                    if (this.action > 3) {
                        this.notification.getNotification().actions[3].actionIntent.send();
                    }
                } else {
                    this.notification.getNotification().actions[4].actionIntent.send();
                }
                // Removal runs only when no send threw, so a cancelled PendingIntent leaves the
                // session in the list.
                this.controllers.remove(this.index);
            } catch (PendingIntent.CanceledException e1) {
                Log.d("CheckErr", e1.toString());
            }
        }
    }
}
