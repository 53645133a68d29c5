/*
 * Runs the settings screen for the lock screen: a name field, a password switch, six color
 * swatches, background image pick and reset, links to other apps, and banner plus interstitial ads
 * for users who are not ad-free. Choices are saved to the DatabaseHelper and preferences, then
 * written straight into the lock-screen views held as static fields of LockScreen. After that, the
 * overlay is relaid out through the window manager if it is showing. Clicks that lead to another
 * screen first store pendingAction and show a loaded interstitial, or else run handleAction at
 * once. Picking a background goes through a permission request (code 3) and a document picker
 * (code 200), which come back in onRequestPermissionsResult and onActivityResult. The activity
 * publishes itself and its database through static fields, which onDestroy clears only for the
 * newest instance.
 */
package com.syrerio.nokialockscreenpro.Ui;

import ads.AdLoadRequest;
import ads.AdSizes;
import ads.BannerView;
import ads.RequestConfig;
import base.BaseActivity;
import app.billing.DatabaseHelper;
import builders.AdRequestBuilder;
import app.compat.TypedWrapper;
import consent.ConsentInfo;
import app.events.AdEventForwarder;
import app.events.FlagReader;
import app.events.LayoutListener;
import app.events.TransportTask;
import app.nativead.parcel.FullScreenAd;
import interstitial.InterstitialAdLoader;
import app.settings.listeners.PasswordEditorListener;
import app.settings.listeners.SettingsClickListener;
import permissions.PermissionCompat;
import app.prefs.PreferencesManager;
import binder.ClickBinder;
import settings.SettingsHelper;
import util.FileUtils;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.syrerio.nokialockscreenpro.R;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.syrerio.nokialockscreenpro.MainActivity.accessibilityGranted;
import static com.syrerio.nokialockscreenpro.MainActivity.hasStoredCode;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.volumePopup;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.clockView;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.rootLayout;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.overlayParams;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.overlayView;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.ownerNameText;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.ownerPhotoView;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.settingsStore;
import static com.syrerio.nokialockscreenpro.Service.LockScreen.windowManager;

