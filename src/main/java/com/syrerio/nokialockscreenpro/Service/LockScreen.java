/*
 * Runs an accessibility service that inflates a full-screen lock overlay, wires its PIN pad, call
 * buttons and hint views to listener objects, and adds the overlay to the window manager when the
 * "start" preference is 0. Views, timers and receivers live in static fields so that other classes
 * can reach them. showNotification and removeNotification keep MainActivity's postedNotifications
 * and listedNotifications lists in step with the adapter behind the sideways notification list.
 * Both return before touching any view unless MainActivity.accessibilityGranted is true, which
 * onServiceConnected sets only after assigning those views. onDestroy removes the overlay, shuts
 * down text-to-speech, unregisters the three receivers and clears that flag.
 */
package com.syrerio.nokialockscreenpro.Service;

import app.prefs.PreferencesManager;

import compat.WindowHelper;

import app.notification.NotificationAdapter;

import app.billing.DatabaseHelper;

import app.lockscreen.ui.CallButtonListener;
import app.lockscreen.ui.LongPressListener;
import app.lockscreen.ui.PinPadClickListener;
import app.lockscreen.ui.PinTextWatcher;
import app.lockscreen.ui.LockScreenTimer;
import app.lockscreen.ui.TtsInitListener;

import android.accessibilityservice.AccessibilityService;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Receive.BatteryReceiver;
import com.syrerio.nokialockscreenpro.Receive.BlutoothStateChangeReceiver;
import com.syrerio.nokialockscreenpro.Receive.CheckOnOffScreen;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;
import com.google.android.gms.internal.play_billing.s0_2;

import java.lang.ref.Reference;
import java.util.ArrayList;

import com.thekhaeng.pushdownanim.PushDownAnim;

public class LockScreen extends AccessibilityService {

    /**
     * Root view inflated from lock_screen in onServiceConnected. Its isShown() state decides
     * whether updateViewLayout and removeView are called, because both need a view that is
     * attached to windowManager.
     */
    public static View overlayView;
    /**
     * Window parameters created once in onServiceConnected. They are reused for addView and for
     * every updateViewLayout call made after the notification list changes.
     */
    public static WindowManager.LayoutParams overlayParams;
    public static CountDownTimer timer;
    public static RelativeLayout rootLayout;
    /**
     * Read in onServiceConnected for the owner name, the photo URI and the stored code.
     */
    public static DatabaseHelper settingsStore;
    /**
     * Static, and set to null in onDestroy, so the null check in onServiceConnected registers a
     * new receiver only when no instance is held.
     */
    public static BlutoothStateChangeReceiver btReceiver;
    public static IntentFilter btFilter;
    public static WindowManager windowManager;
    public static RelativeLayout statusLayout;
    public static TextClock clockView;

    public static RecyclerView notificationList;
    public static TextView callTitleText;
    public static TextView callText;
    public static TextView batteryLevelText;
    public static TextView timeText;
    public static TextView titleText;

    public static TextView batteryText;
    public static TextView batteryPercentText;
    public static ImageView batteryIcon;
    public static TextView notificationText;
    public static ImageView bluetoothDeviceIcon;
    public static ImageView phoneIcon;
    public static ImageView wifiIcon;
    public static ImageView bluetoothIcon;
    public static ImageView flashlightIcon;
    public static ImageView muteIcon;
    public static LinearLayout notificationLayout;
    public static ImageView notificationIcon;

    public static LinearLayout musicLayout;

    public static LinearLayout emptyLayout;


    public static TextView passwordField;
    public static TextView hintText;

    public static TextView ownerNameText;
    public static ImageView ownerPhotoView;
    public static ImageView answerCallButton;
    public static ImageView endCallButton;
    public static ImageView callerIcon;
    public static ImageView previousButton;
    public static ImageView playPauseButton;
    public static ImageView nextButton;

    public static TextView mediaPositionText;
    public static TextView mediaDurationText;
    public static SeekBar mediaSeekBar;
    public static ImageView stopButton;
    public static ImageView mediaAppIcon;
    public static LinearLayout callLayout;

