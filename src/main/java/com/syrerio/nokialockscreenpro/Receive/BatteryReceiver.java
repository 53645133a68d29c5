package com.syrerio.nokialockscreenpro.Receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

public class BatteryReceiver extends BroadcastReceiver {
    /**
     * Sets batteryIcon from the status string and writes the level as a percentage into
     * batteryLevelText. Only "Charging" and "Discharging" change the icon; any other status keeps
     * the previous icon, but the text is still updated.
     */
    public static void updateBatteryIcon(int i, Context context, String str) {
        Log.d("Battery", str);
        String str2 = "Discharging";
        if (str.equals("Charging")) {
            LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_charging));
        } else if (str.equals(str2)) {
            // Each threshold is an inclusive upper bound. For example, 5 gives the _20 drawable,
            // 31 gives _60, and 91 or more gives full.
            if (i <= 5) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_20));
            } else if (i <= 30) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_30));
            } else if (i <= 60) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_60));
            } else if (i <= 90) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_90));
            } else {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_full));
            }
        }
        LockScreen.batteryLevelText.setText(i + "%");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // A missing level reads as 0. The value is shown as a percentage directly and is not
            // divided by "scale".
            int intExtra = intent.getIntExtra("level", 0);
            int intExtra2 = intent.getIntExtra("status", -1);
            // The codes are the BatteryManager status values: 1 unknown, 2 charging, 3
            // discharging, 4 not charging, 5 full. Anything else, including the -1 default when
            // the extra is missing, becomes "No Data".
            String str = intExtra2 == 1 ? "Unknown" : intExtra2 == 4 ? "Not Charging" : intExtra2 == 5 ? "Full" : intExtra2 == 3 ? "Discharging" : intExtra2 == 2 ? "Charging" : "No Data";
            MainActivity.batteryLevel = intExtra;
            updateBatteryIcon(MainActivity.batteryLevel, context, str);
        } catch (Exception unused) {
            // Any exception, for example from a LockScreen view that is still null, is logged and
            // ignored.
            Log.d("Battery", "Battery Info Error");
        }
    }
}
