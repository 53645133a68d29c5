/*
 * Plays Android's part for the tests. It resets the app's static fields, starts MainActivity from
 * the launcher intent, grants both accesses by writing the system state the app reads, then builds
 * and connects the services. Broadcasts are sent and the main looper is run in one step, so
 * receivers have finished before the next assertion.
 */
package com.syrerio.nokialockscreenpro;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import app.core.NotificationListenerCache;
import app.compat.TypedWrapper;
import app.store.StoreClient;

import com.syrerio.nokialockscreenpro.Receive.NotifycationReceive;
import com.syrerio.nokialockscreenpro.Service.LockScreen;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

import consent.ConsentContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

/**
 * The host's part in the tests, as Android does it: a fresh process (the app's static state as
 * at start), the launcher, the user enabling both accesses in the system settings, and the two
 * services connected once granted.
 */
public final class Host {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Static state as a new process has it; Robolectric keeps classes loaded between tests. */
    public static void freshProcess() {
        // Every static field the app shares across objects is reset here, so none of them carries
        // one test's state into the next.
        MainActivity.accessibilityGranted = false;
        MainActivity.listedNotifications.clear();
        MainActivity.postedNotifications.clear();
        MainActivity.hasStoredCode = false;
        MainActivity.storedCode = "";
        MainActivity.batteryLevel = 0;
        MainActivity.preferencesHolder = null;
        SettingActivity.choiceColor = 1;
        LockScreen.screenReceiver = null;
        LockScreen.batteryReceiver = null;
        LockScreen.btReceiver = null;
        LockScreen.overlayView = null;
        LockScreen.pendingText = "";
        LockScreen.codeMatched = false;
        LockScreen.mediaShown = false;
        LockScreen.lockTag = "Lock";
        LockScreen.currentNotification = null;
        LockScreen.callNotification = null;
        LockScreen.timer = null;
        LockScreen.idleTimer = null;
        LockScreen.notificationTimer = null;
        // The setting string and the parsed package set are cleared together, so neither holds a
        // value from a previous test.
        NotificationListenerCache.cachedSetting = null;
        NotificationListenerCache.cachedPackages = new java.util.HashSet<>();
        TypedWrapper.fallbackInstance = null;
        ConsentContext.instance = null;
        StoreClient.answerWith(0, 0);
    }

    public static ActivityController<MainActivity> launch() {
        Application app = app();
        // setup drives create, start and resume, so MainActivity starts as it would from the home
        // screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    public static void enableListener() {
        // The secure setting is set to the listener's flattened component name alone, which
        // replaces any earlier value.
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), NotifycationReceive.class).flattenToString());
    }

    public static void enableAccessibility() {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // setComponentName is not part of the public API, so reflection ties the info to
        // LockScreen.
        ReflectionHelpers.callInstanceMethod(info, "setComponentName",
                ClassParameter.from(ComponentName.class, new ComponentName(app(), LockScreen.class)));
        // The shadow's enabled list becomes this one service, which replaces any list set before.
        shadowOf((AccessibilityManager) app().getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    /** LockScreen created and connected, as Android does once the user enables it. */
    public static LockScreen connectLockScreen() {
        LockScreen service = Robolectric.buildService(LockScreen.class).create().get();
        // buildService drives only the service lifecycle, so the connect callback the system would
        // send after binding is called by hand.
        service.onServiceConnected();
        return service;
    }

    public static NotifycationReceive connectListener() {
        NotifycationReceive listener = Robolectric.buildService(NotifycationReceive.class).create().get();
        // onListenerConnected is called directly, in the place of the system's call after it binds
        // the listener.
        listener.onListenerConnected();
        return listener;
    }

    /** The app's preferences, as PreferencesManager opens them. */
    public static android.content.SharedPreferences prefs() {
        // A new manager is built on each call; it opens the same file the app uses, so values
        // written here are seen by the app.
        return new app.prefs.PreferencesManager(app()).preferences;
    }

    public static void send(Intent intent) {
        app().sendBroadcast(intent);
        // Idling the main looper runs the receivers this broadcast reached before send returns.
        idle();
    }

    public static void idle() {
        // Runs every task that is due now on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Host() {
    }
}
