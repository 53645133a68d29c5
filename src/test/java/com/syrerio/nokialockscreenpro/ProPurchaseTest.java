/*
 * Runs the settings screen's pro offer through a whole purchase under Robolectric. Each test
 * resets the process, walks from MainActivity's launch with both accesses granted and LockScreen
 * connected into SettingActivity, taps the offer entry and then Buy. It then checks the toast, the
 * "pro" preference, the ad-free flags and whether the entry is visible. StoreClient.answerWith
 * fixes the store's answer before buyPro runs, so each test's outcome follows from the pair set
 * there. Statics such as MainActivity.preferencesHolder and SettingActivity.titleAdDialog are read
 * directly, which is why setUp must reset the process before every test.
 */
package com.syrerio.nokialockscreenpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import app.store.StoreClient;

import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pro (remove-ads) offer on the settings screen and its purchase through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {
    /**
     * Kept in a field so the paid test can destroy this MainActivity later and launch a second
     * one.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Statics and preferences left by an earlier test would otherwise decide whether the user
        // already counts as pro.
        Host.freshProcess();
    }

    /** From the app's start to the settings screen, as a user with both accesses granted reaches it. */
    private ActivityController<SettingActivity> openSettings() {
        main = Host.launch();
        Host.enableListener();
        Host.enableAccessibility();
        Host.connectLockScreen();
        // The pause and resume run MainActivity's resume path again, now with both accesses
        // granted.
        main.pause().resume();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        Host.idle();
        return settings;
    }

    /** Taps the pro entry, then Buy in the offer it opens; returns the offer. */
    private static Dialog buyPro(SettingActivity activity) {
        activity.findViewById(R.id.titleAdDialog).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Checking identity proves that the dialog on screen is the one the activity holds in
        // proOffer.target, not some other dialog.
        assertSame(offer, activity.proOffer.target);
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.btnBuyPro).performClick();
        // Idling lets the store's answer arrive before the caller asserts on toasts and
        // preferences.
        Host.idle();
        return offer;
    }

    private static String text(int id) {
        // Expected texts come from the app's resources, so the assertions follow whatever locale
        // the resources resolve to.
        return Host.app().getString(id);
    }

    @Test
    public void buyingProWithTheStoreAnsweringUnpaidIsCancelledAndStoresNothing() {
        SettingActivity activity = openSettings().get();

        // No answerWith here, so the store's default answer applies, and the assertions below show
        // it ends as a cancelled purchase.
        buyPro(activity);

        assertEquals(text(R.string.purchase_canceled_message_Content), ShadowToast.getTextOfLatestToast());
        // contains rather than getBoolean, so even a stored false would fail the test.
        assertFalse(Host.prefs().contains("pro"));
        assertFalse(MainActivity.preferencesHolder.isAdFree());
        assertEquals(View.VISIBLE, SettingActivity.titleAdDialog.getVisibility());
    }

    @Test
    public void aPaidPurchaseIsAcknowledgedAndMakesTheUserProWithNoAdsOnEitherScreen() {
        ActivityController<SettingActivity> settings = openSettings();
        SettingActivity activity = settings.get();
        // Before the purchase both screens load their ads.
        assertTrue(main.get().adView != null && main.get().interstitialAd != null);
        assertTrue(activity.mBannerAd != null && activity.mInterstitialAd != null);

        // The answer set here leads to the thank-you outcome asserted below.
        StoreClient.answerWith(0, 1);
        Dialog offer = buyPro(activity);

        assertFalse(offer.isShowing());
        assertEquals(text(R.string.thank_you_for_purchasing_pro), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.prefs().getBoolean("pro", false));
        assertTrue(MainActivity.preferencesHolder.isAdFree());
        assertTrue(activity.mBillingManager.isAdFree());
        assertEquals(View.GONE, SettingActivity.titleAdDialog.getVisibility());

        // From then on neither screen loads a banner or an interstitial, and the pro entry stays hidden.
        settings.pause().resume();
        assertEquals(View.GONE, SettingActivity.titleAdDialog.getVisibility());
        settings.pause().stop().destroy();
        main.pause().stop().destroy();
        // A new MainActivity has to read the stored "pro" preference to skip its ads.
        ActivityController<MainActivity> mainAgain = Host.launch();
        Host.idle();
        mainAgain.pause().resume();
        assertNull(mainAgain.get().adView);
        assertNull(mainAgain.get().interstitialAd);
        // An empty container shows that no banner view was added.
        assertEquals(0, ((ViewGroup) mainAgain.get().findViewById(R.id.ad_view_container)).getChildCount());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Host.idle();
        assertNull(again.mBannerAd);
        assertNull(again.mInterstitialAd);
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.ad_view_container)).getChildCount());
        assertEquals(View.GONE, SettingActivity.titleAdDialog.getVisibility());
        // A tap on the hidden entry opens no offer for a pro user.
        again.findViewById(R.id.titleAdDialog).performClick();
        // proOffer stays null, so the tap built no offer dialog.
        assertNull(again.proOffer);
    }

    @Test
    public void aPendingPurchaseSaysSoAndDoesNotMakeTheUserPro() {
        SettingActivity activity = openSettings().get();

        StoreClient.answerWith(0, 4);
        buyPro(activity);

        assertEquals(text(R.string.purchase_pending_message_Content), ShadowToast.getTextOfLatestToast());
        assertFalse(Host.prefs().contains("pro"));
        assertEquals(View.VISIBLE, SettingActivity.titleAdDialog.getVisibility());
    }

    @Test
    public void aFailedStoreConnectionShowsTheConnectionErrorAndMakesNobodyPro() {
        SettingActivity activity = openSettings().get();

        // A different first value makes the store connection fail, so the error toast replaces any
        // purchase result.
        StoreClient.answerWith(3, 1);
        buyPro(activity);

        assertEquals(text(R.string.store_connection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(Host.prefs().contains("pro"));
        assertEquals(View.VISIBLE, SettingActivity.titleAdDialog.getVisibility());
    }
}
