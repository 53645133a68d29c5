package com.syrerio.nokialockscreenpro.Receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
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
    public static void updateBatteryIcon(int level, Context context, String status) {
        Log.d("Battery", status);
        if (status.equals("Charging")) {
            LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_charging));
        } else if (status.equals("Discharging")) {
            // Each threshold is an inclusive upper bound. For example, 5 gives the _20 drawable,
            // 31 gives _60, and 91 or more gives full.
            if (level <= 5) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_20));
            } else if (level <= 30) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_30));
            } else if (level <= 60) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_60));
            } else if (level <= 90) {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_90));
            } else {
                LockScreen.batteryIcon.setImageDrawable(context.getDrawable(R.drawable.icon_battery_discharging_full));
            }
        }
        LockScreen.batteryLevelText.setText(level + "%");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // A missing level reads as 0. The value is shown as a percentage directly and is not
            // divided by "scale".
            int level = intent.getIntExtra("level", 0);
            int status = intent.getIntExtra("status", -1);
            // A status not named here, including the -1 default when the extra is missing,
            // becomes "No Data".
            String statusText = status == BatteryManager.BATTERY_STATUS_UNKNOWN ? "Unknown" : status == BatteryManager.BATTERY_STATUS_NOT_CHARGING ? "Not Charging" : status == BatteryManager.BATTERY_STATUS_FULL ? "Full" : status == BatteryManager.BATTERY_STATUS_DISCHARGING ? "Discharging" : status == BatteryManager.BATTERY_STATUS_CHARGING ? "Charging" : "No Data";
            MainActivity.batteryLevel = level;
            updateBatteryIcon(MainActivity.batteryLevel, context, statusText);
        } catch (Exception unused) {
            // Any exception, for example from a LockScreen view that is still null, is logged and
            // ignored.
            Log.d("Battery", "Battery Info Error");
        }
    }
}
