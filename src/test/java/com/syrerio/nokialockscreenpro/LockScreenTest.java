/*
 * End-to-end tests of the lock screen service. Each starts from a fresh static state, writes the
 * start preference and connects LockScreen, then drives the overlay through clicks, long clicks,
 * key events, broadcasts and looper time. It then checks views, static fields and the receivers
 * registered. Helpers find overlay views by id, tap pin keys by their labels, store codes through
 * DatabaseHelper and set the battery state with a broadcast.
 */
package com.syrerio.nokialockscreenpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import app.billing.DatabaseHelper;

import com.syrerio.nokialockscreenpro.Service.LockScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    @Before
    public void setUp() {
        // Runs before every test, since the classes stay loaded and their static fields keep
        // values such as overlayView and hasStoredCode.
        Host.freshProcess();
    }

    private static LockScreen connect(int start) {
        // commit writes synchronously, so the value is stored before the service reads it while
        // connecting; 0 turns the lock on and 1 leaves it off.
        Host.prefs().edit().putInt("start", start).commit();
        return Host.connectLockScreen();
    }

    private static View view(int id) {
        // Every lookup goes through the overlay, so these helpers need a connected service.
        return LockScreen.overlayView.findViewById(id);
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static boolean attached() {
        // isShown is true only while the view is attached to a window and it and all its parents
        // are visible, which here means the overlay is on screen.
        return LockScreen.overlayView.isShown();
    }

    /** Taps the pin keys by the digit on their labels. */
    private static void press(String digits) {
        // Digit d picks keys[d], so digit 0 uses the view with id backspace and digit 9 the view
        // with id pin0. The assertion below checks that the chosen view's label really is that
        // digit.
        int[] keys = {R.id.backspace, R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5,
                R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin0};
        for (char digit : digits.toCharArray()) {
            // Subtracting the character '0' turns a digit character into its index; '7' gives 7.
            TextView key = (TextView) view(keys[digit - '0']);
            assertEquals(String.valueOf(digit), key.getText().toString());
            key.performClick();
        }
    }

    private static void storeCode(String code) {
        // A fresh DatabaseHelper writes straight to the app's database, so the code is stored
        // before the service connects and reads it.
        new DatabaseHelper(Host.app()).savePassword(code);
    }

    private static int receivers(String action) {
        // Counts the receivers registered for an action, which shows whether connect and destroy
        // register and unregister each one exactly once.
        return shadowOf(Host.app()).getReceiversForIntent(new Intent(action)).size();
    }

    private static void battery(int level, int status) {
        // The receiver is given level and status extras; as in BatteryManager, status 2 is
        // charging, 3 discharging and 5 full.
        Host.send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("status", status));
    }

    private static int batteryIcon() {
        // Compares icons by the resource id their drawable was created from.
        return shadowOf(((ImageView) view(R.id.lock)).getDrawable()).getCreatedFromResId();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs everything that falls due, which is
        // how the timers in these tests expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void connectBuildsTheOverlayAndDestroyUndoesIt() {
        DatabaseHelper db = new DatabaseHelper(Host.app());
        // Name, background and code are saved before connecting, so the overlay built during
        // connect shows them.
        db.saveNamePhone("Anna");
        db.addBackground("file:///sdcard/photo.png");
        storeCode("123456");
        // As after a reboot: the service connects before any screen has loaded the colour.
        Host.prefs().edit().putInt("choiceColor", 4).commit();
        LockScreen service = connect(0);

        // With start 0 the overlay is added during connect itself.
        assertTrue(attached());
        assertEquals("Anna", text(R.id.name));
        assertEquals(View.VISIBLE, view(R.id.avatar).getVisibility());
        int green = Host.app().getColor(R.color.green500);
        // choiceColor 4 gives green500 to both the status bar background and the clock text, read
        // from preferences at connect time.
        assertEquals(green, ((ColorDrawable) view(R.id.status).getBackground()).getColor());
        assertEquals(green, ((TextClock) view(R.id.watch)).getCurrentTextColor());
        // The stored 6-digit code sets hasStoredCode, and connecting marks accessibility as
        // granted.
        assertTrue(MainActivity.hasStoredCode);
        assertTrue(MainActivity.accessibilityGranted);
        // One receiver per action shows that connect registered each receiver once.
        assertEquals(1, receivers(Intent.ACTION_SCREEN_OFF));
        assertEquals(1, receivers(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(1, receivers(BluetoothAdapter.ACTION_STATE_CHANGED));
        assertEquals(1, receivers(BluetoothDevice.ACTION_ACL_CONNECTED));

        // onDestroy has to remove the overlay, shut down speech, unregister all four receivers and
        // clear the granted flag.
        service.onDestroy();
        assertFalse(attached());
        assertTrue(shadowOf(LockScreen.textToSpeech).isShutdown());
        assertEquals(0, receivers(Intent.ACTION_SCREEN_OFF));
        assertEquals(0, receivers(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(0, receivers(BluetoothAdapter.ACTION_STATE_CHANGED));
        assertEquals(0, receivers(BluetoothDevice.ACTION_ACL_CONNECTED));
        assertFalse(MainActivity.accessibilityGranted);
    }

    @Test
    public void lockOffShortCodeDestroyAndReconnect() {
        // A 4-digit code is stored here; after connect hasStoredCode stays false, so only a
        // 6-character code counts as set.
        storeCode("1234");
        LockScreen first = connect(1);
        // With start 1 the overlay is built but not on screen, which is why its views can still be
        // looked up.
        assertFalse(attached());
        assertEquals(View.GONE, view(R.id.avatar).getVisibility());
        assertFalse(MainActivity.hasStoredCode);
        // Destroying with the overlay off screen still unregisters and clears.
        first.onDestroy();
        assertEquals(0, receivers(Intent.ACTION_SCREEN_OFF));
        assertFalse(MainActivity.accessibilityGranted);
        // The next connections register each receiver once.
        connect(1);
        connect(1);
        assertEquals(1, receivers(Intent.ACTION_SCREEN_OFF));
        assertEquals(1, receivers(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(1, receivers(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Test
    public void screenOffShowsTheOverlayAndScreenOnRefreshesTheClock() {
        connect(1);
        assertFalse(attached());
        // Lock off: screen-off adds nothing.
        Host.send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(attached());

        Host.prefs().edit().putInt("start", 0).commit();
        // A partial entry and Wi-Fi off are set before the screen goes off, to show that
        // screen-off clears the entry and refreshes the icons.
        LockScreen.pendingText = "12";
        ((WifiManager) Host.app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        Host.send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(attached());
        assertEquals("", LockScreen.pendingText);
        assertEquals(View.GONE, view(R.id.wifi).getVisibility());
        // Already shown: a second screen-off does not add it again.
        Host.send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(attached());

        TextClock clock = (TextClock) view(R.id.watch);
        // Overwriting the clock's text lets the test see that screen-on sets it again.
        clock.setText("stale");
        Host.send(new Intent(Intent.ACTION_SCREEN_ON));
        assertNotEquals("stale", clock.getText().toString());
    }

    @Test
    public void theStoredCodeUnlocks() {
        storeCode("135790");
        connect(0);
        // Tapping the date hides it and shows the pin pad content.
        view(R.id.date).performClick();
        assertEquals(View.VISIBLE, view(R.id.content).getVisibility());
        assertEquals(View.GONE, view(R.id.date).getVisibility());

        press("135790");
        // All six digits appear in the field, and a full correct entry brings the date back while
        // the overlay stays; only the next tap on the date removes the overlay.
        assertEquals("135790", text(R.id.password));
        assertEquals(View.VISIBLE, view(R.id.date).getVisibility());
        assertTrue(attached());
        view(R.id.date).performClick();
        assertFalse(attached());
    }

    @Test
    public void withoutCodeATapUnlocks() {
        connect(0);
        // With no stored code, the first tap on the hint removes the overlay with no pin step.
        view(R.id.hint).performClick();
        assertFalse(attached());
    }

    @Test
    public void wrongCodeBackKeyAndIdleTimer() {
        storeCode("135790");
        Context ctx = Host.app();
        connect(0);
        view(R.id.hint).performClick();

        // Entry stops at 6 digits; a wrong one shows the wrong texts.
        press("2468002");
        // The seventh digit is dropped, which leaves 246800.
        assertEquals("246800", text(R.id.password));
        assertEquals(ctx.getString(R.string.wrong), text(R.id.unlock));
        assertEquals(ctx.getString(R.string.wrongHint), text(R.id.mess));
        // The back key wipes a wrong entry of 4 or more digits and resets the prompts.
        view(R.id.notice).performClick();
        // The field and pendingText are both cleared.
        assertEquals("", text(R.id.password));
        assertEquals("", LockScreen.pendingText);
        assertEquals(ctx.getString(R.string.unlock), text(R.id.unlock));
        assertEquals(ctx.getString(R.string.slideToSetHint), text(R.id.mess));

        // It trims an entry of 1 to 3 digits.
        press("123");
        // A tap on the unlock view removes the last digit, so 123 becomes 12.
        view(R.id.unlock).performClick();
        assertEquals("12", text(R.id.password));

        // 10 s after the last key the clock comes back and the entry is dropped.
        idle(9000);
        // At 9 s, short of the 10 s mark, the pin pad is still up.
        assertEquals(View.VISIBLE, view(R.id.content).getVisibility());
        // 1.5 s more passes the 10 s mark, so the idle timer has fired by the next check.
        idle(1500);
        assertEquals(View.VISIBLE, view(R.id.date).getVisibility());
        assertEquals(View.GONE, view(R.id.content).getVisibility());
        assertEquals("", LockScreen.pendingText);
        assertTrue(attached());
    }

    private static CameraManager cameraWithFlash() {
        // Both features and one camera with default characteristics are set before connect, so the
        // torch has camera 0 to use.
        shadowOf(Host.app().getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        shadowOf(Host.app().getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        CameraManager cameras = (CameraManager) Host.app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return cameras;
    }

    @Test
    public void longPressSpeaksTheClockAndTogglesTheTorch() {
        CameraManager cameras = cameraWithFlash();
        connect(0);

        // A long press on enter speaks the clock's current text.
        view(R.id.enter).performLongClick();
        assertEquals(text(R.id.watch), shadowOf(LockScreen.textToSpeech).getLastSpokenText());

        // Each long press on backspace flips the torch on camera 0 and shows or hides iconHint
        // with it.
        view(R.id.backspace).performLongClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, view(R.id.iconHint).getVisibility());
        view(R.id.backspace).performLongClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.GONE, view(R.id.iconHint).getVisibility());
    }

    @Test
    public void noFlashOrCameraToasts() {
        cameraWithFlash();
        connect(0);
        // The torch starts on, with iconHint visible.
        view(R.id.backspace).performLongClick();
        assertEquals(View.VISIBLE, view(R.id.iconHint).getVisibility());

        // With the flash feature removed, the long press shows a toast and iconHint is hidden
        // again.
        shadowOf(Host.app().getPackageManager()).setSystemFeature("android.hardware.camera.flash", false);
        view(R.id.backspace).performLongClick();
        assertEquals("This device has no flash", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.iconHint).getVisibility());

        // Both features are now off and the camera message is shown rather than the flash one, so
        // the camera check comes first.
        shadowOf(Host.app().getPackageManager()).setSystemFeature("android.hardware.camera.any", false);
        view(R.id.backspace).performLongClick();
        assertEquals("This device has no camera", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeKeysShowThePopupForOneSecond() {
        AudioManager audio = (AudioManager) Host.app().getSystemService(Context.AUDIO_SERVICE);
        // Music volume is set to 6 before connect, so the popup's first number is known.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        LockScreen service = connect(0);

        // The service sees DOWN before the system acts and UP after it has set the volume.
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 24)));
        // A false return leaves the key to the system. The view with id pin is the volume popup,
        // now shown with the level 6 read on DOWN.
        assertEquals(View.VISIBLE, view(R.id.pin).getVisibility());
        assertEquals("6", text(R.id.volumeLevel));
        // The test plays the system's part and sets 7 before the UP that follows.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 24)));
        assertEquals("7", text(R.id.volumeLevel));
        idle(600);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 25)));
        assertEquals("0", text(R.id.volumeLevel));
        assertEquals(R.drawable.icon_mute, shadowOf(((ImageView) view(R.id.volumeIcon)).getDrawable()).getCreatedFromResId());
        idle(600);
        // The second UP came at 600 ms. If the first UP's one-second hide still stood, the popup
        // would be gone at 1200 ms; it is still visible here and gone at 1700 ms, so the second UP
        // restarted the hide.
        assertEquals(View.VISIBLE, view(R.id.pin).getVisibility());
        idle(500);
        assertEquals(View.GONE, view(R.id.pin).getVisibility());
    }

    @Test
    public void statusIconsFollowTheServicesOnConnectAndScreenOff() {
        Context ctx = Host.app();
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        LocationManager location = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        TelephonyManager phone = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setNetworkOperatorName("Carrier");
        // With start 1, the icons checked below were set by connect itself while the overlay stays
        // off screen.
        connect(1);
        int[] icons = {R.id.wifi, R.id.bt, R.id.mute, R.id.phone};
        for (int id : icons) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        // The view with id battery shows the operator name while the SIM is ready.
        assertEquals("Carrier", text(R.id.battery));
        // Location is not the torch, and the one battery level is BatteryReceiver's.
        assertEquals(View.GONE, view(R.id.flashlight).getVisibility());
        assertEquals("", text(R.id.batteryPercent));

        wifi.setWifiEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // Status 3 at level 40 sets the level text; the services are all off before screen-off
        // refreshes the icons.
        battery(40, 3);
        Host.prefs().edit().putInt("start", 0).commit();
        Host.send(new Intent(Intent.ACTION_SCREEN_OFF));
        for (int id : icons) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        // The view with id time shows the battery level, here 40%, while batteryPercent stays
        // empty.
        assertEquals("40%", text(R.id.time));
        assertEquals("", text(R.id.batteryPercent));
    }

    @Test
    public void batteryChangedSetsLevelAndIcon() {
        connect(0);
        battery(50, 2);
        assertEquals("50%", text(R.id.time));
        // Status 2 with level 50 picks the charging icon.
        assertEquals(R.drawable.icon_battery_charging, batteryIcon());
    }

    @Test
    public void dischargingThresholdsAndOtherStatuses() {
        connect(0);
        // Each pair is a level and the discharging icon expected for it, taken on both sides of
        // each bound. So 5 and 6 give the 20 and 30 icons, 30 and 31 give the 30 and 60 icons, and
        // so on, up to 91, which gives the full icon.
        int[][] cases = {{5, R.drawable.icon_battery_discharging_20}, {6, R.drawable.icon_battery_discharging_30},
                {30, R.drawable.icon_battery_discharging_30}, {31, R.drawable.icon_battery_discharging_60},
                {60, R.drawable.icon_battery_discharging_60}, {61, R.drawable.icon_battery_discharging_90},
                {90, R.drawable.icon_battery_discharging_90}, {91, R.drawable.icon_battery_discharging_full}};
        for (int[] c : cases) {
            battery(c[0], 3);
            // The level goes into the message, so a failure names its case.
            assertEquals("level " + c[0], c[1], batteryIcon());
        }
        // Full (5) keeps the icon but updates the level.
        battery(100, 5);
        assertEquals(R.drawable.icon_battery_discharging_full, batteryIcon());
        assertEquals("100%", text(R.id.time));
    }

    private static BluetoothDevice device() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
        // BluetoothClass is built through its constructor by reflection, which gives the device a
        // headphones class.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES)));
        return device;
    }

    @Test
    public void aConnectedDeviceShowsItsIcon() {
        // The connect permission is granted before connect; the last test denies it instead.
        shadowOf(Host.app()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        connect(0);
        Host.send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device()));
        // The view with id camera shows while the device is connected and hides again on
        // disconnect.
        assertEquals(View.VISIBLE, view(R.id.camera).getVisibility());
        Host.send(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device()));
        assertEquals(View.GONE, view(R.id.camera).getVisibility());
    }

    @Test
    public void beforeTheServiceConnectsNoReceiverRuns() {
        shadowOf(Host.app()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        Host.launch();
        // Launching the activity alone registers no connection receiver, so the broadcast below
        // reaches none and the test passes as long as it does not throw with no overlay built.
        assertEquals(0, receivers(BluetoothDevice.ACTION_ACL_CONNECTED));
        Host.send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device()));
    }

    @Test
    public void withoutBluetoothConnectNothingChanges() {
        // With the permission denied, the connected broadcast leaves the icon hidden.
        shadowOf(Host.app()).denyPermissions("android.permission.BLUETOOTH_CONNECT");
        connect(0);
        Host.send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device()));
        assertEquals(View.GONE, view(R.id.camera).getVisibility());
    }
}
