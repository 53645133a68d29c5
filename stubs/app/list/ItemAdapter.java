// Stand-in for the list library's adapter: the rows it makes and binds, and its change notices in observable.
package app.list;

import android.view.ViewGroup;

public abstract class ItemAdapter {
    public final ItemObserver observable = new ItemObserver();

    public abstract int getItemCount();

    public long getItemId(int position) {
        return -1;
    }

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);
}
