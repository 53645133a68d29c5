/*
 * Runs the main screen of a lock-screen app. onCreate binds views and click listeners, loads the
 * stored code from DatabaseHelper, creates the shared PreferencesManager, shows the first-run view
 * on install or upgrade, and starts consent and ad setup. onResume checks whether this app's
 * notification listener and accessibility service are enabled, switches between the setup panels
 * and the ready view, prompts for battery-optimization exemption and Bluetooth permission, loads
 * an interstitial and shows the lock status. openSettings opens system screens with request codes,
 * and onActivityResult uses those codes to refresh the matching panel.
 */
package com.syrerio.nokialockscreenpro;

import app.prefs.PreferencesManager;

import app.compat.TypedWrapper;

import app.nativead.parcel.FullScreenAd;

import consent.ConsentInfo;

import app.events.AdEventForwarder;
import app.events.FlagReader;
import app.events.LayoutListener;
import app.events.MainClickListener;
import app.events.TransportTask;

import app.billing.DatabaseHelper;

import builders.AdRequestBuilder;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrerio.nokialockscreenpro.Ui.SettingActivity;
import com.google.android.gms.ads.MobileAds;

import ads.AdLoadRequest;
import ads.AdSizes;
import ads.BannerView;
import ads.RequestConfig;

import interstitial.InterstitialAdLoader;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import binder.ClickBinder;

import app.core.NotificationListenerCache;
import permissions.PermissionCompat;

public class MainActivity extends BaseActivity {
    /**
     * Static fields are shared by all instances and other classes. Of its own static fields, this
     * class writes only hasStoredCode, storedCode and preferencesHolder.
     */
    public static boolean accessibilityGranted = false;
    public static CameraManager cameraManager;
    public static final ArrayList<StatusBarNotification> listedNotifications = new ArrayList<>();
    public static boolean hasStoredCode;
    public static String storedCode = "";
    public TextView helpText;
    public static AudioManager audioManager;
    public static BluetoothAdapter bluetoothAdapter;
    public LinearLayout accessibilityLayout;
    public LinearLayout advancedLayout;
    public TextView statusText;
    public static WifiManager wifiManager;
    public static TelephonyManager telephonyManager;
    public static LocationManager locationManager;
    public LinearLayout mainLayout;
    public RelativeLayout firstRun;
    /**
     * Starts false on each new instance. It becomes true only after a resume finds the app already
     * exempt from battery optimization.
     */
    public boolean batteryRequested = false;
    /**
     * The request codes are compared in onActivityResult and onRequestPermissionsResult and must
     * stay distinct so each result reaches the right branch.
     */
    public final int notificationRequest = 1084;
    public final int bluetoothRequest = 102;
    public DatabaseHelper dbHelper;
    public LinearLayout notificationLayout;
    public ImageView statusIcon;
    public LinearLayout setupLayout;
    public LinearLayout lockToggleLayout;

    /**
     * Assigned in onCreate. onResume and initAds dereference it, so they rely on onCreate having
     * run first in this process.
     */
    public static PreferencesManager preferencesHolder;
    public LinearLayout openSettingsLayout;
    public final int accessibilityRequest = 12323;
    public static final ArrayList<StatusBarNotification> postedNotifications = new ArrayList<>();
    public final int callRequest = 2;
    public static int batteryLevel = 0;
    public FullScreenAd interstitialAd;


