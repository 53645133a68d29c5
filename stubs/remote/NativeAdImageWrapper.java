// Stand-in for the ads SDK's native-ad image wrapper: only the members this project calls.
package remote;

import app.nativead.parcel.NativeAdImage;

public final class NativeAdImageWrapper {
    public final NativeAdImage image;

    public NativeAdImageWrapper(NativeAdImage image) {
        this.image = image;
    }
}
