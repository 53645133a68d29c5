/*
 * Routes posted and removed notifications into the lock-screen overlay's static views. Both
 * callbacks do nothing unless MainActivity.accessibilityGranted is set and the package name is
 * non-null. Each category string is mapped to a small code. "service" is ignored, "transport"
 * drives the media panel from an active media session, and "call" fills the call panel. Everything
 * else, including systemui packages and notifications without a category, goes to
 * LockScreen.showNotification or removeNotification. The media path shares LockScreen.timer and
 * mediaShown with the removal path, which undoes the panel changes when the notification goes
 * away.
 */
package com.syrerio.nokialockscreenpro.Receive;

import app.lockscreen.ui.MediaControlListener;
import app.lockscreen.ui.MediaStopListener;
import app.lockscreen.ui.SeekBarListener;
import app.lockscreen.ui.ProgressTimer;

import android.content.ComponentName;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.CountDownTimer;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Service.LockScreen;
import com.google.android.gms.internal.play_billing.s0_2;

import java.util.List;
import java.util.Objects;

import binder.ClickBinder;

public class NotifycationReceive extends NotificationListenerService {

    @Override
    public final void onListenerConnected() {
        // Both shared lists are emptied each time the system binds this listener, so they start
        // empty after every reconnect.
        MainActivity.listedNotifications.clear();
        MainActivity.postedNotifications.clear();
        Log.d("testNotify_System", "onListenerConnected");
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        if (MainActivity.accessibilityGranted) {
            if (null != sbn.getPackageName()) {
                // A package whose name contains "systemui" skips category handling and goes
                // straight to showNotification in the else branch below.
                if (!sbn.getPackageName().contains("systemui")) {
                    if (sbn.getNotification().category != null) {
                        String category = sbn.getNotification().category;
                        byte categoryType;
                        // The category string is first turned into a byte code and then switched
                        // on. For example, "msg" becomes 3, and an unrecognised category such as
                        // "email" becomes -1 and lands in the default case.
                        switch (category) {
                            case "call":
                                categoryType = 2;
                                break;
                            case "msg":
                                categoryType = 3;
                                break;
                            case "transport":
                                categoryType = 1;
                                break;
                            case "service":
                                categoryType = 0;
                                break;
                            default:
                                categoryType = -1;
                                break;
                        }
                        switch (categoryType) {
                            // A "service" notification breaks out to the final return, so nothing
                            // is shown.
                            case 0:
                                break;
                            case 1:
                                // Passing this listener's own component lets it read active media
                                // sessions, which works while the service is an enabled
                                // notification listener.
                                List<MediaController> mediaSessionList = ((MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE)).getActiveSessions(new ComponentName(NotifycationReceive.this, NotifycationReceive.class));
                                if (mediaSessionList.isEmpty() || !MainActivity.accessibilityGranted) {
                                    return;
                                }
                                // controlState is a one-element array so that all four button
                                // listeners share and can change the same flag. It starts true.
                                boolean[] controlState = new boolean[]{true};
                                int index = 0;
                                // Finds the session whose package matches the notification. With
                                // sessions from packages A and B, a notification from B gives
                                // index 1, and one from C falls back to 0.
                                while (true) {
                                    // fall back to the first session when no package matches
                                    if (index >= mediaSessionList.size()) {
                                        index = 0;
                                        break;
                                    }
                                    if (sbn.getPackageName().equals(mediaSessionList.get(index).getPackageName())) {
                                        break;
                                    }
                                    index++;
                                }
                                // Without a playback state the method returns before the old timer
                                // is cancelled or any button is rebound.
                                if (mediaSessionList.get(index).getPlaybackState() == null) {
                                    return;
                                }
                                // The previous ProgressTimer is cancelled and cleared so that at
                                // most one timer drives the seek bar.
                                CountDownTimer countDownTimer = LockScreen.timer;
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    LockScreen.timer = null;
                                }
                                // Icons 1 to 3 send action indexes 0, 1 and 2 to the chosen
                                // session. Icon 4 also receives the notification's action count
                                // (0 when it has no actions) and the notification itself.
                                ClickBinder.of(LockScreen.previousButton).setOnClick(new MediaControlListener(controlState, mediaSessionList, index, 0));
                                ClickBinder.of(LockScreen.playPauseButton).setOnClick(new MediaControlListener(controlState, mediaSessionList, index, 1));
                                ClickBinder.of(LockScreen.nextButton).setOnClick(new MediaControlListener(controlState, mediaSessionList, index, 2));
                                ClickBinder.of(LockScreen.stopButton).setOnClick(new MediaStopListener(controlState, mediaSessionList, index, sbn.getNotification().actions == null ? 0 : sbn.getNotification().actions.length, sbn));
                                PlaybackState playbackState = mediaSessionList.get(index).getPlaybackState();
                                Objects.requireNonNull(playbackState);
                                // The state code chooses the play/pause icon and whether the seek
                                // bar is shown, which in turn decides whether the block further
                                // down runs.
                                int state = playbackState.getState();
                                boolean isPlaying = true;
                                // isPlaying stays true only for playing and buffering, and only
                                // those start the timer below.
                                switch (state) {
                                    case PlaybackState.STATE_PAUSED:
                                        // For a paused session with exactly two actions the pause
                                        // icon is shown. Otherwise the play icon is shown and the
                                        // seek bar becomes visible. In both cases isPlaying ends
                                        // false.
                                        if (sbn.getNotification().actions != null && sbn.getNotification().actions.length == 2) {
                                            LockScreen.playPauseButton.setImageDrawable(LockScreen.playPauseButton.getContext().getDrawable(R.drawable.nkd_img_icon_pause));
                                        } else {
                                            LockScreen.playPauseButton.setImageDrawable(LockScreen.playPauseButton.getContext().getDrawable(R.drawable.nkd_img_icon_play));
                                            LockScreen.mediaSeekBar.setVisibility(View.VISIBLE);
                                            isPlaying = false;
                                        }
                                        isPlaying = false;
                                        break;
                                    // Playing and buffering show the pause icon and the current
                                    // position, which getPosition reports in milliseconds.
                                    case PlaybackState.STATE_PLAYING:
                                    case PlaybackState.STATE_BUFFERING:
                                        LockScreen.playPauseButton.setImageDrawable(LockScreen.playPauseButton.getContext().getDrawable(R.drawable.nkd_img_icon_pause));
                                        LockScreen.mediaPositionText.setText(s0_2.formatMediaTime(mediaSessionList.get(index).getPlaybackState().getPosition()));
                                        LockScreen.mediaSeekBar.setVisibility(View.VISIBLE);
                                        break;
                                    // Fast-forwarding shows the play icon and leaves the seek
                                    // bar's visibility as it was.
                                    case PlaybackState.STATE_FAST_FORWARDING:
                                        LockScreen.playPauseButton.setImageDrawable(LockScreen.playPauseButton.getContext().getDrawable(R.drawable.nkd_img_icon_play));
                                        isPlaying = false;
                                        break;
                                    // Any other state, such as stopped, hides the seek bar, so the
                                    // duration and timer block below is skipped.
                                    default:
                                        LockScreen.mediaSeekBar.setVisibility(View.GONE);
                                        isPlaying = false;
                                        break;
                                }
                                // The large icon is preferred over the small one. With neither,
                                // mediaAppIcon keeps its previous drawable.
                                if (null != sbn.getNotification().getLargeIcon()) {
                                    LockScreen.mediaAppIcon.setImageDrawable(sbn.getNotification().getLargeIcon().loadDrawable(LockScreen.mediaAppIcon.getContext()));
                                } else if (null != sbn.getNotification().getSmallIcon()) {
                                    LockScreen.mediaAppIcon.setImageDrawable(sbn.getNotification().getSmallIcon().loadDrawable(LockScreen.mediaAppIcon.getContext()));
                                }
                                // The seek bar is visible after playing, buffering or a paused
                                // session without exactly two actions. A paused two-action session
                                // keeps whatever visibility the bar had before.
                                if (LockScreen.mediaSeekBar.getVisibility() == View.VISIBLE) {
                                    // seekState starts false and is shared by the SeekBarListener
                                    // and the ProgressTimer. pos is a one-element holder the
                                    // listener can write into.
                                    boolean[] seekState = new boolean[]{false};
                                    double[] pos = new double[1];
                                    LockScreen.mediaSeekBar.setOnSeekBarChangeListener(new SeekBarListener(pos, seekState, mediaSessionList, index));
                                    MediaMetadata mediaMetadata = mediaSessionList.get(index).getMetadata();
                                    // No metadata yet, or a duration of 0, which is also what a
                                    // missing key reads as, skips the duration text, the seek-bar
                                    // range and the timer.
                                    if (mediaMetadata != null && mediaMetadata.getLong("android.media.metadata.DURATION") != 0) {
                                        long duration = mediaSessionList.get(index).getMetadata().getLong("android.media.metadata.DURATION");
                                        // Worked example: a duration of 3,725,000 ms gives 3725 s,
                                        // so h = 1, m = (3725 - 3600) / 60 = 2 and s = 3725 - 3600
                                        // - 120 = 5, which shows "1:02:05". A duration of 185,000
                                        // ms gives h = 0 and shows "03:05".
                                        long timeInSecond = duration / 1000;
                                        long h = timeInSecond / 3600;
                                        long m = (timeInSecond - (3600 * h)) / 60;
                                        long s = timeInSecond - (((h * 60) * 60) + (m * 60));
                                        String m2 = (m >= 10 ? m + "" : "0" + m) + ":" + (s >= 10 ? s + "" : "0" + s);
                                        if (h == 0) {
                                            LockScreen.mediaDurationText.setText(m2);
                                        } else {
                                            LockScreen.mediaDurationText.setText(h + ":" + m2);
                                        }
                                        // The seek bar's maximum and its progress are both in
                                        // whole seconds, so the thumb position matches the
                                        // duration text.
                                        LockScreen.mediaSeekBar.setMax((int) timeInSecond);
                                        LockScreen.mediaSeekBar.setProgress((int) mediaSessionList.get(index).getPlaybackState().getPosition() / 1000);
                                        // val is the remaining time in milliseconds. For example,
                                        // a duration of 185,000 and a position of 60,000 give
                                        // 125,000, which the timer receives along with the full
                                        // duration.
                                        int val = (int) (duration - mediaSessionList.get(index).getPlaybackState().getPosition());
                                        // Only the playing and buffering states start a new timer.
                                        // Any other state leaves LockScreen.timer null after the
                                        // cancel above.
                                        if (isPlaying) {
                                            LockScreen.mediaSeekBar.setVisibility(View.VISIBLE);
                                            LockScreen.timer = new ProgressTimer(val, duration, seekState).start();
                                        }
                                    }
                                }
                                // The media panel replaces the notification list while a media
                                // session is being shown.
                                LockScreen.emptyLayout.setVisibility(View.VISIBLE);
                                LockScreen.musicLayout.setVisibility(View.VISIBLE);
                                if (LockScreen.notificationLayout.getVisibility() == View.VISIBLE) {
                                    LockScreen.notificationLayout.setVisibility(View.GONE);
                                }
                                // updateViewLayout is called only while the overlay is on screen,
                                // because the window manager rejects updates for a view it has not
                                // added.
                                if (LockScreen.overlayView.isShown()) {
                                    LockScreen.windowManager.updateViewLayout(LockScreen.overlayView, LockScreen.overlayParams);
                                }
                                // mediaShown marks the media UI as active. It is cleared when
                                // the transport notification is removed.
                                LockScreen.mediaShown = true;
                                return;
                            case 2:
                                // A call notification on the "missedCall" channel is treated like
                                // an ordinary notification and does not touch the call panel.
                                if (sbn.getNotification().getChannelId().equals("missedCall")) {
                                    LockScreen.showNotification(sbn);
                                    return;
                                }
                                if (MainActivity.accessibilityGranted) {
                                    // The call notification is kept in callNotification.
                                    // lockTag becomes "call" only when the notification has
                                    // actions.
                                    LockScreen.callNotification = sbn;
                                    if (null != sbn.getNotification().actions) {
                                        LockScreen.lockTag = "call";
                                    }
                                    if (null != sbn.getNotification().getLargeIcon()) {
                                        LockScreen.callerIcon.setImageDrawable(sbn.getNotification().getLargeIcon().loadDrawable(LockScreen.callerIcon.getContext()));
                                        // The notification's accent colour is applied as a colour
                                        // filter over whichever icon was loaded.
                                        LockScreen.callerIcon.setColorFilter(sbn.getNotification().color);
                                    } else {
                                        if (null != sbn.getNotification().getSmallIcon()) {
                                            LockScreen.callerIcon.setImageDrawable(sbn.getNotification().getSmallIcon().loadDrawable(LockScreen.callerIcon.getContext()));
                                            LockScreen.callerIcon.setColorFilter(sbn.getNotification().color);
                                        }
                                    }
                                    // The title goes to callTitleText and the text to callText. A
                                    // missing extra leaves the previous text in place.
                                    if (null != sbn.getNotification().extras.get("android.title")) {
                                        LockScreen.callTitleText.setText(sbn.getNotification().extras.get("android.title").toString());
                                    }
                                    if (null != sbn.getNotification().extras.get("android.text")) {
                                        LockScreen.callText.setText(sbn.getNotification().extras.get("android.text").toString());
                                    }
                                    // The call panel takes the place of the PIN layout until the
                                    // call notification is removed.
                                    LockScreen.callLayout.setVisibility(View.VISIBLE);
                                    LockScreen.pinLayout.setVisibility(View.GONE);
                                    if (LockScreen.overlayView.isShown()) {
                                        LockScreen.windowManager.updateViewLayout(LockScreen.overlayView, LockScreen.overlayParams);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 3:
                                // "msg" and unrecognised categories both go to the regular
                                // notification list.
                                LockScreen.showNotification(sbn);
                                return;
                            default:
                                LockScreen.showNotification(sbn);
                                return;
                        }
                    } else {
                        LockScreen.showNotification(sbn);
                    }
                    return;
                } else {
                    LockScreen.showNotification(sbn);
                }
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // The removal path checks the same accessibility flag and package conditions as posting.
        if (MainActivity.accessibilityGranted) {
            if (null != sbn.getPackageName()) {
                // Only the first postedNotifications entry with the same key is removed.
                int index = 0;
                while (true) {
                    if (index >= MainActivity.postedNotifications.size()) {
                        break;
                    }
                    if (MainActivity.postedNotifications.get(index).getKey().equals(sbn.getKey())) {
                        MainActivity.postedNotifications.remove(index);
                        break;
                    }
                    index++;
                }
                // The same category-to-code mapping as in onNotificationPosted decides how each
                // removal undoes its panel.
                if (!sbn.getPackageName().contains("systemui")) {
                    if (sbn.getNotification().category != null) {
                        String category = sbn.getNotification().category;
                        byte categoryType;
                        switch (category) {
                            case "call":
                                categoryType = 2;
                                break;
                            case "msg":
                                categoryType = 3;
                                break;
                            case "transport":
                                categoryType = 1;
                                break;
                            case "service":
                                categoryType = 0;
                                break;
                            default:
                                categoryType = -1;
                                break;
                        }
                        switch (categoryType) {
                            case 0:
                                // Removing a "service" notification changes no view, matching the
                                // posting path, which shows none.
                                return;
                            case 1:
                                // Reverses the media posting path: the notification list comes
                                // back, the media panels are hidden and mediaShown is cleared.
                                LockScreen.notificationLayout.setVisibility(View.VISIBLE);
                                LockScreen.emptyLayout.setVisibility(View.GONE);
                                LockScreen.musicLayout.setVisibility(View.GONE);
                                LockScreen.mediaShown = false;
                                CountDownTimer countDownTimer2 = LockScreen.timer;
                                if (countDownTimer2 != null) {
                                    // The timer is cancelled, but LockScreen.timer keeps the
                                    // reference. The next media post cancels it again before
                                    // replacing it.
                                    countDownTimer2.cancel();
                                }
                                if (LockScreen.overlayView.isShown()) {
                                    LockScreen.windowManager.updateViewLayout(LockScreen.overlayView, LockScreen.overlayParams);
                                }
                                return;
                            case 2:
                                // Unlike posting, a missed call that is removed also runs the
                                // call-panel reset below after it leaves the notification list.
                                if (sbn.getNotification().getChannelId().equals("missedCall")) {
                                    LockScreen.removeNotification(sbn);
                                }
                                if (MainActivity.accessibilityGranted) {
                                    LockScreen.callLayout.setVisibility(View.GONE);
                                    LockScreen.pinLayout.setVisibility(View.VISIBLE);
                                    // The "lock" value replaces the "call" tag that posting a call
                                    // with actions may have set, and the PIN layout is shown
                                    // again.
                                    LockScreen.lockTag = "lock";
                                    if (LockScreen.overlayView.isShown()) {
                                        LockScreen.windowManager.updateViewLayout(LockScreen.overlayView, LockScreen.overlayParams);
                                    }
                                }
                                return;
                            case 3:
                                // "msg" and unrecognised categories are removed from the
                                // notification list, mirroring showNotification on post.
                                LockScreen.removeNotification(sbn);
                                return;
                            default:
                                LockScreen.removeNotification(sbn);
                                return;
                        }
                    } else {
                        // Notifications without a category and packages containing "systemui" both
                        // end in removeNotification, as they were shown through showNotification.
                        LockScreen.removeNotification(sbn);
                    }
                    return;
                }
                LockScreen.removeNotification(sbn);
            }
        }
    }
}
