/*
 * Feeds StatusBarNotifications straight into the NotifycationReceive returned by
 * Host.connectListener and checks the outcome on LockScreen.overlayView and in MainActivity's
 * static notification lists. setUp connects LockScreen, then the listener, then registers an
 * active media session for com.player whose binder records every transport command into
 * sessionCalls. Notification actions are PendingIntent broadcasts named after the action, and
 * fired reads their action names back in order. advance runs the main looper forward by whole
 * seconds, which drives the playback timer and the 10-second banner timeout.
 */
package com.syrerio.nokialockscreenpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.nokialockscreenpro.Receive.NotifycationReceive;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Notifications, calls and media mirrored onto the lock screen by NotifycationReceive. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationsTest.SessionList.class)
public class NotificationsTest {
    /** The system hands each caller its own list of active sessions (the shadow's is immutable). */
    @Implements(MediaSessionManager.class)
    public static class SessionList extends ShadowMediaSessionManager {
        @Implementation
        @Override
        protected List<MediaController> getActiveSessions(ComponentName listener) {
            // A fresh copy on each call also means that changes made by the code under test never
            // alter the controllers registered in the shadow.
            return new ArrayList<>(super.getActiveSessions(listener));
        }
    }

    /**
     * The listener under test, created again for each test by Host.connectListener.
     */
    private NotifycationReceive listener;
    private MediaController controller;
    /**
     * The session commands in call order, with seekTo followed by its target in milliseconds, for
     * example "seekTo120000".
     */
    private final List<String> sessionCalls = new ArrayList<>();

    @Before
    public void setUp() {
        Host.freshProcess();
        Host.connectLockScreen();
        listener = Host.connectListener();
        // Registered before any post, so a transport notification from com.player finds this
        // session among the active ones.
        controller = activeSession();
    }

    // ---- notifications, calls and media ----

    @Test
    public void notificationShowsOnBannerAndList() {
        post(sbn("com.chat", 1, null, note("msg").setContentText("Hi there")));
        assertEquals(View.VISIBLE, view(R.id.notificationLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.emptyLayout).getVisibility());
        assertEquals("Hi there", text(R.id.notificationText));
        // This notification has no category and only a title, and it joins the com.chat row.
        post(sbn("com.chat", 2, null, note(null).setContentTitle("Only a title")));
        post(sbn("com.mail", 3, null, note("email").setContentText("Mail")));
        assertEquals("Mail", text(R.id.notificationText));
        // Three posts from two packages give two rows, grouped by package. The com.chat row shows
        // the count 2, and com.mail's single notification hides its count.
        assertEquals(2, list().getChildCount());
        assertEquals("2", rowCount(0).getText().toString());
        assertEquals(View.VISIBLE, rowCount(0).getVisibility());
        assertEquals(View.GONE, rowCount(1).getVisibility());
    }

    @Test
    public void callSwapsPinPadForCallView() {
        // A "call" notification replaces the pin pad (layout2) with the call view (layout1),
        // reusing dayName, date1 and wallpapper for the title, the text and the small icon.
        post(call("incoming"));
        assertEquals(View.VISIBLE, view(R.id.layout1).getVisibility());
        assertEquals(View.GONE, view(R.id.layout2).getVisibility());
        assertEquals("Alice", text(R.id.dayName));
        assertEquals("Incoming call", text(R.id.date1));
        assertEquals(R.drawable.icon_phone_signal, resId(R.id.wallpapper));
        // The actions were added as DECLINE then ANSWER. contacts fires the second action and
        // settings the first, which aCallWithOneActionFiresItFromTheEndButtonOnly confirms with a
        // single action.
        view(R.id.contacts).performClick();
        assertEquals(List.of("ANSWER"), fired());
        view(R.id.settings).performClick();
        assertEquals(List.of("ANSWER", "DECLINE"), fired());
    }

    @Test
    public void mediaSessionShowsPlayerAndTimerMovesIt() {
        // The playing session plus a transport notification shows the player and leaves the banner
        // hidden.
        post(media(PlaybackState.STATE_PLAYING));
        assertEquals(View.VISIBLE, view(R.id.musicLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.notificationLayout).getVisibility());
        assertEquals(R.drawable.nkd_img_icon_pause, resId(R.id.shortcut2));
        assertEquals(R.drawable.icon_call_answer, resId(R.id.shortcut5));
        // The times come from the session: "04:05" is the 245 s duration and "01:00" the 60 s
        // position, and the bar uses the same seconds as its max and progress.
        assertEquals("04:05", text(R.id.percentText));
        assertEquals("01:00", text(R.id.volumeText));
        assertEquals(245, bar().getMax());
        assertEquals(60, bar().getProgress());
        // While playing, one second of looper time moves the text and the bar forward by one
        // second.
        advance(1);
        assertEquals("01:01", text(R.id.volumeText));
        assertEquals(61, bar().getProgress());
    }

