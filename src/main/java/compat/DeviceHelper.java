/*
 * Returns a Bluetooth device's alias, for callers on platform levels where the alias call exists.
 */
package compat;

import android.bluetooth.BluetoothDevice;

public final class DeviceHelper {
    /**
     * API 30 and above: the name the user gave the device, else its own name.
     */
    public static String handleDevice(BluetoothDevice device) {
        return device.getAlias();
    }
}