    @Override
    public final void onPause() {
        BannerView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    /**
     * Called from onCreate when consent allows ads. getAndSet on the AtomicBoolean makes the SDK
     * setup run at most once per instance, even across threads.
     */
    public final void initAds() {
        // Runs the ad SDK setup only once.
        if (!this.adsStarted.getAndSet(true)) {
            MobileAds.initialize(this, new FlagReader(0));
            // A banner loads here only if adRequested is already true and the user is not ad-free.
            if (this.adRequested.get()) {
                if (!preferencesHolder.isAdFree()) {
                    loadBannerAd();
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial is an empty results array, as on a cancelled dialog, or a first entry other
        // than PERMISSION_GRANTED.
        if (requestCode == this.callRequest && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "You cannot red phone without accepting this permission.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume so a color saved while this activity was in the background takes
        // effect. A missing key gives 1.
        PreferencesManager prefs = MainActivity.preferencesHolder;
        if (prefs != null) {
            SettingActivity.choiceColor = prefs.preferences.getInt("choiceColor", 1);
        }
        // With both services enabled the setup view shows; otherwise the main view lists what is
        // missing. For example, listener on and accessibility off gives notificationLayout GONE,
        // accessibilityLayout VISIBLE and start set to 1.
        if (isNotificationListenerEnabled()) {
            if (isAccessibilityServiceEnabled(getBaseContext(), getApplicationContext().getPackageName())) {
                this.mainLayout.setVisibility(View.GONE);
                this.setupLayout.setVisibility(View.VISIBLE);
                // Until the app is exempt, each resume relaunches the system exemption prompt.
                // Only once it is exempt does batteryRequested become true and Bluetooth get
                // requested.
                if (!this.batteryRequested) {
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    // A null PowerManager is treated like an existing exemption.
                    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent.setData(Uri.parse("package:" + packageName));
                        startActivity(intent);
                    } else {
                        this.batteryRequested = true;
                        // BLUETOOTH_CONNECT is a runtime permission only from API 31.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (PermissionCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_DENIED) {
                                PermissionCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, this.bluetoothRequest);
                            }
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PermissionCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_DENIED) {
                        PermissionCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, this.bluetoothRequest);
                    }
                }
            } else {
                this.mainLayout.setVisibility(View.VISIBLE);
                this.setupLayout.setVisibility(View.GONE);
                if (isNotificationListenerEnabled()) {
                    this.notificationLayout.setVisibility(View.GONE);
                } else {
                    this.notificationLayout.setVisibility(View.VISIBLE);
                }
                if (isAccessibilityServiceEnabled(getBaseContext(), getApplicationContext().getPackageName())) {
                    this.accessibilityLayout.setVisibility(View.GONE);
                } else {
                    this.accessibilityLayout.setVisibility(View.VISIBLE);
                    // Missing accessibility forces start to 1, which the status block at the end
                    // of this method shows as lock off.
                    SharedPreferences.Editor editor = MainActivity.preferencesHolder.editor;
                    editor.putInt("start", 1);
                    editor.apply();
                }
            }
        } else {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.setupLayout.setVisibility(View.GONE);
            if (isNotificationListenerEnabled()) {
                this.notificationLayout.setVisibility(View.GONE);
            } else {
                this.notificationLayout.setVisibility(View.VISIBLE);
            }
            if (isAccessibilityServiceEnabled(getBaseContext(), getApplicationContext().getPackageName())) {
                this.accessibilityLayout.setVisibility(View.GONE);
            } else {
                this.accessibilityLayout.setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = MainActivity.preferencesHolder.editor;
                editor.putInt("start", 1);
                editor.apply();
            }
        }
        // Ad-free users get no banner resume and no interstitial. Everyone else loads a fresh
        // interstitial on every resume, with AdEventForwarder passed to the loader as its
        // callback.
        if (!MainActivity.preferencesHolder.isAdFree()) {
            BannerView banner = this.adView;
            if (banner != null) {
                banner.resume();
            }
            AdRequestBuilder builder = new AdRequestBuilder(6);
            AdLoadRequest build = new AdLoadRequest(builder);
            AdEventForwarder adEventForwarder = new AdEventForwarder(this, 0);
            InterstitialAdLoader.load(getBaseContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", build, adEventForwarder);
        }
        // 0 means lock on. Any other value, including the default 1 for a missing key, shows lock
        // off.
        if (MainActivity.preferencesHolder.preferences.getInt("start", 1) == 0) {
            this.statusText.setText(getResources().getString(R.string.status_lock_on));
            this.statusIcon.setImageDrawable(getDrawable(R.drawable.icon_lock_on));
        } else {
            this.statusText.setText(getResources().getString(R.string.status_lock_off));
            this.statusIcon.setImageDrawable(getDrawable(R.drawable.icon_lock_off));
        }
    }

    /**
     * Reads the secure setting enabled_notification_listeners, a colon-separated list of flattened
     * component names. It turns the list into a set of package names and reports whether this
     * app's package is in that set.
     */
    public final boolean isNotificationListenerEnabled() {
        Context baseContext = getBaseContext();
        String setting = Settings.Secure.getString(baseContext.getContentResolver(), "enabled_notification_listeners");
        HashSet packages;
        // The parsed package set is cached until the setting string changes.
        synchronized (NotificationListenerCache.lock) {
            // A null setting keeps the previous cache. Pieces that fail to unflatten, such as the
            // empty piece from a blank setting, are skipped, and "a.b/.S:c.d/.T" yields {a.b,
            // c.d}.
            if (setting != null && !setting.equals(NotificationListenerCache.cachedSetting)) {
                String[] components = setting.split(":", -1);
                HashSet set = new HashSet<>(components.length);
                for (String component : components) {
                    ComponentName name = ComponentName.unflattenFromString(component);
                    if (name != null) {
                        set.add(name.getPackageName());
                    }
                }
                NotificationListenerCache.cachedPackages = set;
                NotificationListenerCache.cachedSetting = setting;
            }
            packages = NotificationListenerCache.cachedPackages;
        }
        for (String packageName : (String[]) packages.toArray(new String[0])) {
            // The match is on the exact package name, so another app's listener never counts.
            if (getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The two system settings screens are started for a result so onActivityResult can update
     * their panels. "setting" opens SettingActivity in a new task. Any other string, such as
     * pendingAction's initial value, swaps the first-run view for the advanced view.
     */
    public final void openSettings(String s) {
        switch (s) {
            case "notification":
                startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), this.notificationRequest);
                return;
            case "accessility":
                startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), this.accessibilityRequest);
                break;
            case "setting":
                Intent intent = new Intent(getBaseContext(), SettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                firstRun.setVisibility(View.GONE);
                advancedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when any enabled service of any feedback type has an id containing the package
     * name as a substring. getId returns the service's flattened component name, so this app's own
     * service matches.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, String packageName) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        for (AccessibilityServiceInfo service : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            if (service.getId().contains(packageName)) {
                return true;
            }
        }
        return false;
    }


    public String pendingAction = "boqua";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mainLayout = findViewById(R.id.mainLayout);
        notificationLayout = findViewById(R.id.notifilistern);
        accessibilityLayout = findViewById(R.id.accesslayout);
        openSettingsLayout = findViewById(R.id.batlayout);
        setupLayout = findViewById(R.id.setupview);
        lockToggleLayout = findViewById(R.id.settinglayout);
        LinearLayout forceStopLayout = findViewById(R.id.forcestop);
        statusText = findViewById(R.id.statusText);
        statusIcon = findViewById(R.id.statusIcon);
        firstRun = findViewById(R.id.firstRun);
        advancedLayout = findViewById(R.id.advancedView);
        helpText = findViewById(R.id.helpTextView);

        // Each clickable view gets its own MainClickListener bound to this activity, told apart by
        // the second argument.
        ClickBinder.of(notificationLayout).setOnClick(new MainClickListener(this, 0));
        ClickBinder.of(lockToggleLayout).setOnClick(new MainClickListener(this, 1));
        ClickBinder.of(accessibilityLayout).setOnClick(new MainClickListener(this, 2));
        ClickBinder.of(openSettingsLayout).setOnClick(new MainClickListener(this, 3));
        ClickBinder.of(helpText).setOnClick(new MainClickListener(this, 4));

        this.dbHelper = new DatabaseHelper(getBaseContext());
        // A null password sets hasStoredCode false and leaves storedCode unchanged. An empty
        // password sets storedCode to "" and hasStoredCode false.
        if (dbHelper.getPassword() != null) {
            hasStoredCode = !dbHelper.getPassword().isEmpty();
            storedCode = dbHelper.getPassword();
        } else {
            hasStoredCode = false;
        }

        // Must be created before anything reads preferencesHolder, including onResume, which runs
        // after onCreate returns.
        preferencesHolder = new PreferencesManager(getApplicationContext());
        SettingActivity.choiceColor = preferencesHolder.preferences.getInt("choiceColor", 1);

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        int currentVersionCode = 1;
        int savedVersionCode = prefs.getInt("version_code", -1);

        // Show the first-run view on a fresh install or after an upgrade.
        if (currentVersionCode != savedVersionCode) {
            // With currentVersionCode 1, a saved -1 (no key) shows the first-run view, and a saved
            // 0 shows it as an upgrade. A higher saved value is only overwritten with 1.
            if (savedVersionCode == -1) {
                firstRun.setVisibility(View.VISIBLE);
                advancedLayout.setVisibility(View.GONE);
            } else if (currentVersionCode > savedVersionCode) {
                firstRun.setVisibility(View.VISIBLE);
                advancedLayout.setVisibility(View.GONE);
            }
            // Written after the check, so the next launch with the same version skips this block.
            prefs.edit().putInt("version_code", currentVersionCode).apply();
        }

        this.adFrame = findViewById(R.id.ad_view_container);
        Context applicationContext = getApplicationContext();
        // Reuses the process-wide TypedWrapper if one exists; otherwise it creates one from the
        // application context. It is stored back so later instances share it.
        TypedWrapper typedWrapper = TypedWrapper.fallbackInstance;
        if (typedWrapper == null) {
            typedWrapper = new TypedWrapper(applicationContext);
        }
        TypedWrapper.fallbackInstance = typedWrapper;
        this.consentManager = typedWrapper;
        typedWrapper.loadAd(this, new TransportTask(1, this));

        // The consent delegate must allow ad requests and the user must not be ad-free before the
        // ad SDK starts.
        if (((ConsentInfo) this.consentManager.delegate).canRequestAds() && !preferencesHolder.isAdFree()) {
            initAds();
        }

        this.adFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));

