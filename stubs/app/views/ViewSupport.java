// Stand-in for androidx's view-compat helper: only the member this project reads.
package app.views;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
