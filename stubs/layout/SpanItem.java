// Stand-in for a staggered layout's span item: only what ParcelCreator builds.
package layout;

public final class SpanItem {
    public int position;
    public int direction;
    public boolean gapAfter;
    public int[] gaps;
}
