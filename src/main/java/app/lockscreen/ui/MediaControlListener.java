/*
 * Sends transport commands to one media session, picked by index from the shared controllers list.
 * Action 0 skips to the previous item, 1 toggles play and pause from the current playback state,
 * and any other value skips to the next item. Every action first gives haptic feedback. It then
 * acts only while pressed[0] is true and clears that flag, so one press is taken each time the
 * flag is set.
 */
package app.lockscreen.ui;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.syrerio.nokialockscreenpro.Service.LockScreen;

import java.util.List;

public final class MediaControlListener implements View.OnClickListener {
    public final int action;
    /**
     * A one-element array, so every listener built with the same array reads and clears one shared
     * flag.
     */
    public final boolean[] pressed;
    public final List<MediaController> controllers;
    public final int index;

    public MediaControlListener(boolean[] pressed, List<MediaController> controllers, int index, int action) {
        this.action = action;
        this.pressed = pressed;
        this.controllers = controllers;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action) {
            case 0: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // The flag is cleared before the command is sent, so a second tap is ignored until
                // other code sets pressed[0] back to true.
                if (this.pressed[0]) {
                    this.pressed[0] = false;
                    this.controllers.get(this.index).getTransportControls().skipToPrevious();
                }
                return;
            }
            case 1: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (this.pressed[0]) {
                    this.pressed[0] = false;
                    PlaybackState state = this.controllers.get(this.index).getPlaybackState();
                    // A playing session is paused, and every other state, or none, is sent play.
                    if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                        this.controllers.get(this.index).getTransportControls().pause();
                    } else {
                        this.controllers.get(this.index).getTransportControls().play();
                    }
                }
                return;
            }
            default: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (this.pressed[0]) {
                    this.pressed[0] = false;
                    this.controllers.get(this.index).getTransportControls().skipToNext();
                }
                return;
            }
        }

    }

}
