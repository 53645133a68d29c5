/*
 * Handles taps on two call buttons of the lock screen, using the static LockScreen.lockTag and
 * LockScreen.callNotification state that LockScreen keeps. Each instance is bound to one action
 * number. While the tag is "lock", a tap only shows a short toast naming the button. While it is
 * "call", the tap fires one of the call notification's own action PendingIntents. Action 0 fires
 * the notification's second action and every other value fires its first, so the two buttons map
 * onto the first two action slots.
 */
package app.lockscreen.ui;

import android.app.PendingIntent;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Toast;

import com.syrerio.nokialockscreenpro.Service.LockScreen;

public final class CallButtonListener implements View.OnClickListener {
    public final LockScreen self;
    public final int action;

    public CallButtonListener(LockScreen self, int action) {
        this.action = action;
        this.self = self;
    }

    @Override
    public final void onClick(View v) {

        // Both branches give the same haptic feedback before reading the tag, so a tag that is
        // neither "lock" nor "call" leaves only that feedback.
        switch (this.action) {
            case 0: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (LockScreen.lockTag.equals("lock")) {
                    Toast.makeText(self.getBaseContext(), "btn_call", Toast.LENGTH_SHORT).show();
                }
                else if (LockScreen.lockTag.equals("call")) {
                    try {
                        // A call with a single action has no second one to fire.
                        if (LockScreen.callNotification.getNotification().actions.length > 1 && LockScreen.callNotification.getNotification().actions[1] != null) {
                            LockScreen.callNotification.getNotification().actions[1].actionIntent.send();
                        }
                    } catch (PendingIntent.CanceledException e) {
                        Log.d("CheckErr", e.toString());
                    }
                }
                return;
            }
            default: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (LockScreen.lockTag.equals("lock")) {
                    Toast.makeText(self.getBaseContext(), "btn_end_call", Toast.LENGTH_SHORT).show();
                }
                else if (LockScreen.lockTag.equals("call")) {
                    try {
                        if (LockScreen.callNotification.getNotification().actions[0] != null) {
                            LockScreen.callNotification.getNotification().actions[0].actionIntent.send();
                        }
                    } catch (PendingIntent.CanceledException e) {
                        Log.d("CheckErr", e.toString());
                    }
                }
                return;
            }
        }

    }

}
