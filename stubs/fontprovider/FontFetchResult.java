// Stand-in for the core library's typeface fetch result: only the members this project calls.
package fontprovider;

import android.graphics.Typeface;

public final class FontFetchResult {
    public final Typeface typeface;
    // 0 on success, else the failure reason.
    public final int status;

    public FontFetchResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
