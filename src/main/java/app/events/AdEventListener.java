/*
 * Reacts to a full-screen ad being opened, closed or dismissed, branching on kind. Kinds 0 and 1
 * come from AdEventForwarder: they clear the owning screen's ad slot and continue the action saved
 * before the ad was shown. Kind 2, set by the adapter constructor, checks for the main thread and
 * forwards open and close events to a mediation listener reached through the holder in target. It
 * logs a RemoteException instead of throwing it.
 */
package app.events;

import app.holder.AdCallback;
import app.nativead.parcel.MediationListener;

import android.os.RemoteException;

import checks.ThreadChecks;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;

import common.Holder;

import logging.AdLog;

import mediation.InterstitialListener;

public final class AdEventListener extends AdCallback {
   public final Object target;
   public final int kind;

   /**
    * The adapter argument is not kept. Only the listener is stored, and kind 2 selects the
    * mediation branches.
    */
   public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialListener listener) {
      super();
      this.kind = 2;
      this.target = listener;
   }

   public AdEventListener(AdCallback callback, int kind) {
      super();
      this.kind = kind;
      this.target = callback;
   }

   private void emptyHook() {
   }

   private void emptyCallback() {
   }

   @Override
   public final void onAdClosed() {
      switch (this.kind) {
         case 0:
            // Clearing the slot means the next click opens settings directly unless a new ad has
            // loaded in the meantime.
            MainActivity mainActivity = (MainActivity)((AdEventForwarder)this.target).owner;
            mainActivity.interstitialAd = null;
            mainActivity.openSettings(mainActivity.pendingAction);
            break;
         case 1:
            SettingActivity settingActivity = (SettingActivity)((AdEventForwarder)this.target).owner;
            settingActivity.mInterstitialAd = null;
            settingActivity.handleAction(settingActivity.pendingAction);
            break;
         default:
            Holder holder = (Holder)this.target;
            ThreadChecks.assertMainThread();
            AdLog.debug("Adapter called onAdClosed.");

            // A remote failure is logged and swallowed, so the close event ends normally.
            try {
               ((MediationListener)holder.target).onAdClosed();
            } catch (RemoteException e) {
               AdLog.warn(e);
            }
      }
   }

   @Override
   public void onAdDismissed() {
      switch (this.kind) {
         case 0:
            MainActivity mainActivity = (MainActivity)((AdEventForwarder)this.target).owner;
            mainActivity.interstitialAd = null;
            mainActivity.openSettings(mainActivity.pendingAction);
            break;
         // Kind 1 only clears the slot here, because its saved action runs from onAdClosed. Kind 2
         // ignores dismissal.
         case 1:
            SettingActivity settingActivity = (SettingActivity)((AdEventForwarder)this.target).owner;
            settingActivity.mInterstitialAd = null;
      }
   }

   @Override
   public final void onAdOpened() {
      switch (this.kind) {
         // The activity kinds need no work when the ad opens.
         case 0:
         case 1:
            break;
         default:
            Holder holder = (Holder)this.target;
            ThreadChecks.assertMainThread();
            AdLog.debug("Adapter called onAdOpened.");

            try {
               ((MediationListener)holder.target).onAdOpened();
            } catch (RemoteException e) {
               AdLog.warn(e);
            }
      }
   }


}
