package app.lockscreen.ui;

import android.os.CountDownTimer;
import android.util.Log;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

/**
 * Countdown with one finish action per mode. Mode 0 swaps the notification list for the empty
 * layout while the service runs. Mode 1 leaves pin entry for the clock. Mode 2 and any other mode
 * hide the background layout.
 */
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
                    if (LockScreen.emptyLayout.getVisibility() == 8) {
                        LockScreen.notificationLayout.setVisibility(8);
                        LockScreen.emptyLayout.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Clearing the field first fires PinTextWatcher while the content is still
                // visible, and that clears LockScreen.idleTimer.
                LockScreen.passwordField.setText("");
                LockScreen.timeText.setVisibility(0);
                LockScreen.titleText.setVisibility(8);
                LockScreen.contentLayout.setVisibility(8);
                LockScreen.statusLayout.setVisibility(0);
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
                LockScreen.volumePopup.setVisibility(8);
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
                // Only mode 1 logs each tick.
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
