// Stand-in for the ads SDK's entry point: there is no ad network here, so setup reports complete
// at once.
package com.google.android.gms.ads;

import android.content.Context;

import ads.RequestConfig;
import app.events.FlagReader;

public final class MobileAds {
    public static RequestConfig requestConfig;

    /** Initialises the SDK and reports completion to the listener. */
    public static void initialize(Context context, FlagReader listener) {
        listener.read();
    }

    /** Sets the request configuration (test devices). */
    public static void setRequestConfiguration(RequestConfig config) {
        requestConfig = config;
    }
}
