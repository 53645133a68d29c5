// Stand-in for the ads SDK's interstitial loader: there is no ad network here, so every load hands
// the callback a full-screen ad at once.
package interstitial;

import android.content.Context;

import ads.AdLoadRequest;
import app.holder.AdCallback;
import app.nativead.parcel.FullScreenAd;

public final class InterstitialAdLoader {
    public static void load(Context context, String adUnitId, AdLoadRequest request, AdCallback callback) {
        callback.onAdLoaded(new FullScreenAd());
    }
}