        // The list is copied into a new ArrayList and handed to RequestConfig.
        // MobileAds.setRequestConfiguration applies it to all later ad requests.
        List<String> testDeviceIds = Collections.singletonList("ABCDEF012345");
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();
        if (testDeviceIds != null) {
            arrayList.addAll(testDeviceIds);
        }

        MobileAds.setRequestConfiguration(new RequestConfig(arrayList));
    }

    /**
     * Null until loadBannerAd runs, so the pause, resume and destroy hooks check it first.
     */
    public BannerView adView;
    public FrameLayout adFrame;
    public TypedWrapper consentManager;
    /**
     * adsStarted lets initAds run SDK setup only once. adRequested starts false, and initAds loads
     * a banner only once it is true.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public final AtomicBoolean adRequested = new AtomicBoolean(false);


    /**
     * Builds an adaptive banner sized to the ad container. The width in pixels is divided by
     * density to get dp, so 1080 px at density 2.75 gives 392 dp after truncation.
     */
    public final void loadBannerAd() {
        adView = new BannerView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adFrame.getWidth();

        // Fall back to the screen width before the container is laid out.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSizes.adaptiveForWidth(this, adWidth));

        // Clearing the container first keeps only one banner in it when this runs again.
        adFrame.removeAllViews();
        adFrame.addView(adView);

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(6);
        AdLoadRequest adRequest = new AdLoadRequest(adRequestBuilder);

        adView.loadAd(adRequest);
    }


    @Override
    public final void onDestroy() {
        BannerView banner = this.adView;
        if (banner != null) {
            // Releases the banner's resources before the activity is torn down.
            banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks each service on return from its settings screen, since the user may or may not
        // have enabled it there.
        if (requestCode == this.notificationRequest) {
            if (isNotificationListenerEnabled()) {
                this.notificationLayout.setVisibility(View.GONE);
            } else {
                this.notificationLayout.setVisibility(View.VISIBLE);
            }
        }
        if (requestCode == this.accessibilityRequest) {
            if (isAccessibilityServiceEnabled(getBaseContext(), getApplication().getPackageName())) {
                this.accessibilityLayout.setVisibility(View.GONE);
            } else {
                this.accessibilityLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
