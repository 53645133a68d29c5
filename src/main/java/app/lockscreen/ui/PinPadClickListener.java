/*
 * Handles taps on every key of the lock screen pin pad, with each listener bound to one key by
 * buttonId. Digit keys append to LockScreen.pendingText and copy it into passwordField, which runs
 * PinTextWatcher to show the title, restart the idle timer and compare the entry with
 * MainActivity.storedCode. The back key removes digits or hides the entry. Key 8 opens pin entry
 * from the clock, dismisses the overlay after a matching code, or dismisses it at once when no
 * code is stored. All state lives in static fields of LockScreen and MainActivity, shared with
 * PinTextWatcher and LockScreenTimer.
 */
package app.lockscreen.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

public final class PinPadClickListener implements View.OnClickListener {
    /**
     * buttonId maps to keys out of digit order: 0 gives '9', 2 to 7 give '0' to '5', 9 and 10 give
     * '6' and '7', and any other value gives '8'. Id 1 is the back key and id 8 is the clock key.
     */
    public final int buttonId;

    public PinPadClickListener(int buttonId) {
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(View v) {
        switch (this.buttonId) {
            case 0: {
                // Every key gives feedback, even when the press is then ignored.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Digits are taken only when a code is stored and the clock text is GONE, which
                // means the pin entry is showing.
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    // Entry is capped at six digits: with "123456" held, a seventh press changes
                    // nothing.
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "9";
                        // Setting the field is what triggers PinTextWatcher, so the match check
                        // runs on every accepted digit.
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // The back key acts only while the title is VISIBLE, and PinTextWatcher shows the
                // title once the field is non-empty.
                if (LockScreen.titleText.getVisibility() == View.VISIBLE) {
                    // Only one to three held digits are trimmed, one per press; for example, "123"
                    // becomes "12". With none held, or four or more, the title is hidden instead.
                    if (!LockScreen.pendingText.isEmpty() && LockScreen.pendingText.length() < 4) {
                        LockScreen.pendingText = LockScreen.pendingText.substring(0, LockScreen.pendingText.length() - 1);
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                    } else {
                        LockScreen.titleText.setVisibility(View.GONE);
                    }
                    // With four or more digits held and no match, the whole entry is wiped and the
                    // title and hint return to their default texts; for example, a wrong "1111" is
                    // cleared in one press.
                    if (LockScreen.pendingText.length() >= 4 && !LockScreen.codeMatched) {
                        LockScreen.pendingText = "";
                        LockScreen.passwordField.setText("");
                        LockScreen.titleText.setText(R.string.unlock);
                        LockScreen.hintText.setText(R.string.slideToSetHint);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "0";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "1";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "2";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "3";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "4";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "5";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 8: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Key 8 acts only while the clock is showing; during pin entry it is ignored.
                if (LockScreen.timeText.getVisibility() == View.VISIBLE) {
                    if (MainActivity.hasStoredCode) {
                        // Without a matched code, the press switches from the clock to pin entry
                        // and arms the idle reset.
                        if (!LockScreen.codeMatched) {
                            LockScreen.timeText.setVisibility(View.GONE);
                            LockScreen.titleText.setVisibility(View.GONE);
                            LockScreen.contentLayout.setVisibility(View.VISIBLE);
                            LockScreen.statusLayout.setVisibility(View.GONE);
                            // The field is cleared before the timer is created, because clearing
                            // runs PinTextWatcher.onTextChanged, which cancels and nulls
                            // idleTimer. In the reverse order, the new timer would be cancelled at
                            // once.
                            LockScreen.passwordField.setText("");

                            // Reset
                            if (LockScreen.idleTimer != null) {
                                LockScreen.idleTimer.cancel();
                                LockScreen.idleTimer = null;
                            }

                            // Start
                            LockScreen.idleTimer = new LockScreenTimer(10000, 1000, 1).start();
                        } else {
                            // A matched code dismisses the lock: the entry and flag are reset for
                            // next time, and the overlay view is removed from the window manager.
                            LockScreen.pendingText = "";
                            LockScreen.passwordField.setText("");
                            LockScreen.contentLayout.setVisibility(View.GONE);
                            LockScreen.titleText.setVisibility(View.GONE);
                            LockScreen.timeText.setVisibility(View.VISIBLE);
                            LockScreen.statusLayout.setVisibility(View.VISIBLE);
                            LockScreen.codeMatched = false;
                            LockScreen.windowManager.removeView(LockScreen.overlayView);
                        }
                        // Both stored-code branches end by restoring the default title and hint
                        // texts, which undoes any wrong-code texts PinTextWatcher set.
                        LockScreen.titleText.setText(R.string.unlock);
                        LockScreen.hintText.setText(R.string.slideToSetHint);
                        return;
                    }
                    // With no stored code, the key removes the overlay straight away, with no pin
                    // step.
                    LockScreen.windowManager.removeView(LockScreen.overlayView);
                    return;
                }
                return;
            }
            case 9: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "6";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "7";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
            // The default branch serves every buttonId above 10 and any negative one, and all of
            // them enter '8'.
            default: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (MainActivity.hasStoredCode && LockScreen.timeText.getVisibility() == View.GONE) {
                    if (LockScreen.pendingText.length() < 6) {
                        LockScreen.pendingText = LockScreen.pendingText + "8";
                        LockScreen.passwordField.setText(LockScreen.pendingText);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
