/*
 * Handles Bluetooth ACL connect and disconnect broadcasts, told apart by their action strings.
 * Each branch reads the device extra and passes it to DeviceHelper.handleDevice on API 30 and
 * above. It then sets the visibility of LockScreen.bluetoothDeviceIcon, a static view that
 * LockScreen must have created before any event arrives.
 */
package com.syrerio.nokialockscreenpro.Receive;

import compat.DeviceHelper;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.syrerio.nokialockscreenpro.Service.LockScreen;

import permissions.PermissionCompat;

/**
 * Shows bluetoothDeviceIcon while a Bluetooth link is connected and hides it when the link drops.
 */
public class BlutoothStateChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            // Without BLUETOOTH_CONNECT a connect event changes nothing and the icon keeps its current state. The disconnect branch does not
            // check this permission.
            if (PermissionCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                bluetoothDevice.getName();
                // Build.VERSION_CODES.R is API 30. On older devices handleDevice is skipped, but
                // the icon still becomes visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    DeviceHelper.handleDevice(bluetoothDevice);
                }
                bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
                // The early returns keep a connect event from falling through to the disconnect
                // check below.
                LockScreen.bluetoothDeviceIcon.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            bluetoothDevice.getName();
            // The same API 30 gate as the connect branch. Below that level the device is not
            // passed on, yet the icon is still hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeviceHelper.handleDevice(bluetoothDevice);
            }
            bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
            // GONE rather than INVISIBLE, so the icon also gives up its layout space.
            LockScreen.bluetoothDeviceIcon.setVisibility(View.GONE);
        }
    }
}
