// Stand-in for the core library's font callback: only the members this project calls.
package support;

import android.graphics.Typeface;

public interface FontResultCallback {
    void onFontRetrieved(Typeface typeface);

    void onFontRequestFailed(int reason);
}
