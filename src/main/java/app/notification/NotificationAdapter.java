/*
 * Shows one row per status bar notification, each with the posting app's icon and a count badge
 * when that app has several notifications posted. Rows are inflated from my_notification_ver2 into
 * NotificationViewHolder. Binding takes the icon from this adapter's own list but counts over
 * MainActivity.postedNotifications. The badge therefore reflects that shared list, not this
 * adapter's.
 */
package app.notification;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.ItemAdapter;
import app.list.ItemHolder;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;

import java.util.List;

public final class NotificationAdapter extends ItemAdapter {
    public final Context context;
    public final List<StatusBarNotification> notifications;

    public NotificationAdapter(Context context, List<StatusBarNotification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public final int getItemCount() {
        return notifications.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows before it are inserted or removed.
        return position;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        final NotificationViewHolder notifHolder = (NotificationViewHolder) holder;
        TextView count = notifHolder.countView;
        ImageView icon = notifHolder.icon;
        StatusBarNotification notificationStatusBar = notifications.get(position);

        // One package gets its large icon first, with the small icon as fallback; every other
        // package uses the small icon only. The chosen icon is tinted with the notification's
        // color.
        if (notificationStatusBar.getPackageName().equals("com.google.android.googlequicksearchbox")) {
            if (notificationStatusBar.getNotification().getLargeIcon() != null) {
                icon.setImageDrawable(notificationStatusBar.getNotification().getLargeIcon().loadDrawable(context));
                icon.setColorFilter(notificationStatusBar.getNotification().color);
            } else if (notificationStatusBar.getNotification().getSmallIcon() != null) {
                icon.setImageDrawable(notificationStatusBar.getNotification().getSmallIcon().loadDrawable(context));
                icon.setColorFilter(notificationStatusBar.getNotification().color);
            }

        } else {
            // If the notification has no small icon, the ImageView is not updated.
            if (notificationStatusBar.getNotification().getSmallIcon() != null) {
                icon.setImageDrawable(notificationStatusBar.getNotification().getSmallIcon().loadDrawable(context));
                icon.setColorFilter(notificationStatusBar.getNotification().color);
            }
        }

        // count the notifications posted by the same package
        int countValue = 0;
        // The whole shared list is scanned on every bind, so the cost of binding grows with the
        // number of posted notifications.
        for (int i = 0; i < MainActivity.postedNotifications.size(); i++) {
            if (MainActivity.postedNotifications.get(i).getPackageName().equals(notificationStatusBar.getPackageName())) {
                countValue++;
            }
        }
        // Example: three posted notifications from one package show "3", while a single one hides
        // the badge.
        if (countValue > 1) {
            count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(countValue));
        } else {
            count.setVisibility(View.GONE);
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_notification_ver2, parent, false));
    }
}
