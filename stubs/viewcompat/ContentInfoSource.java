// Stand-in for the core library's content-info compat interface: only the members this project calls.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    int getSource();

    ContentInfo getContentInfo();

    int getFlags();

    ClipData getClip();
}
