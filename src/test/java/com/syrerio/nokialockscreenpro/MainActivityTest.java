/*
 * Drives MainActivity under Robolectric and checks what it shows and starts at each stage of
 * setup: the access checklist, then the setup view with its battery and Bluetooth requests, the
 * lock toggle, first run and ads. Each test begins from Host.freshProcess, launches through Host,
 * and reads results from view visibility, shared preferences, started intents, permission requests
 * and dialogs through Robolectric shadows. Most checks follow a pause/resume cycle or a delivered
 * activity result, because the tests expect the screen to change at those points and not before.
 * grantBoth puts a test straight past the checklist, and the private asserts name the failing view
 * by its resource entry name.
 */
package com.syrerio.nokialockscreenpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.BannerView;
import app.nativead.parcel.FullScreenAd;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;
import consent.ConsentInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The setup screen's jobs, each from MainActivity started by the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The runtime permission that the setup view asks for with request code 102, once the battery
     * exemption is held. grantBoth grants it so that no request is made.
     */
    private static final String BT = "android.permission.BLUETOOTH_CONNECT";

    @Before
    public void setUp() {
        // Runs before every test, so that state checked here, such as "start" and version_code,
        // starts the same in each one. laterLaunchSkipsFirstRun depends on this to see first run
        // only on the first of its two launches.
        Host.freshProcess();
    }

    // The checklist, then the setup view with the battery and Bluetooth requests.
    @Test
    public void checklistThenSetupView() {
        ActivityController<MainActivity> c = Host.launch();
        MainActivity a = c.get();
        assertTrue(a.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertVisible(a, R.id.mainLayout, R.id.notifilistern, R.id.accesslayout);
        assertGone(a, R.id.setupview);
        // The -1 default would mean the value was never written. A launch with nothing granted
        // stores 1, which toggleFlipsStart shows goes with the lock-off status.
        assertEquals(1, Host.prefs().getInt("start", -1));

        Host.enableListener();
        // The resume makes the activity recheck the listener access. Only the listener row hides:
        // the accessibility row and the checklist stay until that access is granted as well.
        c.pause().resume();
        assertGone(a, R.id.notifilistern, R.id.setupview);
        assertVisible(a, R.id.mainLayout, R.id.accesslayout);

        Host.enableAccessibility();
        // Clears earlier starts so that the getNextStartedActivity below returns the battery
        // request from this resume and not an older one.
        shadowOf(Host.app()).clearNextStartedActivities();
        c.pause().resume();
        assertVisible(a, R.id.setupview);
        assertGone(a, R.id.mainLayout);
        assertBatteryRequest(shadowOf(a).getNextStartedActivity());
        c.pause().resume(); // still not exempt: asked again
        assertBatteryRequest(shadowOf(a).getNextStartedActivity());

        // The exemption is set on the activity's PowerManager shadow. From the next resume on, the
        // battery request is no longer the started activity, and BLUETOOTH_CONNECT is requested
        // instead.
        shadowOf((PowerManager) a.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(a.getPackageName(), true);
        c.pause().resume();
        assertNotEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(a).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(BT, request.requestedPermissions[0]);
    }

    // The rows open the listener settings and, after confirmation, the accessibility settings.
    @Test
    public void rowsOpenTheSystemScreens() {
        MainActivity a = Host.launch().get();
        a.findViewById(R.id.notifilistern).performClick();
        // The listener row starts its settings screen for a result with request code 1084.
        // returnRechecksOnlyThatRow delivers a result for this same intent.
        IntentForResult listener = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", listener.intent.getAction());
        assertEquals(1084, listener.requestCode);

        a.findViewById(R.id.accesslayout).performClick();
        // The accessibility row does not open settings directly. It shows a confirmation dialog
        // whose title, message and both button labels come from string resources.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.accessibility_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(a.getString(R.string.accessibility_dialog_message), shadowOf(dialog).getMessage().toString());
        assertEquals(a.getString(R.string.accessibility_dialog_open), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(a.getString(R.string.accessibility_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog pass on the positive click, so the dialog is dismissed and the
        // accessibility settings start for a result with code 12323.
        Host.idle();
        assertFalse(dialog.isShowing());
        IntentForResult access = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", access.intent.getAction());
        assertEquals(12323, access.requestCode);
    }

    // With LockScreen connected the toggle flips "start" with its status text and icon.
    @Test
    public void toggleFlipsStart() {
        // The toggle needs all grants and a connected LockScreen. toggleNeedsLockScreen shows that
        // the same click writes nothing without the connection.
        grantBoth();
        Host.connectLockScreen();
        ActivityController<MainActivity> c = Host.launch();
        MainActivity a = c.get();
        assertStatus(a, R.string.status_lock_off, R.drawable.icon_lock_off);

        // Each click flips "start" between 1 and 0: starting from 1 (lock off), one click stores 0
        // and shows the lock-on text and icon, and a second click stores 1 again.
        a.findViewById(R.id.settinglayout).performClick();
        assertEquals(0, Host.prefs().getInt("start", -1));
        assertStatus(a, R.string.status_lock_on, R.drawable.icon_lock_on);
        a.findViewById(R.id.settinglayout).performClick();
        assertEquals(1, Host.prefs().getInt("start", -1));
        assertStatus(a, R.string.status_lock_off, R.drawable.icon_lock_off);

        // Writing "start" directly and then resuming shows that the status is read back from
        // preferences on resume, not only set by the click.
        Host.prefs().edit().putInt("start", 0).commit();
        c.pause().resume();
        assertStatus(a, R.string.status_lock_on, R.drawable.icon_lock_on);
    }

    // A fresh install shows first run; the help text switches to the advanced view.
    @Test
    public void firstRun() {
        MainActivity a = Host.launch().get();
        assertVisible(a, R.id.firstRun);
        assertGone(a, R.id.advancedView);
        // The first launch writes version_code 1 to MyPrefsFile. A second launch in the same test
        // then opens on the advanced view.
        assertEquals(1, a.getSharedPreferences("MyPrefsFile", 0).getInt("version_code", -1));

        a.findViewById(R.id.helpTextView).performClick();
        assertGone(a, R.id.firstRun);
        assertVisible(a, R.id.advancedView);
    }

    // The batlayout entry opens the settings screen.
    @Test
    public void opensSettings() {
        grantBoth();
        Host.connectLockScreen();
        MainActivity a = Host.launch().get();
        a.findViewById(R.id.batlayout).performClick();
        assertStarted(SettingActivity.class, shadowOf(a).getNextStartedActivity());
    }

    // Consent, one ads start, a banner as wide as its container, an interstitial per resume
    // shown on a tap, with the tapped action run when it closes.
    @Test
    public void adsAfterConsent() {
        grantBoth();
        ActivityController<MainActivity> c = Host.launch();
        MainActivity a = c.get();
        // Idling the main looper lets the queued consent and ad work finish before anything is
        // checked.
        Host.idle();
        assertTrue(((ConsentInfo) a.consentManager.delegate).canRequestAds());
        assertFalse(a.consentManager.isPrivacyOptionsRequired());
        // The ads start once; the later requestLayout must not start a second banner load.
        assertTrue(a.adsStarted.get());

        FrameLayout frame = a.findViewById(R.id.ad_view_container);
        assertEquals(1, frame.getChildCount());
        BannerView banner = (BannerView) frame.getChildAt(0);
        assertSame(a.adView, banner);
        float density = a.getResources().getDisplayMetrics().density;
        // The expected banner width is the container width in dp, falling back to the screen width
        // while the frame has not been laid out. For example, 1080 px at density 2.625 gives (int)
        // 411.43, so 411.
        int widthPx = frame.getWidth() > 0 ? frame.getWidth() : a.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (widthPx / density), banner.adSize.width);
        frame.requestLayout(); // a later layout does not load a second banner
        Host.idle();
        assertSame(banner, frame.getChildAt(0));

        FullScreenAd first = a.interstitialAd;
        assertNotNull(first);
        // Each resume loads a new interstitial, so the instance after the cycle is never the one
        // from launch.
        c.pause().resume();
        assertNotNull(a.interstitialAd);
        assertNotSame(first, a.interstitialAd);

        // A tap with an interstitial ready shows it first. Once it closes, the field is null and
        // the tapped action (opening SettingActivity) runs.
        a.findViewById(R.id.batlayout).performClick();
        assertNull(a.interstitialAd); // shown and closed
        assertEquals(0, banner.getChildCount()); // the banner is destroyed before the ad shows
        assertStarted(SettingActivity.class, shadowOf(a).getNextStartedActivity());
    }

    // A pro user gets no banner and no interstitial, and a tap acts at once.
    @Test
    public void proUserGetsNoAds() {
        grantBoth();
        // The pro flag is written before launch, so neither the banner nor the interstitial is
        // ever created and the tap acts at once.
        Host.prefs().edit().putBoolean("pro", true).commit();
        ActivityController<MainActivity> c = Host.launch();
        MainActivity a = c.get();
        Host.idle();
        c.pause().resume();
        assertNull(a.adView);
        assertEquals(0, ((FrameLayout) a.findViewById(R.id.ad_view_container)).getChildCount());
        assertNull(a.interstitialAd);
        a.findViewById(R.id.batlayout).performClick();
        assertStarted(SettingActivity.class, shadowOf(a).getNextStartedActivity());
    }

    // A return from one system screen rechecks only its own row.
    @Test
    public void returnRechecksOnlyThatRow() {
        MainActivity a = Host.launch().get();
        a.findViewById(R.id.notifilistern).performClick();
        Intent listenerSettings = shadowOf(a).getNextStartedActivityForResult().intent;
        // Both accesses are enabled before the result comes back, yet only the listener row hides.
        // The accessibility row stays visible until its own result arrives, even though
        // RESULT_CANCELED is passed both times.
        Host.enableListener();
        Host.enableAccessibility();
        shadowOf(a).receiveResult(listenerSettings, Activity.RESULT_CANCELED, null);
        assertGone(a, R.id.notifilistern);
        assertVisible(a, R.id.accesslayout, R.id.mainLayout);

        a.findViewById(R.id.accesslayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(); // the dialog hands the click on through its handler
        Intent accessSettings = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(accessSettings, Activity.RESULT_CANCELED, null);
        assertGone(a, R.id.accesslayout);
    }

    // Exempt and already granted: neither request is made.
    @Test
    public void nothingAskedOnceGranted() {
        grantBoth();
        MainActivity a = Host.launch().get();
        assertVisible(a, R.id.setupview);
        // With everything granted, the resume neither requests the permission nor starts the
        // battery request.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // "No" closes the dialog and opens nothing.
    @Test
    public void noClosesTheDialog() {
        MainActivity a = Host.launch().get();
        a.findViewById(R.id.accesslayout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // While LockScreen is not connected the toggle changes nothing.
    @Test
    public void toggleNeedsLockScreen() {
        grantBoth();
        MainActivity a = Host.launch().get();
        a.findViewById(R.id.settinglayout).performClick();
        // -1 is the getInt default: with LockScreen not connected, the click left "start"
        // unwritten and the status unchanged.
        assertEquals(-1, Host.prefs().getInt("start", -1));
        assertStatus(a, R.string.status_lock_off, R.drawable.icon_lock_off);
    }

    // A later launch does not bring first run back.
    @Test
    public void laterLaunchSkipsFirstRun() {
        // This first launch only records that first run has happened; its activity is not used
        // again.
        Host.launch();
        MainActivity later = Host.launch().get();
        assertGone(later, R.id.firstRun);
        assertVisible(later, R.id.advancedView);
    }

    /** Both accesses, the battery exemption and BLUETOOTH_CONNECT granted: no request opens on resume. */
    private static void grantBoth() {
        Host.enableListener();
        Host.enableAccessibility();
        // The exemption and the permission are set on the application's services, before any
        // activity exists.
        shadowOf((PowerManager) Host.app().getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(Host.app().getPackageName(), true);
        shadowOf(Host.app()).grantPermissions(BT);
    }

    private static void assertBatteryRequest(Intent intent) {
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", intent.getAction());
        // The request must name this package as a package: data URI.
        assertEquals("package:" + Host.app().getPackageName(), intent.getDataString());
    }

    private static void assertStarted(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    private static void assertStatus(MainActivity a, int text, int icon) {
        assertEquals(a.getString(text), ((TextView) a.findViewById(R.id.statusText)).getText().toString());
        ImageView view = a.findViewById(R.id.statusIcon);
        // The icon is compared by the resource id it was created from, because Drawable instances
        // are not compared by resource.
        assertEquals(icon, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void assertVisible(Activity a, int... ids) {
        for (int id : ids) {
            // The resource entry name is the assertion message, so a failure names the view that
            // had the wrong visibility.
            assertEquals(a.getResources().getResourceEntryName(id), View.VISIBLE, a.findViewById(id).getVisibility());
        }
    }

    private static void assertGone(Activity a, int... ids) {
        for (int id : ids) {
            assertEquals(a.getResources().getResourceEntryName(id), View.GONE, a.findViewById(id).getVisibility());
        }
    }
}
