// Stand-in for the list library's RecyclerView: a small working list that makes and binds one row
// per item through its adapter, and binds again when the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.list.ItemAdapter;
import app.list.ItemHolder;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public ItemAdapter adapter;
    public final ArrayList<ItemHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation == 0 ? HORIZONTAL : VERTICAL);
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        adapter.observable.list = this;
        rebind();
    }

    /** Makes a row for each item and binds it. */
    public void rebind() {
        // Every item gets its own holder at once, with no recycling, unlike the library, which
        // creates holders only for visible rows.
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ItemHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Binds the row at position again, or all rows when the count has changed. */
    public void rebind(int position) {
        if (holders.size() != adapter.getItemCount() || position >= holders.size()) {
            rebind();
        } else {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }
}
