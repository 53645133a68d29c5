// Stand-in for the list library's linear layout manager: it only carries the orientation.
package androidx.recyclerview.widget;

public final class LinearLayoutManager {
    public int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Sets the orientation: 0 horizontal, 1 vertical. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
