// Stand-in for the list library's adapter observable: it passes change notices to the list.
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemObserver {
    public RecyclerView list;

    /** All items changed. */
    public void notifyChanged() {
        if (list != null) {
            list.rebind();
        }
    }

    /** The item at position changed. */
    public void notifyItemChanged(int position) {
        if (list != null) {
            list.rebind(position);
        }
    }
}
