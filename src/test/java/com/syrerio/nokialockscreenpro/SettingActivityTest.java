/*
 * Exercises SettingActivity's jobs after the app has started and LockScreen has connected. The
 * jobs covered are renaming, setting and clearing the lock code, colour swatches, background photo
 * picking with its permission, store and launcher links, and ads. Results are read from three
 * places. DatabaseHelper and the "choiceColor" and "pro" preferences hold what was stored,
 * MainActivity and SettingActivity statics hold shared state, and LockScreen.overlayView shows
 * what the lock screen now displays. open() must run after Host.freshProcess and in its fixed
 * order, because the overlay exists only once LockScreen has connected. click idles after every
 * tap, so effects posted by a handler are visible to the next assertion.
 */
package com.syrerio.nokialockscreenpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextClock;
import android.widget.TextView;

import ads.BannerView;

import app.billing.DatabaseHelper;

import com.syrerio.nokialockscreenpro.Service.LockScreen;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

import consent.ConsentInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings screen jobs, opened once LockScreen has connected. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The toast after a photo is picked is matched as a literal text, not through a string
     * resource.
     */
    private static final String PHOTO_TOAST = "Hình nền đã thay đổi";

    @Before
    public void setUp() {
        Host.freshProcess();
    }

    /** The app's start up to a connected LockScreen, then the settings screen. */
    private static ActivityController<SettingActivity> open() {
        Host.launch();
        Host.enableListener();
        Host.enableAccessibility();
        Host.connectLockScreen();
        // setup drives the activity through create, start and resume, so its ads and views are
        // ready when the test gets it.
        return Robolectric.buildActivity(SettingActivity.class).setup();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.idle();
    }

    private static View overlay(int id) {
        // Reads the connected overlay through LockScreen's static view, so it only works after
        // connectLockScreen.
        return LockScreen.overlayView.findViewById(id);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable d) {
        // Compares drawables by the resource they were inflated from, since colours and shapes
        // cannot be compared directly.
        return shadowOf(d).getCreatedFromResId();
    }

    private static DatabaseHelper db() {
        // A new helper for each read takes the value from the database rather than from the
        // activity's fields.
        return new DatabaseHelper(Host.app());
    }

    /** Status background and clock in the colour, pin background in the border, as applyTheme paints. */
    private static void assertOverlay(int color, int border) {
        // getColor turns the colour resource into the packed int that ColorDrawable and TextClock
        // report.
        int c = Host.app().getColor(color);
        assertEquals(c, ((ColorDrawable) overlay(R.id.status).getBackground()).getColor());
        assertEquals(c, ((TextClock) overlay(R.id.watch)).getCurrentTextColor());
        assertEquals(border, resId(overlay(R.id.pin).getBackground()));
    }

    /** Opens the code dialog with a switch tap, types the entries and taps save. */
    private static Dialog codeDialog(SettingActivity a, String code, String confirm) {
        click(a, R.id.switchPass);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.passNew)).setText(code);
        ((EditText) d.findViewById(R.id.passConfirm)).setText(confirm);
        // Save is tapped without idling, so the code checks in the dialog's handler have already
        // run when this returns.
        d.findViewById(R.id.savePass).performClick();
        return d;
    }

    @Test
    public void renameStoresNameAndShowsItOnLockScreen() {
        SettingActivity a = open().get();
        ((EditText) a.findViewById(R.id.passField)).setText("Anna");
        click(a, R.id.buttonRename);
        assertEquals("Anna", db().getNamePhone());
        assertEquals(a.getString(R.string.nameSavedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals("Anna", ((TextView) overlay(R.id.name)).getText().toString());
    }

    @Test
    public void emptyOrUnchangedNameIgnored_keyboardDoneSaves() {
        SettingActivity a = open().get();
        EditText field = a.findViewById(R.id.passField);
        field.setText("");
        click(a, R.id.buttonRename);
        // An empty name stores nothing and shows no toast, so getNamePhone stays null.
        assertNull(db().getNamePhone());
        assertEquals(0, ShadowToast.shownToastCount());

        // Keyboard Done stores the name with its own toast.
        field.setText("Bob");
        // The Done action saves by its own path and shows save_pwd_Toast rather than
        // nameSavedSuccessfully.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Bob", db().getNamePhone());
        assertEquals(a.getString(R.string.save_pwd_Toast), ShadowToast.getTextOfLatestToast());
        assertEquals("Bob", ((TextView) overlay(R.id.name)).getText().toString());

        // The stored name again: neither path saves or toasts.
        ShadowToast.reset();
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        click(a, R.id.buttonRename);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("Bob", db().getNamePhone());

        // A name used before becomes the stored one again.
        field.setText("Anna");
        // Saving Anna and then Bob again shows the comparison is against the stored name only: Bob
        // is accepted once more.
        click(a, R.id.buttonRename);
        field.setText("Bob");
        click(a, R.id.buttonRename);
        assertEquals("Bob", db().getNamePhone());
    }

    @Test
    public void lockCodeSetThenCleared() {
        SettingActivity a = open().get();
        Switch sw = a.findViewById(R.id.switchPass);
        // Six matching digits are accepted, and the dialog closes with the switch on.
        Dialog d = codeDialog(a, "123456", "123456");
        assertEquals("123456", db().getPassword());
        // MainActivity's statics take the new code as well, so the lock screen sees it without
        // reading the database.
        assertEquals("123456", MainActivity.storedCode);
        assertTrue(MainActivity.hasStoredCode);
        assertTrue(sw.isChecked());
        assertFalse(d.isShowing());

        // With a code stored, the dialog asks for it and the right entry clears it.
        d = codeDialog(a, "123456", "");
        assertEquals("", db().getPassword());
        assertEquals("", MainActivity.storedCode);
        assertFalse(MainActivity.hasStoredCode);
        assertFalse(sw.isChecked());
        assertFalse(d.isShowing());
    }

    @Test
    public void wrongLengthMismatchWrongCodeAndCancelStoreNothing() {
        SettingActivity a = open().get();
        Switch sw = a.findViewById(R.id.switchPass);
        // Three digits fail the length check first. The next attempt shows that error cleared
        // while the mismatch error appears.
        Dialog d = codeDialog(a, "123", "123");
        assertEquals(a.getString(R.string.code_length_error), text(d, R.id.error_pass_length));
        ((EditText) d.findViewById(R.id.passNew)).setText("123456");
        ((EditText) d.findViewById(R.id.passConfirm)).setText("654321");
        d.findViewById(R.id.savePass).performClick();
        assertEquals("", text(d, R.id.error_pass_length));
        assertEquals(a.getString(R.string.code_confirm_error), text(d, R.id.error_confirm_password));
        assertEquals("", db().getPassword());
        assertFalse(MainActivity.hasStoredCode);
        assertTrue(d.isShowing());

        // Cancel closes the dialog, stores nothing and puts the switch back.
        d.findViewById(R.id.Cancel_btn).performClick();
        assertFalse(d.isShowing());
        // Cancel puts the switch back to off, because no code was stored.
        assertFalse(sw.isChecked());
        assertEquals("", db().getPassword());

        // A code stored earlier: the switch opens on, and a wrong entry keeps the code.
        db().savePassword("246810");
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((Switch) a.findViewById(R.id.switchPass)).isChecked());
        // 111111 does not match 246810, so the dialog stays open with the no-match error and the
        // code is kept.
        d = codeDialog(a, "111111", "");
        assertEquals(a.getString(R.string.code_no_match_error), text(d, R.id.errorNoMatchPass));
        assertTrue(d.isShowing());
        assertEquals("246810", db().getPassword());
        assertTrue(MainActivity.hasStoredCode);
        d.findViewById(R.id.Cancel_btn).performClick();
        assertTrue(((Switch) a.findViewById(R.id.switchPass)).isChecked());
        assertEquals("246810", db().getPassword());
    }

    @Test
    public void swatchSavesChoiceHighlightsAndRecoloursOverlay() {
        SettingActivity a = open().get();
        click(a, R.id.color4);
        // The preference holds the swatch's number: color4 is stored as 4.
        assertEquals(4, Host.prefs().getInt("choiceColor", 0));
        int[] swatches = {R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6};
        for (int id : swatches) {
            // Only the chosen swatch gets the selector drawable; the other five fall back to the
            // white border.
            int want = id == R.id.color4 ? R.drawable.selector_round_color : R.drawable.round_border_white;
            assertEquals(want, resId(((ImageView) a.findViewById(id)).getDrawable()));
        }
        // Each swatch has its own colour and border pair: 4 gives green, 1 gives colorBackGround
        // with a blue border, 2 gives black.
        assertOverlay(R.color.green500, R.drawable.round_border_green);

        click(a, R.id.color1);
        assertOverlay(R.color.colorBackGround, R.drawable.round_border_blue);
        click(a, R.id.color2);
        assertEquals(2, Host.prefs().getInt("choiceColor", 0));
        assertOverlay(R.color.black, R.drawable.round_border_black);
    }

    @Test
    public void afterRestartMainActivityAndLockScreenUseStoredChoice() {
        // The settings screen opened through the setup view's entry.
        ActivityController<MainActivity> main = Host.launch();
        Host.enableListener();
        Host.enableAccessibility();
        Host.connectLockScreen();
        main.pause().resume();
        // The entry may start other activities first, so the loop skips started intents until it
        // finds SettingActivity's.
        main.get().findViewById(R.id.batlayout).performClick();
        Intent started;
        do {
            started = shadowOf(Host.app()).getNextStartedActivity();
        } while (!SettingActivity.class.getName().equals(started.getComponent().getClassName()));
        // The settings screen is built from the very intent the entry started.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        click(a, R.id.color6);
        assertOverlay(R.color.red500, R.drawable.round_border_red);

        // A new process: statics as at start, preferences kept.
        Host.freshProcess();
        // A reset process brings choiceColor back to 1. Launching MainActivity reloads the stored
        // 6, and the reconnected overlay is painted red.
        assertEquals(1, SettingActivity.choiceColor);
        Host.launch();
        assertEquals(6, SettingActivity.choiceColor);
        Host.connectLockScreen();
        assertOverlay(R.color.red500, R.drawable.round_border_red);
    }

    @Test
    public void pickedPhotoStoredAndShownOnLockScreen_resetClearsIt() throws Exception {
        // With the permission already granted, the tap opens the picker straight away.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SettingActivity a = open().get();
        click(a, R.id.btnSetBackground);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(200, picker.requestCode);

        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // Any file will do, because only its path is stored and compared.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Delivers the picker's result as if the user chose the file, which runs the activity's
        // result handler for request code 200.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), db().getBackgroundImage());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnResetBackground).getVisibility());
        ImageView avatar = (ImageView) overlay(R.id.avatar);
        assertEquals(View.VISIBLE, avatar.getVisibility());
        assertNotNull(avatar.getDrawable());
        assertEquals(PHOTO_TOAST, ShadowToast.getTextOfLatestToast());

        // Reset clears the stored path and hides both the reset button and the lock screen avatar.
        click(a, R.id.btnResetBackground);
        assertNull(db().getBackgroundImage());
        assertEquals(View.GONE, a.findViewById(R.id.btnResetBackground).getVisibility());
        assertEquals(View.GONE, avatar.getVisibility());
    }

    @Test
    public void permissionRequestedThenDeniedOrGranted() {
        // Denied first, so the tap asks for the permission instead of opening the picker.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SettingActivity a = open().get();
        click(a, R.id.btnSetBackground);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // The system's permission prompt, not the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        String[] perms = request.requestedPermissions;
        // Denial starts nothing, while a grant for the same request code 3 opens the picker with
        // code 200.
        a.onRequestPermissionsResult(3, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        a.onRequestPermissionsResult(3, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals(200, picker.requestCode);
    }

    @Test
    public void storePageLauncherStorePageAndExit_afterInterstitial() {
        SettingActivity a = open().get();
        // setup already loaded an interstitial, which the tap must show before it acts.
        assertNotNull(a.mInterstitialAd);
        click(a, R.id.btnorthermate);
        // The interstitial was shown and closed, then the action ran.
        assertNull(a.mInterstitialAd);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev"));
        // NEW_TASK is set on the intent, as the assertion checks.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        click(a, R.id.btnNokiaHJ2Me);
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // This launcher is not installed, so its market page opens.
        assertEquals("market://details?id=com.sampledev.nokialauncher", market.getDataString());

        // Exit finishes the activity, with the interstitial already used up.
        click(a, R.id.btnExit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void installedLauncherStartsInsteadOfStorePage() {
        String pkg = "com.sampledev.nokialauncherpro";
        ComponentName home = new ComponentName(pkg, pkg + ".Home");
        ShadowPackageManager pm = shadowOf(Host.app().getPackageManager());
        // Registers a MAIN/LAUNCHER activity so the package manager finds a launch intent for the
        // launcher package.
        pm.addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(home, filter);

        SettingActivity a = open().get();
        click(a, R.id.btnNokialauncherpro);
        Intent launch = shadowOf(a).getNextStartedActivity();
        // The installed app's Home component is started instead of its store page.
        assertEquals(home, launch.getComponent());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The other launcher is not installed: its store page.
        click(a, R.id.btnNokiaHJ2Me);
        assertEquals("market://details?id=com.sampledev.nokialauncher",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void adsForUsersWhoAreNotPro_noneForPro() {
        ActivityController<SettingActivity> c = open();
        SettingActivity a = c.get();
        // Consent allows ads, so the load starts and a single BannerView fills the container.
        assertTrue(((ConsentInfo) a.mConsentManager.delegate).canRequestAds());
        assertTrue(a.adsLoadStarted.get());
        FrameLayout container = a.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerView);
        assertEquals(View.VISIBLE, a.findViewById(R.id.titleAdDialog).getVisibility());
        // An interstitial is requested on each resume.
        assertNotNull(a.mInterstitialAd);
        // Clearing the field and resuming shows that each resume requests a new interstitial.
        a.mInterstitialAd = null;
        c.pause().resume();
        assertNotNull(a.mInterstitialAd);

        // commit writes synchronously, so the activity built next already reads the user as pro
        // and loads no ads.
        Host.prefs().edit().putBoolean("pro", true).commit();
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.titleAdDialog).getVisibility());
        assertEquals(0, ((FrameLayout) a.findViewById(R.id.ad_view_container)).getChildCount());
        assertNull(a.mInterstitialAd);
    }
}
