/*
 * Runs a countdown and, when it ends, applies one of three resets to the static views held by
 * LockScreen, chosen by mode. Mode 0 swaps the notification area for the empty layout while media
 * is shown. Mode 1 folds pin entry back to the clock. Mode 2 or any other value hides the volume
 * popup. PinPadClickListener and PinTextWatcher start mode 1 with 10000 ms and 1000 ms ticks and
 * keep it in LockScreen.idleTimer, so that reset fires ten seconds after the timer was last
 * restarted.
 */
package app.lockscreen.ui;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

public final class LockScreenTimer extends CountDownTimer {
    public final int mode;

    public LockScreenTimer(long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
    }
    @Override
    public final void onFinish() {

        switch (this.mode) {
            case 0: {
                if (LockScreen.mediaShown) {
                    // The swap happens once: if emptyLayout is already visible, nothing changes.
                    if (LockScreen.emptyLayout.getVisibility() == View.GONE) {
                        LockScreen.notificationLayout.setVisibility(View.GONE);
                        LockScreen.emptyLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Clearing the field first runs PinTextWatcher's callbacks while contentLayout is
                // still visible, which cancels and nulls LockScreen.idleTimer; the pin views are
                // hidden only afterwards.
                LockScreen.passwordField.setText("");
                LockScreen.timeText.setVisibility(View.VISIBLE);
                LockScreen.titleText.setVisibility(View.GONE);
                LockScreen.contentLayout.setVisibility(View.GONE);
                LockScreen.statusLayout.setVisibility(View.VISIBLE);
                // The check reads the field just cleared above, so codeMatched ends true only when
                // that cleared text equals MainActivity.storedCode; otherwise pendingText, the
                // digits gathered by the pin pad, is emptied too.
                if (LockScreen.passwordField.getText().toString().equals(MainActivity.storedCode)) {
                    LockScreen.codeMatched = true;
                } else {
                    LockScreen.codeMatched = false;
                    LockScreen.pendingText = "";
                }
                return;
            }
            case 2:
            default: {
                LockScreen.volumePopup.setVisibility(View.GONE);
                return;
            }
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {

        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                // Only mode 1 does anything per tick, logging the remaining milliseconds about
                // once a second for its 1000 ms interval.
                Log.d("hideLockScreen", "" + millisUntilFinished);
                break;
            }
            default: {
                break;
            }
        }

    }

    private void onNotificationTick(long millisUntilFinished) {
    }


    private void onPinTick(long millisUntilFinished) {
    }


    private void onBackgroundTick(long millisUntilFinished) {
    }

}
