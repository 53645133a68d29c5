// Stand-in for a layout manager's anchor saved state: only what ParcelCreator builds.
package layout;

public final class AnchorState {
    public int position;
    public int offset;
    public boolean fromEnd;
}