    public static boolean mediaShown;
    public static RelativeLayout pinLayout;
    public static LinearLayout contentLayout;
    /**
     * PIN pad key views. Unlike most fields here they belong to the instance. onServiceConnected
     * gives each one a PinPadClickListener with its own code.
     */
    public TextView digitKey1;
    public TextView digitKey2;
    public TextView digitKey3;
    public TextView digitKey5;
    public TextView digitKey6;
    public TextView digitKey8;
    public TextView digitKey0;
    public ImageView torchIcon;
    public TextView leftHintView;
    public TextView rightHintView;
    public TextView digitKey7;
    public TextView digitKey4;
    public TextView backspaceKey;
    public TextView enterKey;
    public PreferencesManager prefsHelper;
    public static String lockTag = "Lock";

    public static TextToSpeech textToSpeech;
    public static boolean codeMatched;
    public LinearLayoutManager layoutManager;
    public static NotificationAdapter notificationAdapter;
    public static String pendingText = "";
    /**
     * Holds the countdown for the latest volume key press. It is cancelled before being replaced,
     * so at most one volume countdown runs at a time.
     */
    public CountDownTimer volumeTimer = null;

    public boolean torchOn = false;

    /**
     * The notification last shown in the banner. While this is null, removeNotification returns at
     * once. Otherwise the banner is hidden only when the removed key equals this one's key.
     */
    public static StatusBarNotification currentNotification;

    public static StatusBarNotification callNotification;


    public static CountDownTimer idleTimer;

    /**
     * Restarted on every shown notification, after the previous one is cancelled, so the 10 s
     * window counts from the newest notification.
     */
    public static CountDownTimer notificationTimer;

    public static BatteryReceiver batteryReceiver;
    public static CheckOnOffScreen screenReceiver;
    public static LinearLayout volumePopup;
    public static IntentFilter batteryFilter;
    public static IntentFilter screenFilter;

    /**
     * Hides the banner if it shows the removed notification, drops the first listedNotifications
     * entry whose key matches, rebinds all rows and lays the overlay out again while it is
     * visible. Because listedNotifications keeps one entry per package, the removed notification
     * may not be in that list at all, and then the list stays unchanged.
     */
    public static void removeNotification(StatusBarNotification notification) {
        if (currentNotification == null || !MainActivity.accessibilityGranted) {
            return;
        }
        if (notification.getKey().equals(currentNotification.getKey())) {
            notificationLayout.setVisibility(View.GONE);
        }
        if (!MainActivity.listedNotifications.isEmpty()) {
            for (int index = 0; index < MainActivity.listedNotifications.size(); index++) {
                if (notification.getKey().equals(MainActivity.listedNotifications.get(index).getKey())) {
                    MainActivity.listedNotifications.remove(index);
                    // Keys are unique in the list, so the search stops at the first match, and
                    // removing during the loop cannot skip an element.
                    break;
                }
            }
        }
        // The rows' counts come from postedNotifications, which has lost this notification even
        // when no row stood for it, so every row is bound again.
        notificationAdapter.observable.notifyChanged();
        // updateViewLayout only works on an attached view, so a hidden or removed overlay is left
        // alone.
        if (overlayView.isShown()) {
            windowManager.updateViewLayout(overlayView, overlayParams);
        }
    }

