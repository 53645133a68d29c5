// Stand-in for the core library's view compat helper: only the members this project calls.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewStateHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
