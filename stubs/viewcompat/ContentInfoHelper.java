// Stand-in for the core library's API 31 content-info calls: only the members this project calls.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper {
    // Returns a builder, which the caller fills and builds.
    public static ContentInfo.Builder createContentInfo(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLink(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