    // ---- rules, branches and error paths ----

    @Test
    public void filteredNotificationsAreIgnoredButSystemUiIsShown() {
        // Each post is dropped by a different rule: the tag "sync_server_1", the group
        // "ranker_group", and the category "service". Nothing reaches either static list, and the
        // banner falls back to the no_notifications string.
        post(sbn("com.chat", 1, "sync_server_1", note("msg").setContentText("tagged")));
        post(sbn("com.chat", 2, null, note("msg").setGroup("ranker_group").setContentText("grouped")));
        post(sbn("com.chat", 3, null, note("service").setContentText("service")));
        assertTrue(MainActivity.listedNotifications.isEmpty());
        assertTrue(MainActivity.postedNotifications.isEmpty());
        assertEquals(0, list().getChildCount());
        assertEquals(Host.app().getString(R.string.no_notifications), text(R.id.notificationText));
        // systemui bypasses category routing: its "service" notification is listed
        post(sbn("com.android.systemui", 4, null, note("service").setContentText("USB debugging")));
        assertEquals("USB debugging", text(R.id.notificationText));
        assertEquals(1, list().getChildCount());
    }

    @Test
    public void removalDropsCountRowAndBanner() {
        StatusBarNotification first = sbn("com.chat", 1, null, note("msg").setContentText("one"));
        StatusBarNotification second = sbn("com.chat", 2, null, note("msg").setContentText("two"));
        StatusBarNotification mail = sbn("com.mail", 3, null, note(null).setContentText("mail"));
        post(first);
        post(second);
        post(mail);
        assertEquals("2", rowCount(0).getText().toString());
        // the chat row stands for the first one: removing the second only drops the count
        listener.onNotificationRemoved(second);
        assertEquals(2, list().getChildCount());
        // With one chat notification left, the row hides its count but stays.
        assertEquals(View.GONE, rowCount(0).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.notificationLayout).getVisibility());
        // the banner shows the mail: removing it hides the banner and drops its row
        listener.onNotificationRemoved(mail);
        assertEquals(View.GONE, view(R.id.notificationLayout).getVisibility());
        assertEquals(1, list().getChildCount());
        // Removing the last notification of a package drops its row, and postedNotifications ends
        // empty.
        listener.onNotificationRemoved(first);
        assertEquals(0, list().getChildCount());
        assertTrue(MainActivity.postedNotifications.isEmpty());
    }

    @Test
    public void removalSwapsBackAndButtonsOnlyToast_missedCallIsListed() {
        StatusBarNotification call = call("incoming");
        post(call);
        // Removing the active call switches back to the pin pad. From then on both buttons only
        // toast their names and fire no action.
        listener.onNotificationRemoved(call);
        assertEquals(View.GONE, view(R.id.layout1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layout2).getVisibility());
        view(R.id.contacts).performClick();
        assertEquals("btn_call", ShadowToast.getTextOfLatestToast());
        view(R.id.settings).performClick();
        assertEquals("btn_end_call", ShadowToast.getTextOfLatestToast());
        assertTrue(fired().isEmpty());

        // Same "call" category but on the missedCall channel: it is listed and bannered like an
        // ordinary notification, and the call view stays hidden.
        StatusBarNotification missed = call("missedCall");
        post(missed);
        assertEquals(View.GONE, view(R.id.layout1).getVisibility());
        assertEquals("Incoming call", text(R.id.notificationText));
        assertEquals(1, list().getChildCount());
        listener.onNotificationRemoved(missed);
        assertEquals(0, list().getChildCount());
        assertEquals(View.GONE, view(R.id.notificationLayout).getVisibility());
    }

    @Test
    public void aCallWithOneActionFiresItFromTheEndButtonOnly() {
        // With only one action, contacts has no second action to fire, so HANG_UP fires only from
        // settings.
        post(sbn("com.phone", 8, null, note("call").addAction(action("HANG_UP"))));
        view(R.id.contacts).performClick();
        assertTrue(fired().isEmpty());
        view(R.id.settings).performClick();
        assertEquals(List.of("HANG_UP"), fired());
    }

    @Test
    public void controlsDriveTheSessionAndStopFiresClose() {
        // the player reposts its notification after each command, which re-arms the buttons
        post(media(PlaybackState.STATE_PLAYING));
        // shortcut1 sends previous; shortcut3 then sends nothing until the notification is posted
        // again.
        view(R.id.shortcut1).performClick();
        view(R.id.shortcut3).performClick(); // ignored until the repost
        post(media(PlaybackState.STATE_PLAYING));
        view(R.id.shortcut2).performClick();
        // The paused state is set on the controller before the repost, so shortcut2 shows the play
        // icon and the timer stops.
        shadowOf(controller).setPlaybackState(state(PlaybackState.STATE_PAUSED));
        post(media(PlaybackState.STATE_PAUSED));
        assertEquals(R.drawable.nkd_img_icon_play, resId(R.id.shortcut2));
        advance(3); // paused: no timer
        assertEquals("01:00", text(R.id.volumeText));
        view(R.id.shortcut2).performClick();
        post(media(PlaybackState.STATE_PLAYING));
        view(R.id.shortcut3).performClick();
        post(media(PlaybackState.STATE_PLAYING));
        // stop goes to the session and also fires the notification's CLOSE action. The other
        // commands go only to the session, which is why fired holds CLOSE alone.
        view(R.id.shortcut4).performClick();
        assertEquals(List.of("previous", "pause", "play", "next", "stop"), sessionCalls);
        assertEquals(List.of("CLOSE"), fired());
    }

    @Test
    public void draggingPausesAndReleaseSeeks() {
        post(media(PlaybackState.STATE_PLAYING));
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar()).getOnSeekBarChangeListener();
        // Starting the drag sends pause. The controller's state here is still playing, so the
        // timer keeps counting.
        drag.onStartTrackingTouch(bar());
        bar().setProgress(120);
        drag.onProgressChanged(bar(), 120, true);
        advance(2); // the timer moves the text but leaves the dragged bar alone
        assertEquals("01:02", text(R.id.volumeText));
        assertEquals(120, bar().getProgress());
        // Release seeks to the bar's progress in seconds times 1000: 120 gives 120000 ms.
        drag.onStopTrackingTouch(bar());
        assertEquals(List.of("pause", "seekTo120000"), sessionCalls);
    }

    @Test
    public void touchWithoutMovingSeeksToWhereTheThumbIs() {
        post(media(PlaybackState.STATE_PLAYING));
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar()).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar());
        // With no movement the bar is still at 60, so the release seeks to 60000 ms after the
        // pause.
        drag.onStopTrackingTouch(bar());
        assertEquals(List.of("pause", "seekTo60000"), sessionCalls);
    }

    @Test
    public void noActionsNoMetadataOrNoStateStillShowAndPlay() {
        // With no metadata there is no duration, yet the bare notification, which has no actions,
        // still shows the player.
        shadowOf(controller).setMetadata(null);
        StatusBarNotification bare = sbn("com.player", 9, null, note("transport"));
        post(bare);
        assertEquals(View.VISIBLE, view(R.id.musicLayout).getVisibility());
        shadowOf(controller).setPlaybackState(state(PlaybackState.STATE_PAUSED));
        post(bare);
        assertEquals(R.drawable.nkd_img_icon_play, resId(R.id.shortcut2));
        shadowOf(controller).setPlaybackState(null);
        // With no playback state, shortcut2 sends play.
        view(R.id.shortcut2).performClick();
        assertEquals(List.of("play"), sessionCalls);
    }

    @Test
    public void removalRestoresListStopsTimer_bannerYieldsToPlayerAfter10s() {
        post(media(PlaybackState.STATE_PLAYING));
        // a message shows its banner over the player, which returns after 10 s
        post(sbn("com.chat", 1, null, note("msg").setContentText("Hi")));
        assertEquals(View.VISIBLE, view(R.id.notificationLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.emptyLayout).getVisibility());
        advance(10);
        assertEquals(View.GONE, view(R.id.notificationLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.emptyLayout).getVisibility());
        // Saved to prove that the timer stops once the player is removed.
        String position = text(R.id.volumeText);

        // A freshly built notification with the same package and id is enough for the removal to
        // match the one posted earlier. The banner comes back, and the player and mediaShown are
        // cleared.
        listener.onNotificationRemoved(media(PlaybackState.STATE_PLAYING));
        assertEquals(View.VISIBLE, view(R.id.notificationLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.musicLayout).getVisibility());
        assertFalse(LockScreen.mediaShown);
        advance(5);
        // Five seconds later the position text has not moved, so the timer stopped with the
        // player.
        assertEquals(position, text(R.id.volumeText));
    }

    // ---- helpers ----

    private void post(StatusBarNotification sbn) {
        listener.onNotificationPosted(sbn);
    }

    private static Notification.Builder note(String category) {
        // Channel "chat" is used for every plain notification; a null category leaves the category
        // unset.
        return new Notification.Builder(Host.app(), "chat")
                .setSmallIcon(R.drawable.icon_notification).setCategory(category);
    }

    private static StatusBarNotification sbn(String pkg, int id, String tag, Notification.Builder note) {
        // Uid 10123 is the same uid given to the session token in activeSession. The post time is
        // 1000 ms times the id, so higher ids are newer.
        return new StatusBarNotification(pkg, pkg, id, tag, 10123, 0, note.build(),
                Process.myUserHandle(), null, 1000L * id);
    }

    private static Notification.Action action(String name) {
        // The request code is the name's hash, so each action name gets its own PendingIntent, and
        // its broadcast action is the name that fired reads back.
        PendingIntent pi = PendingIntent.getBroadcast(Host.app(), name.hashCode(), new Intent(name),
                PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(
                Icon.createWithResource(Host.app(), R.drawable.icon_app), name, pi).build();
    }

    private static StatusBarNotification call(String channel) {
        // Both call variants post from com.phone with id 7 and differ only in channel.
        Notification.Builder b = new Notification.Builder(Host.app(), channel)
                .setSmallIcon(R.drawable.icon_phone_signal).setCategory("call")
                .setContentTitle("Alice").setContentText("Incoming call")
                .addAction(action("DECLINE")).addAction(action("ANSWER"));
        return sbn("com.phone", 7, null, b);
    }

    private static StatusBarNotification media(int playbackState) {
        // The second action follows the state, PAUSE while playing and PLAY otherwise, as a
        // player's notification would.
        Notification.Builder b = new Notification.Builder(Host.app(), "player")
                .setSmallIcon(R.drawable.icon_call_answer).setCategory("transport")
                .addAction(action("PREV")).addAction(action(playbackState == PlaybackState.STATE_PLAYING ? "PAUSE" : "PLAY"))
                .addAction(action("NEXT")).addAction(action("CLOSE"));
        return sbn("com.player", 9, null, b);
    }

    private static PlaybackState state(int state) {
        // Position 60 s at normal speed.
        return new PlaybackState.Builder().setState(state, 60_000L, 1f).build();
    }

    /**
     * com.player's active session at 60 s of 245 s. Its commands are recorded in sessionCalls by
     * the session binder the controller sends them to (a real MediaSession's binder is a no-op
     * proxy under Robolectric, so its callback never hears them).
     */
    private MediaController activeSession() {
        // The binder answers hashCode and equals by identity so the token can be hashed and
        // compared. toString and asBinder are not recorded; every other call is, with seekTo
        // taking its position from args[1].
        ISessionController binder = (ISessionController) Proxy.newProxyInstance(
                ISessionController.class.getClassLoader(), new Class<?>[] {ISessionController.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (name.equals("equals")) {
                        return proxy == args[0];
                    } else if (!name.equals("toString") && !name.equals("asBinder")) {
                        sessionCalls.add(name.equals("seekTo") ? name + args[1] : name);
                    }
                    return null;
                });
        MediaController session = new MediaController(Host.app(), new MediaSession.Token(10123, binder));
        // The package matches the one media() posts from.
        shadowOf(session).setPackageName("com.player");
        shadowOf(session).setPlaybackState(state(PlaybackState.STATE_PLAYING));
        shadowOf(session).setMetadata(new MediaMetadata.Builder()
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 245_000L).build());
        shadowOf((MediaSessionManager) Host.app().getSystemService(Context.MEDIA_SESSION_SERVICE))
                .addController(session);
        return session;
    }

    private static View view(int id) {
        return LockScreen.overlayView.findViewById(id);
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static RecyclerView list() {
        return (RecyclerView) view(R.id.notificationsList);
    }

    private static TextView rowCount(int row) {
        // The count is shown in the row's title view.
        return list().getChildAt(row).findViewById(R.id.title);
    }

    private static SeekBar bar() {
        return (SeekBar) view(R.id.volume);
    }

    private static int resId(int imageViewId) {
        return shadowOf(((ImageView) view(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> fired() {
        List<String> actions = new ArrayList<>();
        // Every broadcast sent since the fresh process, in order.
        for (Intent intent : shadowOf(Host.app()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    private static void advance(int seconds) {
        // Runs the main-looper tasks that fall due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
