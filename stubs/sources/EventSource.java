// Stand-in for the core library's accessibility view command: only the members this project calls.
package sources;

import android.view.View;

public interface EventSource {
    boolean applySwipe(View view);
}
