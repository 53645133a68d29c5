/*
 * Runs one full start in order: the setup screen, both accesses granted, a stored battery
 * broadcast, the services connected, then a settings launch found among the started activities,
 * and a screen-off with the lock on. Each screen is then measured and drawn at the display size
 * into a PNG, and the file's path is printed.
 */
package com.syrerio.nokialockscreenpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syrerio.nokialockscreenpro.Service.LockScreen;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its Android host here (not a test: the README runs it on its
 * own). It does the host's part: launches MainActivity, enables both accesses as the user would in
 * the system settings, connects the two services, opens the settings screen through the setup
 * view's entry, turns the screen off with the lock on, and writes a PNG of each screen under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> main = Host.launch();
        Host.enableListener();
        Host.enableAccessibility();
        // The battery level stands as a sticky broadcast, as the system's battery service keeps it.
        Host.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("status", 3));
        // The sticky broadcast is sent before LockScreen connects, so the battery receiver it
        // registers on connect receives the stored level at once.
        Host.connectLockScreen();
        Host.connectListener();
        // Gives MainActivity a pause and a fresh resume now that the accesses and services are in
        // place.
        main.pause().resume();

        main.get().findViewById(R.id.batlayout).performClick();
        // Earlier starts stay queued, so intents are taken one at a time until the settings
        // activity's intent comes up.
        Intent started = shadowOf(Host.app()).getNextStartedActivity();
        while (!started.getComponent().getClassName().equals(SettingActivity.class.getName())) {
            started = shadowOf(Host.app()).getNextStartedActivity();
        }
        Activity setting = Robolectric.buildActivity(SettingActivity.class, started).setup().get();

        // start 0 turns the lock on, so the screen-off below attaches the overlay for the last
        // image.
        Host.prefs().edit().putInt("start", 0).apply();
        Host.send(new Intent(Intent.ACTION_SCREEN_OFF));

        File dir = new File("target/screens");
        dir.mkdirs();
        System.out.println(write(main.get().getWindow().getDecorView(), new File(dir, "setup.png")));
        System.out.println(write(setting.getWindow().getDecorView(), new File(dir, "settings.png")));
        System.out.println(write(LockScreen.overlayView, new File(dir, "lockscreen.png")));
    }

    private static String write(View view, File file) throws Exception {
        // The qualifier's 360x640 dp at xhdpi gives 720x1280 pixels, the size each image is drawn
        // at.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out by hand gives each view, attached to a window or not, this
        // exact size before it is drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
