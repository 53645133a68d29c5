/*
 * Holds one notification row's views, looked up once from the inflated item. These are the icon
 * ImageView and the TextView with id title, which the adapter uses as the count badge.
 */
package app.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.ItemHolder;

import com.syrerio.nokialockscreenpro.R;

public final class NotificationViewHolder extends ItemHolder {
    public final ImageView icon;
    public final TextView countView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.imageview_call_icon);
        countView = itemView.findViewById(R.id.title);
    }
}
