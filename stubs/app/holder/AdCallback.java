// Stand-in for the ads SDK's load and full-screen callbacks.
package app.holder;

import ads.LoadFailure;
import app.nativead.parcel.FullScreenAd;

public abstract class AdCallback {
    public void onAdFailed(LoadFailure error) {
    }

    public void onAdLoaded(FullScreenAd ad) {
    }

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }

    public void onAdOpened() {
    }
}
