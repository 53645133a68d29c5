// Stand-in for the ads SDK's text parcel: only what ParcelCreator builds.
package ads.internal.client;

import android.os.Parcelable;

public final class TextParcel {
    public static final Parcelable.Creator<TextParcel> CREATOR = new ParcelCreator(5);
    public final String text;

    public TextParcel(String text) {
        this.text = text;
    }
}
