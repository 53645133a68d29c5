/*
 * Updates the media position text and seek bar once a second from the time remaining on the
 * countdown, and leaves the bar alone while seeking[0] is set.
 */
package app.lockscreen.ui;

import android.os.CountDownTimer;

import com.syrerio.nokialockscreenpro.Service.LockScreen;
import com.google.android.gms.internal.play_billing.s0_2;

public final class ProgressTimer extends CountDownTimer {
    public final long totalMillis;
    public final boolean[] seeking;

    public ProgressTimer(long millisInFuture, long totalMillis, boolean[] seeking) {
        super(millisInFuture, 1000L);
        this.totalMillis = totalMillis;
        this.seeking = seeking;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long remaining) {
        // Elapsed time is totalMillis minus remaining: with 200000 total and 150000 left, the text
        // shows 50000 ms formatted and the bar moves to 50, since progress counts whole seconds.
        LockScreen.mediaPositionText.setText(s0_2.formatMediaTime(this.totalMillis - remaining));
        if (!this.seeking[0]) {
            LockScreen.mediaSeekBar.setProgress((int) (this.totalMillis - remaining) / 1000);
        }
    }

}
