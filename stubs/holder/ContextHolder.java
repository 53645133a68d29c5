// Stand-in for the ads SDK's context holder: only the members this project calls.
package holder;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
