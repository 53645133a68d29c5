// Stand-in for the ads SDK's context-bound helper that SharedInstanceHolder keeps: only its constructor.
package app.nativead.parcel;

import android.content.Context;

public final class ContextHelper {
    public final Context context;
    public final boolean flag;

    public ContextHelper(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
