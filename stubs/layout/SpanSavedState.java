// Stand-in for a staggered layout's saved state: only what ParcelCreator builds.
package layout;

import java.util.ArrayList;

public final class SpanSavedState {
    public int position;
    public int visiblePosition;
    public int offsetCount;
    public int[] offsets;
    public int lookupCount;
    public int[] lookup;
    public boolean reverse;
    public boolean fromEnd;
    public boolean rightToLeft;
    public ArrayList spanItems;
}
