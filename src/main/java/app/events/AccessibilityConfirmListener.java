/*
 * Handles the confirm button of the accessibility dialog. It records the accessibility action on
 * the main screen and destroys the banner. It then either shows the loaded full-screen ad or, when
 * none is loaded, opens settings straight away.
 */
package app.events;

import ads.BannerView;

import app.nativead.parcel.FullScreenAd;

import android.content.DialogInterface;

import com.syrerio.nokialockscreenpro.MainActivity;

public final class AccessibilityConfirmListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public AccessibilityConfirmListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      dialogInterface.dismiss();
      // The action is saved before the ad is shown so that the ad's close callback can open the
      // matching settings afterwards.
      this.activity.pendingAction = "accessility";
      BannerView banner = this.activity.adView;
      if (banner != null) {
         banner.destroy();
      }

      FullScreenAd ad = this.activity.interstitialAd;
      if (ad != null) {
         ad.show(this.activity);
      } else {
         this.activity.openSettings(this.activity.pendingAction);
      }
   }


}
