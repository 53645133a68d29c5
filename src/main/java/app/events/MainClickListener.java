/*
 * Handles the main screen's buttons, with action choosing the branch. Actions 0 and 3 save an
 * action name, destroy the banner and show the loaded full-screen ad, whose close callback then
 * opens settings. With no ad loaded, settings open at once. Action 1 toggles the lock when
 * accessibility is granted, and action 2 asks through a dialog first. Any other action runs the
 * ad-or-settings step for the first-run screen and swaps in the advanced layout.
 */
package app.events;

import ads.BannerView;

import app.nativead.parcel.FullScreenAd;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;

public final class MainClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final int action;

   /**
    * The action value picks the onClick branch, and every branch reads or changes views and ad
    * fields on this activity.
    */
   public MainClickListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            this.activity.pendingAction = "notification";
            // The banner is destroyed on both outcomes below, whether an ad is shown or settings
            // open directly.
            BannerView notificationBanner = this.activity.adView;
            if (notificationBanner != null) {
               notificationBanner.destroy();
            }

            // The slot is null until a load succeeds, and again after an ad fails to load, closes
            // or is dismissed.
            FullScreenAd notificationAd = this.activity.interstitialAd;
            if (notificationAd != null) {
               notificationAd.show(this.activity);
            } else {
               this.activity.openSettings(this.activity.pendingAction);
            }
            break;
         case 1:
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            // Without accessibility granted, the tap only gives haptic feedback.
            if (MainActivity.accessibilityGranted) {
               // The "start" value defaults to 1 when the key is absent. On a fresh install the
               // first tap reads 1, shows the lock-on status and stores 0, and the next tap reads
               // 0, shows lock-off and stores 1.
               if (MainActivity.preferencesHolder.preferences.getInt("start", 1) != 0) {
                  this.activity.statusText.setText(this.activity.getResources().getString(R.string.status_lock_on));
                  this.activity.statusIcon.setImageDrawable(this.activity.getDrawable(R.drawable.icon_lock_on));
                  SharedPreferences.Editor disableEditor = MainActivity.preferencesHolder.editor;
                  disableEditor.putInt("start", 0);
                  // apply() updates the in-memory preferences at once and writes to disk in the
                  // background.
                  disableEditor.apply();
               } else {
                  this.activity.statusText.setText(this.activity.getResources().getString(R.string.status_lock_off));
                  this.activity.statusIcon.setImageDrawable(this.activity.getDrawable(R.drawable.icon_lock_off));
                  SharedPreferences.Editor enableEditor = MainActivity.preferencesHolder.editor;
                  enableEditor.putInt("start", 1);
                  enableEditor.apply();
               }
            }
            break;
         case 2:
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            // The positive button runs AccessibilityConfirmListener, which uses the same
            // ad-or-settings step with the accessibility action. The negative button only cancels
            // the dialog.
            new AlertDialog.Builder(this.activity)
               .setIcon(android.R.drawable.ic_dialog_alert)
               .setTitle(this.activity.getBaseContext().getString(R.string.accessibility_dialog_title))
               .setMessage(this.activity.getBaseContext().getString(R.string.accessibility_dialog_message))
               .setPositiveButton(this.activity.getBaseContext().getString(R.string.accessibility_dialog_open), new AccessibilityConfirmListener(this.activity))
               .setNegativeButton(this.activity.getBaseContext().getString(R.string.accessibility_dialog_no), new DialogCancelListener())
               .show();
            break;
         case 3:
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            this.activity.pendingAction = "setting";
            BannerView settingBanner = this.activity.adView;
            if (settingBanner != null) {
               settingBanner.destroy();
            }

            FullScreenAd settingAd = this.activity.interstitialAd;
            if (settingAd != null) {
               settingAd.show(this.activity);
            } else {
               this.activity.openSettings(this.activity.pendingAction);
            }
            break;
         default:
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            // Unlike actions 0 and 3, this path leaves the banner alone, and it opens settings
            // with the literal name instead of re-reading the field.
            this.activity.pendingAction = "boqua";
            FullScreenAd skipAd = this.activity.interstitialAd;
            if (skipAd != null) {
               skipAd.show(this.activity);
            } else {
               this.activity.openSettings("boqua");
            }

            // The layout switches whether or not an ad was shown.
            this.activity.firstRun.setVisibility(View.GONE);
            this.activity.advancedLayout.setVisibility(View.VISIBLE);
      }
   }


}