    /**
     * Shows the notification in the banner, records it in postedNotifications and either adds a
     * row for its package or refreshes that package's existing row. It then restarts the 10 s
     * notificationTimer.
     */
    public static void showNotification(StatusBarNotification notification) {
        int position = 0;
        // flag is 1 for server and ranker group notifications, which are not shown
        int flag = (notification.getTag() == null || !notification.getTag().contains("server")) ? 0 : 1;
        if (notification.getNotification().getGroup() != null && notification.getNotification().getGroup().contains("ranker_group")) {
            flag = 1;
        }
        // When the service is not connected or the notification is filtered, nothing changes, and
        // currentNotification keeps its previous value.
        if (MainActivity.accessibilityGranted && flag == 0) {
            currentNotification = notification;
            // The large icon wins over the small one. If a notification has neither, the banner
            // keeps the icon of the previous notification.
            if (notification.getNotification().getLargeIcon() != null) {
                notificationIcon.setImageDrawable(notification.getNotification().getLargeIcon().loadDrawable(notificationIcon.getContext()));
            } else if (notification.getNotification().getSmallIcon() != null) {
                notificationIcon.setImageDrawable(notification.getNotification().getSmallIcon().loadDrawable(notificationIcon.getContext()));
            }
            // The text extra is used first and the title extra is the fallback. With neither, the
            // earlier text stays in the banner.
            if (notification.getNotification().extras.get("android.text") != null) {
                notificationText.setText(notification.getNotification().extras.get("android.text").toString());
                notificationText.setSelected(true);
            } else if (notification.getNotification().extras.get("android.title") != null) {
                notificationText.setText(notification.getNotification().extras.get("android.title").toString());
                notificationText.setSelected(true);
            }
            // The empty placeholder gives way as soon as any notification is shown.
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
            }
            notificationLayout.setVisibility(View.VISIBLE);
            // postedNotifications holds each key once, so a repost with a known key is not appended
            // again.
            int index = 0;
            while (true) {
                if (index >= MainActivity.postedNotifications.size()) {
                    MainActivity.postedNotifications.add(notification);
                    break;
                } else if (MainActivity.postedNotifications.get(index).getKey().equals(notification.getKey())) {
                    break;
                } else {
                    index++;
                }
            }
            // from here flag is 1 when no notification of the same package is listed yet
            while (true) {
                // listedNotifications holds one entry per package. When the package is already
                // listed, the earlier notification stays in the list and only its position goes to
                // the adapter. Otherwise the new one is appended.
                if (position >= MainActivity.listedNotifications.size()) {
                    position = 0;
                    flag = 1;
                    break;
                }
                if (notification.getPackageName().equals(MainActivity.listedNotifications.get(position).getPackageName())) {
                    break;
                }
                position++;
            }
            if (flag != 0) {
                MainActivity.listedNotifications.add(notification);
                notificationAdapter.observable.notifyChanged();
            } else {
                notificationAdapter.observable.notifyItemChanged(position);
            }
            if (overlayView.isShown()) {
                windowManager.updateViewLayout(overlayView, overlayParams);
            }
            // Cancelling first stops an older countdown from finishing during the new one. The new
            // timer runs 10000 ms with 1000 ms ticks and is created with code 0.
            CountDownTimer countDownTimer = notificationTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                notificationTimer = null;
            }
            notificationTimer = new LockScreenTimer(10000L, 1000L, 0).start();
        }
    }

    /**
     * Accessibility events are not used. The service serves for its overlay window type and for
     * key events in onKeyEvent.
     */
    @Override

    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    @Override

    public final void onDestroy() {
        View view;
        stopSelf();
        // removeView throws for a view that is not attached (lock off, or already unlocked).
        if ((view = overlayView) != null && MainActivity.accessibilityGranted && view.isShown()){
            windowManager.removeView(view);
        }
        // stop() ends any speech in progress before shutdown() releases the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
            getBaseContext().unregisterReceiver(batteryReceiver);
            getBaseContext().unregisterReceiver(btReceiver);
            getBaseContext().unregisterReceiver(screenReceiver);
        // Cleared so that the next connection in this process registers them again.
        screenReceiver = null;
        batteryReceiver = null;
        btReceiver = null;
        // Cleared so that later calls to showNotification and removeNotification no longer touch
        // the overlay views.
        MainActivity.accessibilityGranted = false;
        super.onDestroy();
    }

    @Override

    public final void onInterrupt() {
    }

    @Override

    public final boolean onKeyEvent(KeyEvent keyEvent) {
        // Volume up and volume down pass the current music stream volume and a direction to
        // s0_2.showVolumePopup. Other keys are ignored here.
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            s0_2.showVolumePopup(MainActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), getBaseContext(), "up");
            // Cancelling the earlier timer means a run of quick presses keeps pushing the 1 s
            // countdown back instead of stacking timers.
            CountDownTimer previousTimer = volumeTimer;
        if (previousTimer != null) {
                previousTimer.cancel();
            }
            volumeTimer = new LockScreenTimer(1000L, 1000L, 2).start();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            s0_2.showVolumePopup(MainActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), getBaseContext(), "down");
            CountDownTimer previousTimer = volumeTimer;
            if (previousTimer != null) {
                previousTimer.cancel();
            }
            volumeTimer = new LockScreenTimer(1000L, 1000L, 3).start();
        }
        // AccessibilityService.onKeyEvent returns false by default, so the key is not consumed
        // here and still reaches the system's own volume handling.
        return super.onKeyEvent(keyEvent);
    }

    @Override

    public final void onServiceConnected() {
        settingsStore = new DatabaseHelper(getBaseContext());
        prefsHelper = new PreferencesManager(getApplicationContext());

        // The handles are kept on MainActivity for use elsewhere. onKeyEvent reads
        // MainActivity.audioManager, so volume key handling depends on this step having run.
        MainActivity.cameraManager = (CameraManager) getBaseContext().getSystemService(Context.CAMERA_SERVICE);
        MainActivity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Taken from the application context, which the platform recommends for WifiManager.
        MainActivity.wifiManager = (WifiManager) getBaseContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        MainActivity.audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        MainActivity.telephonyManager = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        MainActivity.locationManager = (LocationManager)getBaseContext(). getSystemService(Context.LOCATION_SERVICE );
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // MATCH_PARENT in both directions gives a full-screen window. TYPE_ACCESSIBILITY_OVERLAY
        // can be added by an accessibility service without the separate overlay permission.
        overlayParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, 263464, PixelFormat.TRANSLUCENT);
        // Centred and locked to portrait, whatever the device orientation.
        overlayParams.gravity = Gravity.CENTER;
        overlayParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            WindowHelper.applyFlags(overlayParams);
        }
        // Inflated with no parent, because the window manager becomes its parent when addView is
        // called.
        overlayView = LayoutInflater.from(this).inflate(R.layout.lock_screen, null);
        overlayView.setSystemUiVisibility(4871);
        timeText = overlayView.findViewById(R.id.date);
        leftHintView = overlayView.findViewById(R.id.hint);
        titleText = overlayView.findViewById(R.id.unlock);
        rightHintView = overlayView.findViewById(R.id.notice);
        batteryIcon = overlayView.findViewById(R.id.lock);
        batteryLevelText = overlayView.findViewById(R.id.time);
        bluetoothDeviceIcon = overlayView.findViewById(R.id.camera);
        phoneIcon = overlayView.findViewById(R.id.phone);
        wifiIcon = overlayView.findViewById(R.id.wifi);
        bluetoothIcon = overlayView.findViewById(R.id.bt);
        flashlightIcon = overlayView.findViewById(R.id.flashlight);
        batteryText = overlayView.findViewById(R.id.battery);
        notificationLayout = overlayView.findViewById(R.id.notificationLayout);
        notificationIcon = overlayView.findViewById(R.id.notificationIcon);
        notificationText = overlayView.findViewById(R.id.notificationText);
        notificationText.setSelected(true);
        notificationList = overlayView.findViewById(R.id.notificationsList);
        // The adapter is given MainActivity.listedNotifications. showNotification and
        // removeNotification change that list and then report it through
        // notificationAdapter.observable.
        notificationAdapter = new NotificationAdapter(getBaseContext(), MainActivity.listedNotifications);
        layoutManager = new LinearLayoutManager(1);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so notification rows scroll sideways.
        layoutManager.setOrientation(0);
        notificationList.setLayoutManager(layoutManager);
        notificationList.setAdapter(notificationAdapter);
        musicLayout = overlayView.findViewById(R.id.musicLayout);
        emptyLayout = overlayView.findViewById(R.id.emptyLayout);
        mediaPositionText = overlayView.findViewById(R.id.volumeText);
        mediaDurationText = overlayView.findViewById(R.id.percentText);
        mediaSeekBar = overlayView.findViewById(R.id.volume);
        previousButton = overlayView.findViewById(R.id.shortcut1);
        playPauseButton = overlayView.findViewById(R.id.shortcut2);
        nextButton = overlayView.findViewById(R.id.shortcut3);
        stopButton = overlayView.findViewById(R.id.shortcut4);
        mediaAppIcon = overlayView.findViewById(R.id.shortcut5);
        callLayout = overlayView.findViewById(R.id.layout1);
        pinLayout = overlayView.findViewById(R.id.layout2);
        callerIcon = overlayView.findViewById(R.id.wallpapper);
        callTitleText = overlayView.findViewById(R.id.dayName);
        callText = overlayView.findViewById(R.id.date1);
        ownerNameText = overlayView.findViewById(R.id.name);
        ownerPhotoView = overlayView.findViewById(R.id.avatar);
        answerCallButton = overlayView.findViewById(R.id.contacts);
        endCallButton = overlayView.findViewById(R.id.settings);
        batteryPercentText = overlayView.findViewById(R.id.batteryPercent);
        muteIcon = overlayView.findViewById(R.id.mute);
        volumePopup = overlayView.findViewById(R.id.pin);
        contentLayout = overlayView.findViewById(R.id.content);
        statusLayout = overlayView.findViewById(R.id.layoutStatus);
        backspaceKey = overlayView.findViewById(R.id.backspace);
        digitKey1 = overlayView.findViewById(R.id.pin1);
        digitKey2 = overlayView.findViewById(R.id.pin2);
        digitKey3 = overlayView.findViewById(R.id.pin3);
        digitKey4 = overlayView.findViewById(R.id.pin4);
        digitKey5 = overlayView.findViewById(R.id.pin5);
        digitKey6 = overlayView.findViewById(R.id.pin6);
        digitKey7 = overlayView.findViewById(R.id.pin7);
        digitKey8 = overlayView.findViewById(R.id.pin8);
        digitKey0 = overlayView.findViewById(R.id.pin0);
        enterKey = overlayView.findViewById(R.id.enter);
        passwordField = overlayView.findViewById(R.id.password);
        hintText = overlayView.findViewById(R.id.mess);
        torchIcon = overlayView.findViewById(R.id.iconHint);
        clockView = overlayView.findViewById(R.id.watch);
        rootLayout = overlayView.findViewById(R.id.status);
        // The name text is replaced only when one is stored. Otherwise the layout's own text
        // stays.
        if (settingsStore.getNamePhone() != null) {
            ownerNameText.setText(settingsStore.getNamePhone());
        }
        // The stored string is parsed as a URI for the photo. With no stored value the photo view
        // is removed from the layout.
        if (settingsStore.getBackgroundImage() != null) {
            ownerPhotoView.setImageURI(Uri.parse(settingsStore.getBackgroundImage()));
            ownerPhotoView.setVisibility(View.VISIBLE);
        } else {
            ownerPhotoView.setVisibility(View.GONE);
        }
        // Colour choices 1, 3, 4, 5 and 6 each get their own colour and pin background. Any other
        // value, including 0 and 2, uses the default set. The status background and the clock text
        // always share one colour.
        // Loaded here too: at boot the service connects before any screen has loaded it.
        SettingActivity.choiceColor = prefsHelper.preferences.getInt("choiceColor", 1);
        // Example: a stored 5 gives yellow500 for both the status background and the clock, plus
        // round_border_yellow behind the popup. A missing key reads as 1, which gives
        // colorBackGround and round_border_blue.
        int selectedColor = SettingActivity.choiceColor;
        if (selectedColor != 1) {
            if (selectedColor != 3) {
                if (selectedColor != 4) {
                    if (selectedColor != 5) {
                        if (selectedColor != 6) {
                            rootLayout.setBackgroundColor(getBaseContext().getResources().getColor(R.color.black));
                            clockView.setTextColor(getBaseContext().getResources().getColor(R.color.black));
                            volumePopup.setBackground(getBaseContext().getResources().getDrawable(R.drawable.round_border_black));
                        } else {
                            rootLayout.setBackgroundColor(getBaseContext().getResources().getColor(R.color.red500));
                            clockView.setTextColor(getBaseContext().getResources().getColor(R.color.red500));
                            volumePopup.setBackground(getBaseContext().getResources().getDrawable(R.drawable.round_border_red));
                        }
                    } else {
                        rootLayout.setBackgroundColor(getBaseContext().getResources().getColor(R.color.yellow500));
                        clockView.setTextColor(getBaseContext().getResources().getColor(R.color.yellow500));
                        volumePopup.setBackground(getBaseContext().getResources().getDrawable(R.drawable.round_border_yellow));
                    }
                } else {
                    rootLayout.setBackgroundColor(getBaseContext().getResources().getColor(R.color.green500));
                    clockView.setTextColor(getBaseContext().getResources().getColor(R.color.green500));
                    volumePopup.setBackground(getBaseContext().getResources().getDrawable(R.drawable.round_border_green));
                }
            } else {
                rootLayout.setBackgroundColor(getBaseContext().getResources().getColor(R.color.cyan500));
                clockView.setTextColor(getBaseContext().getResources().getColor(R.color.cyan500));
                volumePopup.setBackground(getBaseContext().getResources().getDrawable(R.drawable.round_border_cyan));
            }
        } else {
            rootLayout.setBackgroundColor(getBaseContext().getResources().getColor(R.color.colorBackGround));
            clockView.setTextColor(getBaseContext().getResources().getColor(R.color.colorBackGround));
            volumePopup.setBackground(getBaseContext().getResources().getDrawable(R.drawable.round_border_blue));
        }
        // A code counts as set only when it is exactly six characters long. A stored "1234" is
        // still copied to storedCode but leaves hasStoredCode false. A null password leaves
        // storedCode as it was.
        if (settingsStore.getPassword() != null) {
            MainActivity.storedCode = settingsStore.getPassword();
            if (MainActivity.storedCode.length() == 6) {
                MainActivity.hasStoredCode = true;
            } else {
                MainActivity.hasStoredCode = false;
            }
        } else {
            MainActivity.hasStoredCode = false;
        }
        // The date and hint views get the push-down touch animation and share one click listener
        // with code 8.
        View[] hintViews = {timeText, leftHintView};
        ArrayList<PushDownAnim> hintAnimations = new ArrayList<>();
        for (int index = 0; index < 2; index++) {
            PushDownAnim animation = PushDownAnim.setPushDownAnimTo(hintViews[index]);
            animation.animateOnTouch();
            hintAnimations.add(animation);
        }
        PinPadClickListener hintClickListener = new PinPadClickListener(8);
        for (PushDownAnim animation : hintAnimations) {
            animation.setOnClickListener(hintClickListener);
        }
        // Both call buttons get a CallButtonListener bound to this service, code 0 for answer and
        // code 1 for end.
        PushDownAnim.setPushDownAnimTo(answerCallButton).setOnClickListener(new CallButtonListener(this, 0));
        PushDownAnim.setPushDownAnimTo(endCallButton).setOnClickListener(new CallButtonListener(this, 1));
        // Backspace gets click code 2 and also a long-press listener with code 1.
        PushDownAnim backspaceAnimation = PushDownAnim.setPushDownAnimTo(backspaceKey);
        backspaceAnimation.setOnClickListener(new PinPadClickListener(2));
        LongPressListener backspaceLongPress = new LongPressListener(this, 1);
        // the long click listener goes on the view held by the animation's reference
        Reference backspaceView = backspaceAnimation.weakView;
        // The view is held only weakly, so the long-press listener is attached only while the
        // reference still yields the view.
        if (backspaceView.get() != null) {
            ((View) backspaceView.get()).setOnLongClickListener(backspaceLongPress);
        }
        // Digit keys map to codes as follows: 1 to 3, 2 to 4, 3 to 5, 4 to 6, 5 to 7, 6 to 9, 7 to
        // 10, 8 to 11, and 0 to 0. Code 8 is already taken by the date and hint views.
        PushDownAnim.setPushDownAnimTo(digitKey1).setOnClickListener(new PinPadClickListener(3));
        PushDownAnim.setPushDownAnimTo(digitKey2).setOnClickListener(new PinPadClickListener(4));
        PushDownAnim.setPushDownAnimTo(digitKey3).setOnClickListener(new PinPadClickListener(5));
        PushDownAnim.setPushDownAnimTo(digitKey4).setOnClickListener(new PinPadClickListener(6));
        PushDownAnim.setPushDownAnimTo(digitKey5).setOnClickListener(new PinPadClickListener(7));
        PushDownAnim.setPushDownAnimTo(digitKey6).setOnClickListener(new PinPadClickListener(9));
        PushDownAnim.setPushDownAnimTo(digitKey7).setOnClickListener(new PinPadClickListener(10));
        PushDownAnim.setPushDownAnimTo(digitKey8).setOnClickListener(new PinPadClickListener(11));
        PushDownAnim.setPushDownAnimTo(digitKey0).setOnClickListener(new PinPadClickListener(0));
        PushDownAnim clearAnimation = PushDownAnim.setPushDownAnimTo(enterKey);
        // enterKey gets long-press code 0 and backspace gets code 1.
        LongPressListener clearLongPress = new LongPressListener(this, 0);
        Reference clearView = clearAnimation.weakView;
        if (clearView.get() != null) {
            ((View) clearView.get()).setOnLongClickListener(clearLongPress);
        }
        // Each change to the entered digits in passwordField reaches PinTextWatcher.
        passwordField.addTextChangedListener(new PinTextWatcher());
        // The unlock title and the notice view share one listener with code 1, and both animate on
        // touch.
        View[] unlockViews = {titleText, rightHintView};
        ArrayList<PushDownAnim> unlockAnimations = new ArrayList<>();
        for (int index = 0; index < 2; index++) {
            PushDownAnim animation = PushDownAnim.setPushDownAnimTo(unlockViews[index]);
            animation.animateOnTouch();
            unlockAnimations.add(animation);
        }
        PinPadClickListener unlockClickListener = new PinPadClickListener(1);
        for (PushDownAnim animation : unlockAnimations) {
            animation.setOnClickListener(unlockClickListener);
        }

        s0_2.refreshStatusIcons(getBaseContext());
        // The overlay is added on connect only when "start" is 0. A missing key reads as 1, so
        // nothing is added then. The null checks keep addView from running without a view or a
        // window manager.
        if (prefsHelper.preferences.getInt("start", 1) == 0) {
            View view = overlayView;
            if (view != null && windowManager != null) {
                    windowManager.addView(view, overlayParams);
            }
        }
        // Set only after the views, adapter and window parameters exist, so from here on the
        // static notification methods act on the overlay.
        MainActivity.accessibilityGranted = true;
        // TtsInitListener receives the engine's initialisation callback.
        textToSpeech = new TextToSpeech(getBaseContext(), new TtsInitListener());
        // SCREEN_ON and SCREEN_OFF reach only receivers registered at runtime, as these are. Each
        // receiver is created and registered only while its static field is null.
        if (screenReceiver == null) {
            screenReceiver = new CheckOnOffScreen();
            screenFilter = new IntentFilter();
            screenFilter.addAction("android.intent.action.BOOT_COMPLETED");
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            registerReceiver(screenReceiver, screenFilter);
        }
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
            batteryFilter = new IntentFilter();
            // BATTERY_CHANGED is a sticky broadcast, so the newly registered receiver gets the
            // current battery state straight away.
            batteryFilter.addAction("android.intent.action.BATTERY_CHANGED");
            batteryFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            batteryFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            registerReceiver(batteryReceiver, batteryFilter);
        }
        if (btReceiver == null) {
            btReceiver = new BlutoothStateChangeReceiver();
            btFilter = new IntentFilter();
            btFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            btFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            btFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            registerReceiver(btReceiver, btFilter);
        }
        super.onServiceConnected();
    }
}
