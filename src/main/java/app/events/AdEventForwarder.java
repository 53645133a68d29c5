/*
 * Receives load results for a full-screen ad and stores them on the screen that asked, where later
 * clicks look for an ad to show. A failed load clears the slot, so callers fall back to opening
 * settings directly. A successful load also attaches an AdEventListener of the same kind, which
 * reaches the owner through this forwarder when the ad closes.
 */
package app.events;

import ads.LoadFailure;

import app.holder.AdCallback;
import app.nativead.parcel.FullScreenAd;

import base.BaseActivity;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

/**
 * Kind 0 stores the result in MainActivity.interstitialAd and any other kind uses
 * SettingActivity.mInterstitialAd.
 */
public final class AdEventForwarder extends AdCallback {
   public final int kind;
   public final BaseActivity owner;

   /**
    * The owner must be a MainActivity when kind is 0 and a SettingActivity otherwise, because both
    * callbacks cast it that way.
    */
   public AdEventForwarder(BaseActivity owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onAdFailed(LoadFailure error) {
      switch (this.kind) {
         case 0:
            ((MainActivity)this.owner).interstitialAd = null;
            break;
         default:
            ((SettingActivity)this.owner).mInterstitialAd = null;
      }
   }

   @Override
   public final void onAdLoaded(FullScreenAd ad) {
      switch (this.kind) {
         case 0:
            ((MainActivity)this.owner).interstitialAd = ad;
            // The listener is given this forwarder rather than the activity, and reads the owner
            // from it.
            ad.setCallback(new AdEventListener(this, 0));
            break;
         default:
            ((SettingActivity)this.owner).mInterstitialAd = ad;
            ad.setCallback(new AdEventListener(this, 1));
      }
   }


}
