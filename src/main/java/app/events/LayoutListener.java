/*
 * Starts the banner ad once the owning screen has been laid out; mode 0 serves MainActivity and
 * any other mode serves SettingActivity. Global layout fires repeatedly, but each screen's atomic
 * flag flips on the first pass, so the consent and ad-free checks run just once. If ads are not
 * allowed at that moment, this listener never tries again.
 */
package app.events;

import base.BaseActivity;

import consent.ConsentInfo;

import android.view.ViewTreeObserver;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final BaseActivity owner;
   public final int mode;

   /**
    * The owner must match the mode, since onGlobalLayout casts it to MainActivity for 0 and to
    * SettingActivity otherwise.
    */
   public LayoutListener(BaseActivity owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onGlobalLayout() {
      switch (this.mode) {
         case 0:
            MainActivity mainActivity = (MainActivity)this.owner;
            if (!mainActivity.adRequested.getAndSet(true)
               && ((ConsentInfo)mainActivity.consentManager.delegate).canRequestAds()
               && !MainActivity.preferencesHolder.isAdFree()) {
               mainActivity.loadBannerAd();
            }
            break;
         default:
            SettingActivity settingActivity = (SettingActivity)this.owner;
            if (!settingActivity.adsReady.getAndSet(true)
               && ((ConsentInfo)settingActivity.mConsentManager.delegate).canRequestAds()
               && !settingActivity.mBillingManager.isAdFree()) {
               settingActivity.showBannerAd();
            }
      }
   }


}
