// Stand-in for the ads SDK's ad size: an adaptive banner is as wide as asked, in dp.
package ads;

import android.content.Context;

public final class AdSizes {
    public final int width;
    public final int height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSizes adaptiveForWidth(Context context, int width) {
        // Height is fixed at 50 dp and context is unused, unlike the SDK's adaptive size, whose
        // height depends on the device.
        return new AdSizes(width, 50);
    }
}
