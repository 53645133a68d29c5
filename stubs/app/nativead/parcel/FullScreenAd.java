// Stand-in for the ads SDK's interstitial ad: showing it reports it closed at once through the
// callback set on it.
package app.nativead.parcel;

import android.app.Activity;

import app.holder.AdCallback;

public final class FullScreenAd {
    public AdCallback callback;

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdOpened();
            callback.onAdClosed();
        }
    }
}