/**
 * Acts as the click listener for its own buttons; the swatches, the password switch and the name
 * field get separate listener objects built with this activity.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the newest created activity in onCreate; handleAction and onRequestPermissionsResult
     * start the picker and request permissions through it rather than through this.
     */
    public static SettingActivity instance;
    /**
     * Base context of the newest instance; the background-changed toast in onActivityResult uses
     * it.
     */
    public static Context mContext;

    public EditText nameText;
    public static Switch mSwitchPass;

    /**
     * Created in each onCreate and shared statically; holds the phone name, the password and the
     * data_background rows that the background getters read.
     */
    public static DatabaseHelper myDB;

    // Khai báo các View cho 6 màu
    public ImageView color1, color2, color3, color4, color5, color6;
    // Các nút trong layout theme
    public TextView btnBackground;

    public ImageView resetBackgroundButton;

    /**
     * Selected swatch number, starting at 1; because it is static it keeps its value across
     * recreations of the activity within one process. onCreate redraws from this field, not from
     * the stored preference.
     */
    public static int choiceColor = 1;


    //Banner Ad
    public BannerView mBannerAd;
    public FrameLayout adContainerView;
    /**
     * Flips to true on the first loadAd call, so the ads SDK is initialized at most once per
     * activity.
     */
    public final AtomicBoolean adsLoadStarted = new AtomicBoolean(false);
    /**
     * Must already be true when loadAd runs for the banner to be shown from there.
     */
    public final AtomicBoolean adsReady = new AtomicBoolean(false);

    //Interstitial Ad
    public FullScreenAd mInterstitialAd;
    /**
     * Holds the handleAction key that the last ad-gated click asked for; reset and exit set it
     * back to the empty string.
     */
    public String pendingAction = "";
    public PreferencesManager mBillingManager;

    //Ad Dialog
    public SettingsHelper proOffer;

    /**
     * Its delegate is read as ConsentInfo in onCreate to decide whether ads may be requested.
     */
    public TypedWrapper mConsentManager;

    /**
     * Dispatches on the clicked view's id; an id not listed does nothing. The four navigation
     * buttons share one pattern: store the action key, then show the interstitial if one is
     * loaded, or else call handleAction with the same key directly.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleAdDialog -> {
                // Ad-free users get no pro offer; otherwise each tap builds a new SettingsHelper
                // and keeps it in proOffer, so onDestroy can close its target.
                if (mBillingManager.isAdFree()) {
                    return;
                } else {
                    proOffer = new SettingsHelper(this);
                }
            }

            case R.id.btnResetBackground -> {
                pendingAction = "";
                // A null where clause deletes every row of the table, so all stored backgrounds
                // are removed; applyTheme below then hides the photo and the reset button when
                // getBackgroundImage finds nothing.
                myDB.getWritableDatabase().delete("data_background", null, null);

                applyTheme(getBaseContext(), choiceColor);
                // The lock-screen photo is then reloaded from the settings store's own background
                // value when that value is not null.
                if (settingsStore.getBackgroundImage() != null) {
                    ownerPhotoView.setImageURI(Uri.parse(settingsStore.getBackgroundImage()));
                }

                // updateViewLayout only works on a view attached to the window manager, so the
                // overlay is relaid out only while it is shown.
                if (overlayView.isShown()) {
                    windowManager.updateViewLayout(overlayView, overlayParams);
                }

            }

            case R.id.buttonRename -> {
                // Saves only a name that is non-empty and differs from the stored one; with an
                // unchanged or empty field the tap shows no toast and leaves the keyboard open.
                if (!nameText.getText().toString().isEmpty() && !nameText.getText().toString().equals(myDB.getNamePhone())) {
                    myDB.saveNamePhone(nameText.getText().toString());
                    String newText = nameText.getText().toString();
                    // The lock-screen label is changed only when accessibilityGranted is set; the
                    // name is saved either way.
                    if (accessibilityGranted) {
                        ownerNameText.setText(newText);
                        if (overlayView.isShown()) {
                            windowManager.updateViewLayout(overlayView, overlayParams);
                        }
                    }
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.nameSavedSuccessfully), Toast.LENGTH_SHORT).show();
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the tapped button's window token, which belongs to the same window as
                    // the edit field.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            case R.id.btnSetBackground -> {
                pendingAction = "thayhinhnen";
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    handleAction("thayhinhnen");
                }
            }

            case R.id.btnExit -> {
                onBackPressed();
                pendingAction = "";
            }

            case R.id.btnNokialauncherpro -> {
                pendingAction = "nokialauncherpro";
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    handleAction("nokialauncherpro");
                }
            }

            case R.id.btnNokiaHJ2Me -> {
                pendingAction = "nokialauncher";
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    handleAction("nokialauncher");
                }
            }

            case R.id.btnorthermate -> {
                pendingAction = "ungdungkhac";
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    handleAction("ungdungkhac");
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so users who are not ad-free get a fresh interstitial load each
        // time the screen returns to the foreground; the load result goes to the AdEventForwarder
        // built with this activity.
        if (!mBillingManager.isAdFree()) {
            // The pro-offer title shows only for users who see ads.
            titleAdDialog.setVisibility(View.VISIBLE);
            if (mBannerAd != null) {
                mBannerAd.resume();
            }
            AdLoadRequest adRequest = new AdLoadRequest(new AdRequestBuilder(6));
            InterstitialAdLoader.load(
                    getBaseContext(),
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new AdEventForwarder(this, 1)
            );
        } else {
            titleAdDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (proOffer != null) {
            // The target is closed only if it is still open, so one that was never opened or is
            // already closed is left alone.
            if (proOffer.target != null && proOffer.target.isOpen()) {
                proOffer.target.close();
            }
        }
        // The statics hold this activity and its views only while it is the newest one.
        if (instance == this) {
            instance = null;
            mContext = null;
            myDB = null;
            mSwitchPass = null;
            titleAdDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the activity pauses and resumed again in onResume.
        if (mBannerAd != null) {
            mBannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Initializes the ads SDK once and shows the banner if the layout is ready.
     */
    public final void loadAd() {
        // getAndSet returns the old value, so only the first call gets through; if adsReady is
        // still false at that moment, this call uses up the flag without showing a banner.
        if (!adsLoadStarted.getAndSet(true)) {
            MobileAds.initialize(this, new FlagReader(1));
            if (adsReady.get() && !mBillingManager.isAdFree()) {
                showBannerAd();
            }
        }
    }

    /**
     * Show the banner ad.
     */
    public final void showBannerAd() {
        // Each call builds a new banner, and removeAllViews drops any earlier one from the
        // container, so the container holds a single banner.
        mBannerAd = new BannerView(this);
        mBannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        mBannerAd.setAdSize(getAdSize());

        adContainerView.removeAllViews();
        adContainerView.addView(mBannerAd);

        AdLoadRequest adRequest = new AdLoadRequest(new AdRequestBuilder(6));
        mBannerAd.loadAd(adRequest);
    }

    /**
     * Determine the adaptive ad size from the available width.
     */
    private AdSizes getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container width is in pixels and is 0 before the first layout; in that case the full
        // screen width is used instead.
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units and truncates; for example, 1080 px at
        // density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSizes.adaptiveForWidth(this, adWidth);
    }

    //Start Theme
    @SuppressLint("StaticFieldLeak")
    public static TextView titleAdDialog;

    /**
     * Wires views and listeners, restores the stored name, background and password state, starts
     * consent and ad loading, and finally redraws the swatches. myDB and mBillingManager are
     * created first because every later step reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_layout);

        myDB = new DatabaseHelper(getBaseContext());
        mBillingManager = new PreferencesManager(getApplicationContext());

        LinearLayout back = findViewById(R.id.btnExit);
        back.setOnClickListener(this);

        titleAdDialog = findViewById(R.id.titleAdDialog);
        titleAdDialog.setOnClickListener(this);

        TextView btnTheme = findViewById(R.id.btnorthermate);
        btnTheme.setOnClickListener(this);

        btnBackground = findViewById(R.id.btnSetBackground);
        btnBackground.setOnClickListener(this);

        TextView btnNokiaNHJ2Me = findViewById(R.id.btnNokiaHJ2Me);
        btnNokiaNHJ2Me.setOnClickListener(this);

        TextView btnNokiaLauncherPro = findViewById(R.id.btnNokialauncherpro);
        btnNokiaLauncherPro.setOnClickListener(this);

        ImageView btnRename = findViewById(R.id.buttonRename);
        btnRename.setOnClickListener(this);

        resetBackgroundButton = findViewById(R.id.btnResetBackground);
        resetBackgroundButton.setOnClickListener(this);

        nameText = findViewById(R.id.passField);

        mSwitchPass = findViewById(R.id.switchPass);

        // Published before any listener can fire, since handleAction and the permission callback
        // go through instance.
        instance = this;
        mContext = getBaseContext();

        if (myDB.getNamePhone() != null) {
            nameText.setText(myDB.getNamePhone());
        }

        // The reset button is visible only while a background is stored; applyTheme at the end of
        // onCreate makes the same check again.
        if (myDB.getBackgroundImage() != null) {
            resetBackgroundButton.setVisibility(View.VISIBLE);
        } else {
            resetBackgroundButton.setVisibility(View.GONE);
        }

        // An empty stored password means no code is set, so the switch starts off; hasStoredCode
        // is the static flag shared with MainActivity.
        hasStoredCode = !myDB.getPassword().isEmpty();
        mSwitchPass.setChecked(hasStoredCode);

        mSwitchPass.setOnClickListener(new SettingsClickListener(this, 2));
        nameText.setOnEditorActionListener(new PasswordEditorListener(this));

        //Start Banner Ad
        adContainerView = findViewById(R.id.ad_view_container);
        mConsentManager = TypedWrapper.getInstance(getApplicationContext());
        mConsentManager.loadAd(this, new TransportTask(3, this));

        // Reads the consent state as it stands right after loading is started, together with the
        // ad-free flag, before trying the one-time loadAd.
        if (((ConsentInfo) mConsentManager.delegate).canRequestAds() && !mBillingManager.isAdFree()) {
            loadAd();
        }
        // getAdSize reads the container width, which is only known after layout; this listener is
        // built with the activity and watches the container's layout passes.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 1));

        List<String> testDeviceIds = new ArrayList<String>();
        testDeviceIds.add("ABCDEF012345");
        RequestConfig configuration = new RequestConfig(testDeviceIds);
        // The SDK applies this test device list to ad requests made after this call.
        MobileAds.setRequestConfiguration(configuration);
        color1 = this.findViewById(R.id.color1);
        color2 = this.findViewById(R.id.color2);
        color3 = this.findViewById(R.id.color3);
        color4 = this.findViewById(R.id.color4);
        color5 = this.findViewById(R.id.color5);
        color6 = this.findViewById(R.id.color6);

        // Each swatch gets its own SettingsClickListener, built with a different number.
        ClickBinder.of(color1).setOnClick(new SettingsClickListener(this, 3));
        ClickBinder.of(color2).setOnClick(new SettingsClickListener(this, 4));
        ClickBinder.of(color3).setOnClick(new SettingsClickListener(this, 5));
        ClickBinder.of(color4).setOnClick(new SettingsClickListener(this, 6));
        ClickBinder.of(color5).setOnClick(new SettingsClickListener(this, 0));
        ClickBinder.of(color6).setOnClick(new SettingsClickListener(this, 1));

        // Redraws the swatch selection and theme from the static choiceColor, and in doing so
        // writes it back to preferences.
        onOptionSelected(choiceColor);
    }

    /**
     * Stores the choice in the static field and in preferences, marks the matching swatch and
     * applies the theme. Values 2 to 6 highlight that swatch; 1 and every other value highlight
     * color1, since all six are reset to the plain border first.
     */
    public final void onOptionSelected(int color) {
        choiceColor = color;

        // apply() queues the write asynchronously.
        SharedPreferences.Editor editor = mBillingManager.editor;
        editor.putInt("choiceColor", color);
        editor.apply();

        // Đặt lại bộ chọn drawable cho tất cả các ImageView
        color1.setImageDrawable(getDrawable(R.drawable.round_border_white));
        color2.setImageDrawable(getDrawable(R.drawable.round_border_white));
        color3.setImageDrawable(getDrawable(R.drawable.round_border_white));
        color4.setImageDrawable(getDrawable(R.drawable.round_border_white));
        color5.setImageDrawable(getDrawable(R.drawable.round_border_white));
        color6.setImageDrawable(getDrawable(R.drawable.round_border_white));

        // Đặt bộ chọn drawable cho ImageView được chọn
        switch (color) {
            case 2 -> color2.setImageDrawable(getDrawable(R.drawable.selector_round_color));
            case 3 -> color3.setImageDrawable(getDrawable(R.drawable.selector_round_color));
            case 4 -> color4.setImageDrawable(getDrawable(R.drawable.selector_round_color));
            case 5 -> color5.setImageDrawable(getDrawable(R.drawable.selector_round_color));
            case 6 -> color6.setImageDrawable(getDrawable(R.drawable.selector_round_color));
            default -> color1.setImageDrawable(getDrawable(R.drawable.selector_round_color));
        }

        applyTheme(getBaseContext(), choiceColor);
    }

    /**
     * Paints the lock-screen views held by LockScreen, so it expects rootLayout, clockView,
     * volumePopup, ownerPhotoView and overlayView to be set. The context is used only for
     * resources, and theme also overwrites choiceColor.
     */
    public final void applyTheme(Context context, int theme) {
        choiceColor = theme;
        // The photo and the reset button are shown only while the database holds a background
        // image path.
        if (myDB.getBackgroundImage() != null) {
            ownerPhotoView.setImageURI(Uri.parse(myDB.getBackgroundImage()));
            resetBackgroundButton.setVisibility(View.VISIBLE);
            ownerPhotoView.setVisibility(View.VISIBLE);
        } else {
            resetBackgroundButton.setVisibility(View.GONE);
            ownerPhotoView.setVisibility(View.GONE);
        }

        // Xác định chủ đề và vẽ nền tương ứng
        switch (theme) {
            case 1 -> {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackGround));
                clockView.setTextColor(context.getResources().getColor(R.color.colorBackGround));
                volumePopup.setBackground(context.getResources().getDrawable(R.drawable.round_border_blue));
            }
            case 3 -> {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.cyan500));
                clockView.setTextColor(context.getResources().getColor(R.color.cyan500));
                volumePopup.setBackground(context.getResources().getDrawable(R.drawable.round_border_cyan));
            }
            case 4 -> {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.green500));
                clockView.setTextColor(context.getResources().getColor(R.color.green500));
                volumePopup.setBackground(context.getResources().getDrawable(R.drawable.round_border_green));
            }
            case 5 -> {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow500));
                clockView.setTextColor(context.getResources().getColor(R.color.yellow500));
                volumePopup.setBackground(context.getResources().getDrawable(R.drawable.round_border_yellow));
            }
            case 6 -> {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.red500));
                clockView.setTextColor(context.getResources().getColor(R.color.red500));
                volumePopup.setBackground(context.getResources().getDrawable(R.drawable.round_border_red));
            }
            default -> {
                rootLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
                clockView.setTextColor(context.getResources().getColor(R.color.black));
                volumePopup.setBackground(context.getResources().getDrawable(R.drawable.round_border_black));
            }
        }

        // Relaid out only when attached and shown, for the same reason as in onClick.
        if (overlayView.isShown()) {
            windowManager.updateViewLayout(overlayView, overlayParams);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 3 is the request made by handleAction; only the first result is checked because a
        // single permission is requested. Granting it opens the same image picker, whose answer
        // arrives in onActivityResult with code 200.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT,
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.putExtra("crop", false);
            intent.putExtra("scale", true);
            instance.startActivityForResult(intent, 200);
        }
    }

    @SuppressLint("IntentReset")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 200, the image picker, is handled; a cancelled pick does not return RESULT_OK
        // and changes nothing.
        switch (requestCode) {
            case 200 -> {
                if (resultCode == RESULT_OK) {
                    Uri selectedUri = data.getData();
                    // The picked Uri is turned into a path string before saving, and the lock
                    // screen later parses that stored string back with Uri.parse.
                    myDB.addBackground(FileUtils.getPathFromUri(getBaseContext(), selectedUri));

                    // The reset button is shown whether or not the lock screen is updated below.
                    resetBackgroundButton.setVisibility(View.VISIBLE);
                    if (accessibilityGranted) {
                        if (myDB.getBackgroundImage() != null) {
                            ownerPhotoView.setImageURI(Uri.parse(myDB.getBackgroundImage()));
                            resetBackgroundButton.setVisibility(View.VISIBLE);
                            ownerPhotoView.setVisibility(View.VISIBLE);
                        } else {
                            resetBackgroundButton.setVisibility(View.GONE);
                            ownerPhotoView.setVisibility(View.GONE);
                        }

                        // When the window manager exists, the photo is set once more from the path
                        // of the Uri just picked, replacing the image read from the database
                        // above.
                        if (windowManager != null) {
                            ownerPhotoView.setImageURI(Uri.parse(FileUtils.getPathFromUri(getBaseContext(), selectedUri)));
                        }

                        // The toast appears only on the accessibilityGranted path.
                        Toast.makeText(mContext, "Hình nền đã thay đổi", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }
    //End Theme

    @SuppressLint("IntentReset")
    public final void handleAction(String action) {
        // Runs the action named by the key; an unknown key does nothing. For thayhinhnen the
        // permission needed depends on the Android version: API 33 (TIRAMISU) and above use
        // READ_MEDIA_IMAGES, older ones use READ_EXTERNAL_STORAGE.
        switch (action) {
            case "thayhinhnen" -> {
                View v = btnBackground.getRootView();
                // Gives a key-press vibration from the screen's root view before any picker or
                // permission prompt appears.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionCompat.checkSelfPermission(
                            instance.getBaseContext(), permission.READ_MEDIA_IMAGES) ==
                            PackageManager.PERMISSION_GRANTED) {
                        // The permission is already held, so the picker opens directly with
                        // request code 200.
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT,
                                MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", false);
                        intent.putExtra("scale", true);
                        instance.startActivityForResult(intent, 200);
                    } else {
                        // Otherwise asks with request code 3; the picker then opens from
                        // onRequestPermissionsResult, and only if the permission is granted.
                        PermissionCompat.requestPermissions(
                                instance,
                                new String[]{permission.READ_MEDIA_IMAGES},
                                3
                        );
                    }
                } else {
                    // Same held-or-request branch as above, using the older storage permission.
                    if (PermissionCompat.checkSelfPermission(
                            instance.getBaseContext(), permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT,
                                MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", false);
                        intent.putExtra("scale", true);
                        instance.startActivityForResult(intent, 200);
                    } else {
                        PermissionCompat.requestPermissions(
                                instance,
                                new String[]{permission.READ_EXTERNAL_STORAGE},
                                3
                        );
                    }
                }
            }
            case "ungdungkhac" -> {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                // FLAG_ACTIVITY_NEW_TASK lets the viewer start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            case "nokialauncher" -> {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry; in that case a market details link is opened instead.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.sampledev.nokialauncher");
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } else {
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setData(Uri.parse("market://details?id=com.sampledev.nokialauncher"));
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                }
            }
            case "nokialauncherpro" -> {
                // Same installed-or-market fallback as the case above, for the other package.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.sampledev.nokialauncherpro");
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } else {
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setData(Uri.parse("market://details?id=com.sampledev.nokialauncherpro"));
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                }
            }
        }
    }
}
