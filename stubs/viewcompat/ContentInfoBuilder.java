// Stand-in for the core library's content-info builder interface: only the members this project calls.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setSourceFlag(int source);

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    ContentInfoCompat build();
}
