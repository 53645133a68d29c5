/*
 * Watches passwordField and drives pin entry from its text. onTextChanged cancels
 * LockScreen.idleTimer on every change. afterTextChanged runs after it, and only while
 * contentLayout is visible; it restarts that timer for non-empty text and checks an entry of full
 * length against MainActivity.storedCode. A match sets codeMatched and returns to the clock, while
 * a mismatch sets the wrong title and hint and keeps pin entry up.
 */
package app.lockscreen.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

public final class PinTextWatcher implements TextWatcher {
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (LockScreen.idleTimer != null) {
            LockScreen.idleTimer.cancel();
            LockScreen.idleTimer = null;
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (LockScreen.contentLayout.getVisibility() == View.VISIBLE) {
            if (s.length() > 0) {
                LockScreen.titleText.setVisibility(View.VISIBLE);
                // Reset
                if (LockScreen.idleTimer != null) {
                    LockScreen.idleTimer.cancel();
                    LockScreen.idleTimer = null;
                }

                // Start
                LockScreen.idleTimer = new LockScreenTimer(10000, 1000, 1).start();
            } else {
                LockScreen.titleText.setVisibility(View.GONE);
            }
            // With a stored code of "1234", typing "123" only restarts the timer, "1234" matches
            // and cancels the timer just started, and "1235" shows the wrong texts; longer text is
            // compared the same way.
            if (s.length() >= MainActivity.storedCode.length()) {
                if (s.toString().equals(MainActivity.storedCode)) {
                    LockScreen.codeMatched = true;
                    LockScreen.timeText.setVisibility(View.VISIBLE);
                    LockScreen.titleText.setVisibility(View.GONE);
                    if (LockScreen.idleTimer != null) {
                        LockScreen.idleTimer.cancel();
                        LockScreen.idleTimer = null;
                        return;
                    }
                    return;
                }
                LockScreen.codeMatched = false;
                LockScreen.hintText.setText(R.string.wrongHint);
                LockScreen.titleText.setText(R.string.wrong);
                if (LockScreen.timeText.getVisibility() == View.VISIBLE) {
                    LockScreen.timeText.setVisibility(View.GONE);
                }
            }
        }
    }

}
